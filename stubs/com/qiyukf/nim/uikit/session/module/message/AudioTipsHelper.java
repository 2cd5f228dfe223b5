/*
 * Stand-in for the chat SDK's AudioTipsHelper (not served): the message list's helper for audio playback tips; voice playback is not part of this build,
 * so it only keeps the views it was given.
 */
package com.qiyukf.nim.uikit.session.module.message;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.qiyukf.nim.uikit.common.ui.listview.MessageListView;

final class AudioTipsHelper {
    final Activity activity;
    final View rootView;
    final MessageListView listView;
    final Handler handler;

    AudioTipsHelper(Activity activity, View rootView, MessageListView listView, Handler handler) {
        this.activity = activity;
        this.rootView = rootView;
        this.listView = listView;
        this.handler = handler;
    }
}
