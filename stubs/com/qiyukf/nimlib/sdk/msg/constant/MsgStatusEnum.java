/*
 * Stand-in for the chat SDK's MsgStatusEnum (not served): message states.
 */
package com.qiyukf.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    draft, sending, success, fail, read, unread
}
