package com.qiyukf.unicorn.sessionparam;

import com.qiyukf.unicorn.attachment.BaseAttachment;
import com.qiyukf.unicorn.attachment.annotation.AttachmentType;
import com.qiyukf.unicorn.attachment.annotation.JsonField;

/**
 * Sent as attachment type 1. The keys mix lowercase (staffid) and camelCase (fromPage) and must
 * match exactly, so rename the JsonField strings, never just the fields. Unset longs and ints go
 * out as 0.
 */
@AttachmentType(1)
public class FromParam extends BaseAttachment {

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
    @JsonField("version")
    private int version;
    @JsonField("foreignid")
    private String foreignId;

    public final void setStaffType(int i) {
        this.staffType = i;
    }

    public final void setStaffId(long j) {
        this.staffId = j;
    }

    public final void setFromPage(String str) {
        this.fromPage = str;
    }

    public final void setGroupId(long j) {
        this.groupId = j;
    }

    public final void setFromTitle(String str) {
        this.fromTitle = str;
    }

    /**
     * This is the only setter for version. Without this call it stays 0.
     */
    public final void setDefaultVersion() {
        this.version = 22;
    }

    public final void setEntryId(long j) {
        this.entryId = j;
    }

    public final void setFromCustom(String str) {
        this.fromCustom = str;
    }

    public final void setFromType(String str) {
        this.fromType = str;
    }

    public final void setFromSubType(String str) {
        this.fromSubType = str;
    }

    public final void setFromIp(String str) {
        this.fromIp = str;
    }

    public final void setForeignId(String str) {
        this.foreignId = str;
    }

    public final void setBundleId(String str) {
        this.bundleId = str;
    }
}
