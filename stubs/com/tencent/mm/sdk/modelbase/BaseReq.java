/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), which can't be had here: a request to WeChat.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
