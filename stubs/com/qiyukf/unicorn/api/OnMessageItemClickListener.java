/*
 * Stand-in for the chat SDK's OnMessageItemClickListener (not served): the host's handler of links clicked in messages.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface OnMessageItemClickListener {
    void onURLClicked(Context context, String url);
}
