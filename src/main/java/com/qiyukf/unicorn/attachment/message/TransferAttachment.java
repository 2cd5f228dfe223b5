/*
 * Holds a transfer-to-staff message of type 2. The reflective parse fills the status code, staff
 * and group details, session id, exchange, icon, operator flag and the raw "evaluation" string,
 * and afterParse builds a Menu from evaluation. markTimeout and setExchange change state locally,
 * and toJson writes the changed values back under the same keys.
 */
package com.qiyukf.unicorn.attachment.message;

import com.qiyukf.unicorn.attachment.BaseAttachment;
import com.qiyukf.unicorn.attachment.annotation.AttachmentType;
import com.qiyukf.unicorn.attachment.annotation.JsonField;

/**
 * 人工客服消息统一处理
 */

@AttachmentType(2)
public class TransferAttachment extends BaseAttachment {

    @JsonField("code")
    private int code;

    @JsonField("before")
    private int before;

    /**
     * staffId is read as text through the String branch, while realStaffId under a separate key is
     * read as a long.
     */
    @JsonField("staffid")
    private String staffId;

    @JsonField("realStaffid")
    private long realStaffId;

    @JsonField("staffname")
    private String staffName;

    @JsonField("stafftype")
    private int staffType;

    @JsonField("groupname")
    private String groupName;

    @JsonField("groupid")
    private long groupId;

    @JsonField("message")
    private String message;

    @JsonField("sessionid")
    private long sessionId;

    @JsonField("exchange")
    private String exchange;

    @JsonField("iconurl")
    private String iconUrl;

    @JsonField("operator_enable")
    private int operatorEnable;

    @JsonField("evaluation")
    private String evaluation;

    /**
     * menu has no annotation, so toJson does not write it; evaluation carries its source and it is
     * rebuilt on each parse.
     */
    private Menu menu;

    public final int getCode() {
        return code;
    }

    public final String getStaffId() {
        return staffId;
    }

    public final String getStaffName() {
        return staffName;
    }

    public final String getGroupName() {
        return groupName;
    }

    public final String getMessage() {
        return message;
    }

    public final long getSessionId() {
        return sessionId;
    }

    public final String getExchange() {
        return exchange;
    }

    public final void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public final void markTimeout() {
        // The code is overwritten with 408, and a later toJson writes 408 under "code".
        this.code = 408;
    }

    public final int getBefore() {
        return before;
    }

    public final int getStaffType() {
        return staffType;
    }

    public final long getGroupId() {
        return groupId;
    }

    @Override
    public final void afterParse() {
        // A Menu is always created, so getMenu is non-null after parsing; when c.a yields null for
        // evaluation, the menu stays empty with null title, note and items and type 0.
        menu = new Menu();
        menu.parseJson(evaluation);
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final Menu getMenu() {
        return menu;
    }

    public final long getRealStaffId() {
        return realStaffId;
    }

    public final int getOperatorEnable() {
        return operatorEnable;
    }

}
