/*
 * Shows which staff member took the session. With an empty group name the text names only the
 * staff member; otherwise it uses the variant that names both the group and the staff member.
 */
package com.qiyukf.unicorn.activity.viewholder;

import android.text.TextUtils;

import com.qiyukf.nim.uikit.session.viewholder.NotificationViewHolder;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.attachment.message.TransferAttachment;

/**
 * 客服分配
 */
public class StaffAssignedViewHolder extends NotificationViewHolder {

    @Override
    protected final String getDisplayContent() {
        TransferAttachment action = (TransferAttachment) message.getAttachment();
        return TextUtils.isEmpty(action.getGroupName()) ? context.getString(R.string.ysf_staff_assigned,
                action.getStaffName()) : context.getString(R.string.ysf_staff_assigned_with_group, action.getGroupName(), action.getStaffName());
    }
}
