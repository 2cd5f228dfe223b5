/*
 * Stand-in for the chat SDK's MsgTypeEnum (not served): message kinds.
 */
package com.qiyukf.unicorn.api.msg;

public enum MsgTypeEnum {
    undef, text, image, audio, video, location, file, notification, tip, custom
}
