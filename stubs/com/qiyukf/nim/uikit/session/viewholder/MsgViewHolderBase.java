/*
 * Stand-in for the chat SDK's MsgViewHolderBase (not served): draws one chat message: a frame whose content the subclass's layout fills, left for
 * received and right for sent messages.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.qiyukf.nim.uikit.common.adapter.BaseViewHolder;
import com.qiyukf.nim.uikit.session.module.message.MessageAdapter;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;

public abstract class MsgViewHolderBase extends BaseViewHolder {
    public IMMessage message;
    protected FrameLayout containerLayout;
    private MessageAdapter adapter;

    protected abstract int getLayoutId();

    protected abstract void bindViews();

    protected abstract void refreshView();

    protected void onItemClick() {
    }

    protected int getLeftPadding() {
        return 12;
    }

    protected int getRightPadding() {
        return 12;
    }

    /** Notifications span the row with no side. */
    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    @SuppressWarnings("unchecked")
    protected final <T extends View> T findView(int id) {
        return (T) view.findViewById(id);
    }

    public final MessageAdapter getAdapter() {
        return adapter;
    }

    public final void setAdapter(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.ysf_message_item, null);
        containerLayout = (FrameLayout) view.findViewById(R.id.message_item_content);
        inflater.inflate(getLayoutId(), containerLayout, true);
        bindViews();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        return view;
    }

    @Override
    public void refresh(Object item) {
        message = (IMMessage) item;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) containerLayout.getLayoutParams();
        params.gravity = isMiddleItem() ? Gravity.CENTER_HORIZONTAL : isReceivedMessage() ? Gravity.LEFT : Gravity.RIGHT;
        containerLayout.setLayoutParams(params);
        containerLayout.setPadding(getLeftPadding(), 6, getRightPadding(), 6);
        refreshView();
    }

    public final void refreshCurrentItem() {
        if (message != null) {
            refresh(message);
        }
    }
}
