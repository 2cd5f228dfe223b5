/*
 * Stand-in for the chat SDK's FileAttachment (not served): a file message's content: where the file and its thumbnail are kept locally.
 */
package com.qiyukf.unicorn.api.msg.attachment;

import android.content.Context;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected String thumbPath;
    protected String url;

    public String getPath() {
        return path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"url\":" + org.json.JSONObject.quote(url == null ? "" : url) + "}";
    }

    @Override
    public boolean countToUnread() {
        return true;
    }

    @Override
    public String getNotifyContent(Context context, String content) {
        return content;
    }
}
