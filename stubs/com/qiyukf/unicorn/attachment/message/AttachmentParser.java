/*
 * Stand-in for the chat SDK's AttachmentParser (not served): turns a protocol JSON object into the attachment class its "cmd" names.
 */
package com.qiyukf.unicorn.attachment.message;

import com.qiyukf.unicorn.api.msg.attachment.MsgAttachmentParser;
import com.qiyukf.unicorn.attachment.BaseAttachment;
import com.qiyukf.unicorn.attachment.annotation.AttachmentType;
import com.qiyukf.unicorn.sessionparam.DeviceParam;
import com.qiyukf.unicorn.sessionparam.EvaluationAttachment;
import com.qiyukf.unicorn.sessionparam.FromParam;
import com.qiyukf.unicorn.sessionparam.OpenParam;
import com.qiyukf.unicorn.sessionparam.PushTokenParam;
import com.qiyukf.unicorn.sessionparam.SessionIdParam;
import com.qiyukf.unicorn.sessionparam.SessionTransferAttachment;
import com.qiyukf.unicorn.sessionparam.UserIdentityParam;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AttachmentParser implements MsgAttachmentParser {
    private static final AttachmentParser INSTANCE = new AttachmentParser();
    private final Map<Integer, Class<? extends BaseAttachment>> types = new HashMap<>();

    @SuppressWarnings("unchecked")
    private AttachmentParser() {
        Class<?>[] classes = {FromParam.class, TransferAttachment.class, SessionIdParam.class, EvaluateAttachment.class,
                TipAttachment.class, DeviceParam.class, EvaluationAttachment.class, UserIdentityParam.class,
                SessionTransferAttachment.class, QuestionListAttachment.class, QuestionAttachment.class,
                OptionsAttachment.class, PushTokenParam.class, OpenParam.class, CardAttachment.class};
        for (Class<?> c : classes) {
            types.put(c.getAnnotation(AttachmentType.class).value(), (Class<? extends BaseAttachment>) c);
        }
    }

    public static AttachmentParser getInstance() {
        return INSTANCE;
    }

    /** Null when the content is not JSON or its cmd is unknown. */
    @Override
    public BaseAttachment parse(String content) {
        JSONObject json = com.qiyukf.nimlib.l.c.a(content);
        Class<? extends BaseAttachment> type = json == null ? null : types.get(json.optInt("cmd"));
        if (type == null) {
            return null;
        }
        try {
            BaseAttachment attachment = type.newInstance();
            attachment.parseJson(json);
            return attachment;
        } catch (Exception e) {
            return null;
        }
    }
}
