/*
 * Holds a structured card message of type 121 with title, description, picture, note, url and a
 * show value. BaseAttachment's reflection parses and packs all six fields under their JsonField
 * keys. The setters let a card be built locally before toJson.
 */
package com.qiyukf.unicorn.attachment.message;

import com.qiyukf.unicorn.attachment.BaseAttachment;
import com.qiyukf.unicorn.attachment.annotation.AttachmentType;
import com.qiyukf.unicorn.attachment.annotation.JsonField;

/**
 * 描述 结构化消息
 */
@AttachmentType(121)
public class CardAttachment extends BaseAttachment {

    @JsonField("title")
    private String title;

    @JsonField("desc")
    private String desc;

    @JsonField("picture")
    private String picture;

    @JsonField("note")
    private String note;

    @JsonField("url")
    private String url;

    /**
     * show is an int, so it is read through the int branch of the base parse and written as a
     * number.
     */
    @JsonField("show")
    private int show;

    public final void setShow(int show) {
        this.show = show;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final String getTitle() {
        return title;
    }

    public final void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * A card counts toward the unread total, unlike the base default of false.
     */
    @Override
    public boolean countToUnread() {
        return true;
    }

    public final String getDesc() {
        return desc;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getPicture() {
        return picture;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final String getUrl() {
        return url;
    }

    public final String getNote() {
        return note;
    }
}
