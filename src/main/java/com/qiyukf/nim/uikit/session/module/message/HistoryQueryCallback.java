/*
 * Merges a page of messages returned by a loader query into the module's shared message list, then
 * refreshes the view. The loader's direction decides whether the page goes after the list or
 * before it. Its first-load flag turns on duplicate removal, anchor insertion and scrolling to the
 * bottom, and it is cleared at the end so later pages skip those steps. A null result leaves the
 * list and the first-load flag unchanged.
 */
package com.qiyukf.nim.uikit.session.module.message;

import com.qiyukf.nim.uikit.common.ui.listview.ListViewUtil;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class HistoryQueryCallback extends RequestCallbackWrapper<List<IMMessage>> {
    final MessageLoader loader;
    HistoryQueryCallback(MessageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onResult(int code, List<IMMessage> data, Throwable exception) {
        if (data != null) {
            // The count is taken before any list changes, so the list view is told the size of the
            // returned page itself.
            int expectedCount = data.size();
            if (loader.isReversed) {
                Collections.reverse(data);
            }

            // On the first load, drop local copies of messages that the query returned again
            if (loader.isFirstLoad && loader.module.messages.size() > 0) {
                for (IMMessage message : data) {
                    // The loop breaks right after removing, so it never keeps iterating over the
                    // list it just changed; each returned message drops at most one matching local
                    // entry.
                    for (IMMessage target : loader.module.messages) {
                        if (target.isTheSame(message)) {
                            loader.module.messages.remove(target);
                            break;
                        }
                    }
                }
            }

            if (loader.isFirstLoad && loader.anchorMessage != null) {
                loader.module.messages.add(loader.anchorMessage);
            }

            List<IMMessage> tmp = new ArrayList<>();
            for (IMMessage message : data) {
                tmp.add(message);
            }

            // Newer pages are appended and older pages go to the front, so with [d,e] loaded an
            // older page [b,c] gives [b,c,d,e].
            if (loader.queryDirection == QueryDirectionEnum.QUERY_NEW) {
                loader.module.messages.addAll(tmp);
            } else {
                loader.module.messages.addAll(0, tmp);
            }

            if (loader.isFirstLoad) {
                ListViewUtil.scrollToBottom(loader.module.messageListView);
            }

            loader.module.adapter.updateMessageList(loader.module.messages, true, loader.isFirstLoad);
            loader.module.refreshList();
            loader.module.messageListView.onRefreshComplete(expectedCount);
            loader.isFirstLoad = false;
        }
    }
}
