/*
 * Loads pages of 20 messages for the list view, once when created and again each time the user
 * pulls at either end. In reversed mode it pulls history from the server and only loads older
 * pages; otherwise it queries stored messages in the requested direction. Each request records its
 * direction, which HistoryQueryCallback reads, along with the anchor and first-load flag, to merge
 * the page.
 */
package com.qiyukf.nim.uikit.session.module.message;

import com.qiyukf.nim.uikit.common.ui.listview.AutoRefreshListView$OnRefreshListener;
import com.qiyukf.nim.uikit.common.ui.listview.AutoRefreshListView$RefreshMode;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.List;

final class MessageLoader implements AutoRefreshListView$OnRefreshListener {
    QueryDirectionEnum queryDirection;
    boolean isFirstLoad;
    private RequestCallback<List<IMMessage>> queryCallback;
    IMMessage anchorMessage;
    boolean isReversed;
    final MessageListModule module;

    public MessageLoader(MessageListModule module, boolean isReversed) {
        queryDirection = null;
        isFirstLoad = true;
        queryCallback = new HistoryQueryCallback(this);
        anchorMessage = null;
        this.module = module;
        this.isReversed = isReversed;
        if (isReversed) {
            queryHistory();
        } else {
            queryMessages(QueryDirectionEnum.QUERY_OLD);
        }

    }

    private void queryMessages(QueryDirectionEnum direction) {
        // The direction must be set before getAnchorMessage runs, because the anchor is chosen
        // from it.
        queryDirection = direction;
        // The refresh indicator is shown at the end for newer pages and at the start for older
        // ones.
        module.messageListView.onRefreshStart(direction == QueryDirectionEnum.QUERY_NEW ? AutoRefreshListView$RefreshMode.END : AutoRefreshListView$RefreshMode.START);
        NIMClient.getService(MsgService.class).queryMessageListEx(this.getAnchorMessage(), direction, 20, true).setCallback(queryCallback);
    }

    private void queryHistory() {
        queryDirection = QueryDirectionEnum.QUERY_OLD;
        NIMClient.getService(MsgService.class).pullMessageHistory(this.getAnchorMessage(), 20, true).setCallback(queryCallback);
    }

    /**
     * With an empty list, the stored anchor is used, or an empty message for the session with time
     * 0. Otherwise the last message anchors newer queries and the first anchors older ones, so
     * with five messages QUERY_NEW uses index 4 and QUERY_OLD uses index 0.
     */
    private IMMessage getAnchorMessage() {
        IMMessage anchor;
        if (module.messages.size() == 0) {
            anchor = anchorMessage == null ? MessageBuilder.createEmptyMessage(module.session.sessionId, module.session.sessionType, 0L) : anchorMessage;
        } else {
            int index = queryDirection == QueryDirectionEnum.QUERY_NEW ? module.messages.size() - 1 : 0;
            anchor = module.messages.get(index);
        }


        return anchor;
    }

    @Override
    public final void onRefreshFromStart() {
        if (isReversed) {
            queryHistory();
        } else {
            queryMessages(QueryDirectionEnum.QUERY_OLD);
        }

    }

    @Override
    public final void onRefreshFromEnd() {
        // Reversed mode ignores pulls from the end.
        if (!isReversed) {
            queryMessages(QueryDirectionEnum.QUERY_NEW);
        }

    }

}
