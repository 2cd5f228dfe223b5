/*
 * Stand-in for the chat SDK's MessageAdapter (not served): the message list's adapter: one view holder per row, of the class its delegate names.
 */
package com.qiyukf.nim.uikit.session.module.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qiyukf.nim.uikit.common.adapter.AdapterDelegate;
import com.qiyukf.nim.uikit.common.adapter.BaseViewHolder;
import com.qiyukf.nim.uikit.session.module.ModuleContainer;
import com.qiyukf.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.qiyukf.nim.uikit.session.viewholder.ViewHolderFactory;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageAdapter extends BaseAdapter {
    private final Context context;
    private final List<IMMessage> items;
    private final AdapterDelegate delegate;
    private final Map<String, Float> progresses = new HashMap<>();
    private MessageAdapter$EventListener eventListener;

    MessageAdapter(Context context, List<IMMessage> items, AdapterDelegate delegate) {
        this.context = context;
        this.items = items;
        this.delegate = delegate;
    }

    public final void setEventListener(MessageAdapter$EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public final MessageAdapter$EventListener getEventListener() {
        return eventListener;
    }

    public final ModuleContainer getContainer() {
        return ((MessageListModule) delegate).session;
    }

    /** The list was changed by the caller: redraw it. */
    public final void updateMessageList(List<IMMessage> messages, boolean replace, boolean fromStart) {
        notifyDataSetChanged();
    }

    public final void putProgress(IMMessage message, float progress) {
        progresses.put(message.getUuid(), progress);
    }

    public final float getProgress(IMMessage message) {
        Float p = progresses.get(message.getUuid());
        return p == null ? 0 : p;
    }

    /** Takes a message out of the list before it is sent again (and appended anew). */
    public final void resetMessage(IMMessage message) {
        items.remove(message);
        progresses.remove(message.getUuid());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return delegate.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return ViewHolderFactory.getViewType(delegate.getViewHolderClass(position));
    }

    @Override
    public boolean isEnabled(int position) {
        return delegate.isEnabled();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = convertView == null ? null : (BaseViewHolder) convertView.getTag();
        if (holder == null) {
            try {
                holder = delegate.getViewHolderClass(position).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            holder.setContext(context);
            if (holder instanceof MsgViewHolderBase) {
                ((MsgViewHolderBase) holder).setAdapter(this);
            }
            convertView = holder.getView(LayoutInflater.from(context));
            convertView.setTag(holder);
        }
        final IMMessage message = items.get(position);
        holder.refresh(message);
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return eventListener != null && eventListener.onItemLongClick(message);
            }
        });
        return convertView;
    }
}
