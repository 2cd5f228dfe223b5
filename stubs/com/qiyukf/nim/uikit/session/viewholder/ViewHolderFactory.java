/*
 * Stand-in for the chat SDK's ViewHolderFactory (not served): which view holder draws a message: text for text, the holder registered for a custom
 * message's attachment class, else text.
 */
package com.qiyukf.nim.uikit.session.viewholder;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ViewHolderFactory {
    private static final int MAX_TYPES = 20;
    private static final Map<Class<?>, Class<? extends MsgViewHolderBase>> HOLDERS = new HashMap<>();
    private static final List<Class<? extends MsgViewHolderBase>> TYPES = new ArrayList<>();

    static {
        TYPES.add(TextViewHolder.class);
        TYPES.add(NotificationViewHolder.class);
    }

    public static synchronized void register(Class<?> attachmentClass, Class<? extends MsgViewHolderBase> holderClass) {
        HOLDERS.put(attachmentClass, holderClass);
        if (!TYPES.contains(holderClass)) {
            TYPES.add(holderClass);
        }
    }

    public static int getViewTypeCount() {
        return MAX_TYPES;
    }

    public static synchronized Class<? extends MsgViewHolderBase> getViewHolderClass(IMMessage message) {
        if (message.getMsgType() != MsgTypeEnum.text && message.getAttachment() != null) {
            Class<? extends MsgViewHolderBase> holder = HOLDERS.get(message.getAttachment().getClass());
            if (holder != null) {
                return holder;
            }
        }
        return TextViewHolder.class;
    }

    public static synchronized int getViewType(Class<?> holderClass) {
        return Math.max(0, TYPES.indexOf(holderClass));
    }
}
