/*
 * Attachment of type 1 made of @JsonField-tagged fields that are filled only through setters, with
 * no getters. Any field left unset keeps its Java default: 0 for the numbers and null for the
 * strings.
 */
package com.qiyukf.unicorn.sessionparam;

import com.qiyukf.unicorn.attachment.BaseAttachment;
import com.qiyukf.unicorn.attachment.annotation.AttachmentType;
import com.qiyukf.unicorn.attachment.annotation.JsonField;

@AttachmentType(1)
public class FromParam extends BaseAttachment {

    /**
     * The three long ids and staffType are plain numbers, so "not set" cannot be told apart from
     * an explicit 0.
     */
    @JsonField("staffid")
    private long staffId;
    @JsonField("groupid")
    private long groupId;
    @JsonField("entryid")
    private long entryId;
    @JsonField("stafftype")
    private int staffType;
    @JsonField("bundleid")
    private String bundleId;
    @JsonField("fromPage")
    private String fromPage;
    @JsonField("fromTitle")
    private String fromTitle;
    @JsonField("fromCustom")
    private String fromCustom;
    @JsonField("fromType")
    private String fromType;
    @JsonField("fromSubType")
    private String fromSubType;
    @JsonField("fromIp")
    private String fromIp;
    /**
     * No setter takes an arbitrary value; it is either 22 via setDefaultVersion or the default 0.
     */
    @JsonField("version")
    private int version;
    @JsonField("foreignid")
    private String foreignId;

    public final void setStaffType(int staffType) {
        this.staffType = staffType;
    }

    public final void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public final void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public final void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public final void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
    }

    /**
     * Callers who want a version written must call this, since nothing else assigns it.
     */
    public final void setDefaultVersion() {
        this.version = 22;
    }

    public final void setEntryId(long entryId) {
        this.entryId = entryId;
    }

    public final void setFromCustom(String fromCustom) {
        this.fromCustom = fromCustom;
    }

    public final void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public final void setFromSubType(String fromSubType) {
        this.fromSubType = fromSubType;
    }

    public final void setFromIp(String fromIp) {
        this.fromIp = fromIp;
    }

    public final void setForeignId(String foreignId) {
        this.foreignId = foreignId;
    }

    public final void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }
}
