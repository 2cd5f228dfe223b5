/*
 * Stand-in for the chat SDK's Constants (not served): the link protocol's numbered keys.
 */
package com.qiyukf.nimlib.biz.constant;

public final class Constants {
    public enum Key {
        UNREAD_MESSAGE(1), YSF_UNREAD_MSG(2);

        private final int code;

        Key(int code) {
            this.code = code;
        }

        public int code() {
            return code;
        }
    }
}
