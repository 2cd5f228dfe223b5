/*
 * Stand-in for the chat SDK's EvaluationAttachment (not served): the user's evaluation of a consult (score, remark) and the menu it was chosen from.
 */
package com.qiyukf.unicorn.sessionparam;

import com.qiyukf.unicorn.attachment.BaseAttachment;
import com.qiyukf.unicorn.attachment.annotation.AttachmentType;
import com.qiyukf.unicorn.attachment.annotation.JsonField;
import com.qiyukf.unicorn.attachment.message.Menu;
import com.qiyukf.unicorn.attachment.message.MenuItem;

import org.json.JSONArray;
import org.json.JSONObject;

@AttachmentType(51)
public class EvaluationAttachment extends BaseAttachment {
    @JsonField("sessionid")
    private long sessionId;
    @JsonField("score")
    private int score;
    @JsonField("remarks")
    private String remark;
    @JsonField("platform")
    private String platform;
    @JsonField("evaluation")
    private String evaluation;

    private Menu menu;

    public final long getSessionId() {
        return sessionId;
    }

    public final void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public final int getScore() {
        return score;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final String getRemark() {
        return remark;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setPlatform(String platform) {
        this.platform = platform;
    }

    public final Menu getMenu() {
        return menu;
    }

    public final void setMenu(Menu menu) {
        this.menu = menu;
        JSONObject json = new JSONObject();
        JSONArray list = new JSONArray();
        if (menu != null && menu.getItems() != null) {
            for (MenuItem item : menu.getItems()) {
                JSONObject entry = new JSONObject();
                com.qiyukf.nimlib.l.c.a(entry, "name", item.getName());
                com.qiyukf.nimlib.l.c.a(entry, "value", item.getValue());
                list.put(entry);
            }
            com.qiyukf.nimlib.l.c.a(json, "type", menu.getType());
            com.qiyukf.nimlib.l.c.a(json, "title", menu.getTitle());
        }
        com.qiyukf.nimlib.l.c.a(json, "list", list);
        evaluation = json.toString();
    }

    @Override
    public void afterParse() {
        menu = new Menu();
        menu.parseJson(evaluation);
    }
}
