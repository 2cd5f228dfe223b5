/*
 * Stand-in for the chat SDK's LoginResponse (not served): the answer to a login, and the messages kept for the account while it was away.
 */
package com.qiyukf.nimlib.core.protocol.response;

import com.qiyukf.nimlib.biz.SyncMessage;
import com.qiyukf.nimlib.biz.response.Response;

import java.util.ArrayList;

public class LoginResponse extends Response {
    /** A login's outcome as broadcast to the SDK's observers. */
    public static final class Result {
        public final int resCode;
        public final int eventCode;

        Result(int resCode, int eventCode) {
            this.resCode = resCode;
            this.eventCode = eventCode;
        }

        public Result withCode(int code) {
            return new Result(resCode, code);
        }
    }

    private final ArrayList<SyncMessage> messages = new ArrayList<>();

    public LoginResponse(int resCode) {
        super(resCode);
    }

    public Result getResult() {
        return new Result(getResCode(), 0);
    }

    public ArrayList<SyncMessage> getMessages() {
        return messages;
    }
}
