/*
 * Handles responses to login traffic, with a flag set at construction that chooses between two
 * paths. On the login path the response is cast to LoginResponse and acted on only while the SDK
 * status is LOGINING. It then passes the result code to the core and, on success, broadcasts the
 * result and asks for a sync. Either way it hands any carried messages to MessageSyncer. On the
 * other path only the result code is recorded in LoginStatus.
 */
package com.qiyukf.nimlib.core.dispatch;

import com.qiyukf.nimlib.SdkStatus;
import com.qiyukf.nimlib.biz.EventBroadcaster;
import com.qiyukf.nimlib.biz.LoginStatus;
import com.qiyukf.nimlib.biz.SyncMessage;
import com.qiyukf.nimlib.biz.constant.Constants;
import com.qiyukf.nimlib.biz.dispatch.ResponseHandler;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.core.CoreManager;
import com.qiyukf.nimlib.core.MessageSyncer;
import com.qiyukf.nimlib.core.codec.property.Property;
import com.qiyukf.nimlib.core.protocol.request.SyncRequest;
import com.qiyukf.nimlib.core.protocol.response.LoginResponse;
import com.qiyukf.nimlib.sdk.StatusCode;

import java.util.ArrayList;

public class LoginHandler extends ResponseHandler {

    private static final String TAG = LoginHandler.class.getSimpleName();
    private final boolean isLoginType;

    public LoginHandler(boolean isLoginType) {
        this.isLoginType = isLoginType;
    }

    @Override
    public final void handle(Response response) {
        if (isLoginType) {
            LoginResponse loginResponse = (LoginResponse) response;
            // A response that arrives in any other status is ignored, so a late or repeated reply
            // cannot change the state.
            if (SdkStatus.getStatus() == StatusCode.LOGINING) {
                // 更新状态
                CoreManager.getInstance().onConnectionStatus(loginResponse.getResCode());

                if (loginResponse.isSuccess()) {
                    // The result is broadcast with code 103 before the sync request is built.
                    EventBroadcaster.broadcast(loginResponse.getResult().withCode(103));
                    Property map = new Property();
                    // The sync request asks for both unread counters starting from 0; sendMessage
                    // drops it if the core is not started.
                    map.put(Constants.Key.UNREAD_MESSAGE.code(), 0);
                    map.put(Constants.Key.YSF_UNREAD_MSG.code(), 0);
                    SyncRequest syncRequest = new SyncRequest();
                    syncRequest.setProperty(map);
                    CoreManager.getInstance().sendMessage(syncRequest);
                }

                // This runs whether or not the login succeeded, so MessageSyncer always hears
                // either the messages or that there are none.
                ArrayList<SyncMessage> pmList = loginResponse.getMessages();
                if (pmList != null && pmList.size() > 0) {
                    MessageSyncer.onMessages(pmList);
                }
                else {
                    MessageSyncer.onNoMessages();
                }
            }
        }
        else {
            LoginStatus.getInstance().update(response.getResCode());
        }
    }
}
