/*
 * Attachment of type 52 with two strings, tagged by @JsonField as "foreignid" and "userinfo". Each
 * is set through its own setter and stays null until then.
 */
package com.qiyukf.unicorn.sessionparam;

import com.qiyukf.unicorn.attachment.BaseAttachment;
import com.qiyukf.unicorn.attachment.annotation.AttachmentType;
import com.qiyukf.unicorn.attachment.annotation.JsonField;

@AttachmentType(52)
public final class UserIdentityParam extends BaseAttachment {

    @JsonField("foreignid")
    private String foreignId;
    @JsonField("userinfo")
    private String userInfo;

    public final void setForeignId(String foreignId) {
        this.foreignId = foreignId;
    }

    public final void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}
