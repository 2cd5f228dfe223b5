/*
 * Stand-in for the chat SDK's Copyable (not served): an attachment whose text can be copied.
 */
package com.qiyukf.unicorn.attachment.message;

import android.content.Context;

public interface Copyable {
    String getCopyText(Context context);
}
