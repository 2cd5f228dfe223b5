/*
 * Stand-in for the chat SDK's ModuleContainer (not served): the chat screen as its modules see it: activity, fragment, session and the screen's actions.
 */
package com.qiyukf.nim.uikit.session.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public final class ModuleContainer {
    public final Activity activity;
    public final Fragment fragment;
    public final String sessionId;
    public final SessionTypeEnum sessionType;
    public final ModuleProxy proxy;

    public ModuleContainer(Activity activity, Fragment fragment, String sessionId, SessionTypeEnum sessionType, ModuleProxy proxy) {
        this.activity = activity;
        this.fragment = fragment;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }

    public boolean sendMessage(IMMessage message) {
        return proxy.sendMessage(message, false);
    }
}
