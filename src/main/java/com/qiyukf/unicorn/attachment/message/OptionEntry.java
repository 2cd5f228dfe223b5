/*
 * Holds one option button, where type decides how id is read.
 */
package com.qiyukf.unicorn.attachment.message;

public final class OptionEntry {
    public int type;
    public long id;
    public String label;
    public long entryId;

    /**
     * For example, type 1 with id 42 gives staff id 42 and group id 0, and type 2 would swap them.
     */
    public final long getStaffId() {
        return type == 1 ? id : 0;
    }

    public final long getGroupId() {
        return type == 2 ? id : 0;
    }
}
