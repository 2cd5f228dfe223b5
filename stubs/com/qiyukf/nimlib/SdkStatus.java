/*
 * Stand-in for the chat SDK's SdkStatus (not served): the link's current login state.
 */
package com.qiyukf.nimlib;

import com.qiyukf.nimlib.sdk.StatusCode;

public final class SdkStatus {
    private static volatile StatusCode status = StatusCode.UNLOGIN;

    public static StatusCode getStatus() {
        return status;
    }

    public static void setStatus(StatusCode code) {
        status = code;
    }
}
