/*
 * Holds an option-button message of type 90. The reflective parse fills message, iconUrl and the
 * raw entries string, and afterParse turns entries into OptionEntry objects. parseJson then reads
 * "clickable" by hand because that field has no annotation. toJson adds clickable only when send
 * is false, so the flag is kept in locally stored JSON but left out of sent JSON. getCopyText
 * joins the message and the option labels line by line.
 */
package com.qiyukf.unicorn.attachment.message;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.nimlib.l.c;
import com.qiyukf.unicorn.attachment.BaseAttachment;
import com.qiyukf.unicorn.attachment.annotation.AttachmentType;
import com.qiyukf.unicorn.attachment.annotation.JsonField;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按键消息 包含对应的多按键
 */
@AttachmentType(90)
public class OptionsAttachment extends BaseAttachment implements Copyable {

    @JsonField("message")
    private String message;

    @JsonField("iconurl")
    private String iconUrl;

    /**
     * entries stays a raw string so the base parse can fill it, and it is re-parsed into items in
     * afterParse.
     */
    @JsonField("entries")
    private String entries;

    /**
     * items has no annotation, so toJson never writes it; it is rebuilt from entries on every
     * parse.
     */
    private List<OptionEntry> items;

    private boolean clickable;

    @Override
    public final void afterParse() {
        JSONArray list = c.b(entries);
        // When c.b returns null for entries, items stays null, and getCopyText then shows only the
        // message.
        if (list != null) {
            items = new ArrayList<OptionEntry>(list.length());
            for (int i = 0; i < list.length(); ++i) {
                OptionEntry option = new OptionEntry();
                JSONObject entry = c.b(list, i);
                option.type = c.a(entry, "type");
                option.id = c.b(entry, "id");
                option.label = c.d(entry, "label");
                option.entryId = c.b(entry, "entryid");
                items.add(option);
            }
        }
    }

    @Override
    public final void parseJson(JSONObject data) {
        // The super call runs first, so afterParse has already built items before clickable is
        // read.
        super.parseJson(data);
        try {
            clickable = (Boolean) data.get("clickable");
        } catch (JSONException e) {
            // A missing "clickable" key makes JSONObject.get throw, and the option then defaults
            // to clickable.
            clickable = true;
        }
    }

    public final String getMessage() {
        return message;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final List<OptionEntry> getItems() {
        return items;
    }

    public final boolean isClickable() {
        return clickable;
    }

    public final void disableClick() {
        // The false value is kept in local JSON through toJson(false) and restored by the next
        // parseJson.
        clickable = false;
    }

    @Override
    public String getCopyText(Context context) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(message)) {
            sb.append(message);
        }
        if (items != null) {
            for (OptionEntry entry : items) {
                // Each label goes on its own line; for example, message "Pick" with labels A and B
                // gives "Pick\r\nA\r\nB" before emoji replacement.
                sb.append("\r\n");
                sb.append(entry.label);
            }
        }
        return com.qiyukf.nim.uikit.session.emoji.EmojiUtil.replaceEmoji(context, sb.toString()).toString();
    }

    @Override
    public String toJson(boolean send) {
        String json = super.toJson(send);
        // With send false the packed JSON is parsed again so clickable can be added; with send
        // true the base JSON is returned unchanged.
        if (!send) {
            JSONObject packed = c.a(json);
            c.a(packed, "clickable", Boolean.valueOf(clickable));
            return packed.toString();
        } else {
            return json;
        }
    }

}
