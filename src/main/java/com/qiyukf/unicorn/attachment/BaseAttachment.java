/*
 * Maps a subclass's annotated fields to and from JSON by reflection. parseJson walks the fields
 * declared on the runtime class and fills each field marked with JsonField from the key named in
 * the annotation, picking a setter by the field's declared type. It then calls afterParse so
 * subclasses can build derived state from the filled fields. toJson writes the class-level
 * AttachmentType value under "cmd", then writes every non-null annotated field under its key.
 */
package com.qiyukf.unicorn.attachment;

import android.content.Context;

import com.qiyukf.nimlib.l.c;
import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;
import com.qiyukf.unicorn.attachment.annotation.AttachmentType;
import com.qiyukf.unicorn.attachment.annotation.JsonField;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * 描述 自定义消息附件基类 主要用于IM发送自定义消息时用到的附件及其解析
 */
public abstract class BaseAttachment implements MsgAttachment {

    /**
     * 解析入口
     *
     * @param data 待解析的 JSON 对象
     */
    public void parseJson(JSONObject data) {
        // getDeclaredFields returns only fields of the runtime class, so annotated fields declared
        // in an intermediate superclass are neither parsed nor packed.
        Field[] fields = getClass().getDeclaredFields();
        for (Field field : fields) {
            JsonField fieldAnno = field.getAnnotation(JsonField.class);
            if (fieldAnno != null) {
                try {
                    field.setAccessible(true);
                    // A field whose type matches none of these branches is skipped without error
                    // and keeps its previous value.
                    if (field.getType() == String.class) {
                        field.set(this, c.d(data, fieldAnno.value()));
                    } else if (field.getType() == int.class || field.getType() == Integer.class) {
                        field.setInt(this, c.a(data, fieldAnno.value()));
                    } else if (field.getType() == long.class || field.getType() == Long.class) {
                        field.setLong(this, c.b(data, fieldAnno.value()));
                    } else if (field.getType() == float.class || field.getType() == Float.class) {
                        field.setFloat(this, (float) c.c(data, fieldAnno.value()));
                    } else if (field.getType() == double.class || field.getType() == Double.class) {
                        field.setDouble(this, c.c(data, fieldAnno.value()));
                    } else if (field.getType() == boolean.class || field.getType() == Boolean.class) {
                        // The text from c.d goes through Boolean.valueOf(String), so only "true"
                        // in any letter case gives true; any other text, or null, gives false.
                        field.setBoolean(this, Boolean.valueOf(c.d(data, fieldAnno.value())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // afterParse runs only after every field is set, so overrides can rely on the raw values
        // being present.
        afterParse();
    }

    /**
     * 字段解析完成后调用，供子类处理派生数据
     */
    public void afterParse() {
    }

    /**
     * 子类类型获取 cmd
     *
     * @return 附件类型
     */
    public final int getType() {
        // A subclass without AttachmentType reports 0, and toJson then writes "cmd": 0.
        AttachmentType fieldAnno = getClass().getAnnotation(AttachmentType.class);
        return fieldAnno != null ? fieldAnno.value() : 0;
    }

    @Override
    public boolean countToUnread() {
        // By default the message is not counted as unread; CardAttachment and
        // QuestionListAttachment override this.
        return false;
    }

    @Override
    public String getNotifyContent(Context context, String content) {
        // The base gives empty notification text; QuestionListAttachment returns its copy text
        // instead.
        return "";
    }

    @Override
    public String toJson(boolean send) {
        JSONObject packed = new JSONObject();
        // The type goes in first under "cmd", so a receiver can pick the attachment class before
        // it reads the fields.
        c.a(packed, "cmd", getType());

        Field[] fields = getClass().getDeclaredFields();
        for (Field field : fields) {
            JsonField fieldAnno = field.getAnnotation(JsonField.class);
            if (fieldAnno != null) {
                try {
                    field.setAccessible(true);
                    Object value = field.get(this);
                    // Only null references are skipped; field.get boxes primitives, so an int
                    // field left at 0 is still written as 0.
                    if (value != null) {
                        packed.put(fieldAnno.value(), value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return packed.toString();
    }
}
