/*
 * Stand-in for the chat SDK's AttachStatusEnum (not served): attachment transfer states.
 */
package com.qiyukf.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    def, transferring, transferred, fail
}
