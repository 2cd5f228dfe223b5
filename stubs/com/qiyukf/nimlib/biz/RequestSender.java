/*
 * Stand-in for the chat SDK's RequestSender (not served): sends SDK requests over the link (to the in-process chat server stand-in) and hands the
 * answers back: upload tokens go to the uploader.
 */
package com.qiyukf.nimlib.biz;

import com.qiyukf.nimlib.biz.request.nos.FetchNosTokenRequest;
import com.qiyukf.nimlib.h.a.upload.NosUploadManager;

import standin.ChatServer;

public final class RequestSender {
    private static final RequestSender INSTANCE = new RequestSender();

    public static RequestSender getInstance() {
        return INSTANCE;
    }

    public void send(final FetchNosTokenRequest request) {
        new Thread(() -> NosUploadManager.getInstance().returnIdle(ChatServer.get().fetchUploadTokens(request.getCount())),
                "ysf-request").start();
    }
}
