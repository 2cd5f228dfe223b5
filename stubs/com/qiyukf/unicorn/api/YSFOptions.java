/*
 * Stand-in for the chat SDK's YSFOptions (not served): the host's settings for the SDK.
 */
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public UICustomization uiCustomization;
    public OnMessageItemClickListener onMessageItemClickListener;
}
