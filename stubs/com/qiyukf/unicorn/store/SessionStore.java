/*
 * Stand-in for the chat SDK's SessionStore (not served): the SDK's persisted state (a SharedPreferences file): device id, link login, user id and data,
 * staff accounts and avatars, per-session evaluation state, earphone mode.
 */
package com.qiyukf.unicorn.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.qiyukf.nim.uikit.NimUIKit;
import com.qiyukf.unicorn.attachment.message.Menu;

import java.util.UUID;

public final class SessionStore {
    private static SharedPreferences prefs() {
        return NimUIKit.getContext().getSharedPreferences("ysf_session", Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return prefs().getString(key, null);
    }

    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getDeviceId() {
        String id = get("device_id");
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            put("device_id", id);
        }
        return id;
    }

    public static String getExchanges() {
        return get("exchanges");
    }

    public static void saveExchanges(String exchanges) {
        put("exchanges", exchanges);
    }

    public static void saveLoginInfo(String account, String token) {
        put("login_account", account);
        put("login_token", token);
    }

    public static String getPendingAccount() {
        return get("pending_account");
    }

    public static void setPendingAccount(String account) {
        put("pending_account", account);
    }

    public static String getAccountForUser(String userId) {
        return get("account_of_" + userId);
    }

    public static void saveAccountForUser(String userId, String account) {
        put("account_of_" + userId, account);
    }

    public static void saveUserId(String userId) {
        put("user_id", userId);
    }

    /** The host's user id, sent as foreign id with a consult request. */
    public static String getForeignId() {
        return get("user_id");
    }

    public static void saveUserData(String data) {
        put("user_data", data);
    }

    public static String getStaffAccount() {
        return get("staff_account");
    }

    public static void setStaffAccount(String account) {
        put("staff_account", account);
    }

    public static String getCurrentStaffId() {
        return getStaffAccount();
    }

    public static String getStaffAvatar(String account) {
        return get("staff_avatar_" + account);
    }

    public static void saveStaffAvatar(String account, String url) {
        put("staff_avatar_" + account, url);
    }

    public static void setRobotSessionId(String sessionId) {
        put("robot_session", sessionId);
    }

    public static void saveEvaluationMenu(String sessionId, Menu menu) {
        put("evaluation_menu_" + sessionId, menu == null ? null : menu.getJson());
    }

    /** The consult id of the session's evaluation: the one last evaluated, or 0. */
    public static long getSessionId(String sessionId) {
        return prefs().getLong("consult_" + sessionId, 0);
    }

    public static void setEvaluated(String sessionId, boolean evaluated) {
        prefs().edit().putBoolean("evaluated_" + sessionId, evaluated).apply();
    }

    public static int getEvaluationState(String sessionId) {
        return prefs().getInt("evaluation_state_" + sessionId, 0);
    }

    public static void setEvaluationState(String sessionId, int state) {
        prefs().edit().putInt("evaluation_state_" + sessionId, state).apply();
    }

    public static boolean isEarphoneMode() {
        return prefs().getBoolean("earphone", false);
    }

    public static void setEarphoneMode(boolean earphone) {
        prefs().edit().putBoolean("earphone", earphone).apply();
    }
}
