/*
 * Stand-in for the chat SDK's MsgDirectionEnum (not served): message directions.
 */
package com.qiyukf.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
