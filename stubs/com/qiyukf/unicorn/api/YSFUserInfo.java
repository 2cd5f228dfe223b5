/*
 * Stand-in for the chat SDK's YSFUserInfo (not served): the host app's user: its id, and a JSON array of profile rows shown to staff.
 */
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
