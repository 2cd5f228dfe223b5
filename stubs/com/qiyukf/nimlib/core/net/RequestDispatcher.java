/*
 * Stand-in for the chat SDK's RequestDispatcher (not served): carries the link's packets to the in-process chat server stand-in and its answers back to the
 * listener, in order, on one thread.
 */
package com.qiyukf.nimlib.core.net;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.core.net.packet.ReceivedPacket;
import com.qiyukf.nimlib.core.protocol.response.LoginResponse;
import com.qiyukf.nimlib.remote.transport.RemoteRequest;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import standin.ChatServer;

public class RequestDispatcher {
    public interface Listener {
        void onConnectionChanged(int connectionStatus);

        void onReceive(ReceivedPacket packet);
    }

    private final Listener listener;
    private ExecutorService io = newIo();
    private int sent;

    public RequestDispatcher(Listener listener) {
        this.listener = listener;
    }

    private static ExecutorService newIo() {
        return Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "ysf-link");
            t.setDaemon(true);
            return t;
        });
    }

    public synchronized void connect(String host) {
        if (io.isShutdown()) {
            io = newIo();
        }
        io.execute(() -> listener.onConnectionChanged(2));
    }

    public synchronized void login(final LoginInfo info) {
        io.execute(() -> listener.onReceive(new ReceivedPacket(new LoginResponse(ChatServer.get().login(info)))));
    }

    /** Packets the server acknowledges without an answer (sync requests and the like). */
    public synchronized void sendMessage(Request request) {
        sent++;
    }

    public synchronized void sendRequest(RemoteRequest request) {
        sent++;
    }

    public synchronized int getSentCount() {
        return sent;
    }

    public synchronized void stop() {
        io.shutdown();
    }
}
