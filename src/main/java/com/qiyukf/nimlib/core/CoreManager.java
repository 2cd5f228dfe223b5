/*
 * Singleton that owns the link, the request dispatcher and a "Response" task executor, and moves
 * them through the state counter: start takes the state from 1 to 3, and a teardown takes it from
 * 3 back to 1. Outgoing messages, requests and logins go out only while the state is 3; otherwise
 * they are dropped without error. The listener handed to the request dispatcher sends received
 * packets to the response dispatcher and runs connection changes on the executor thread. stop,
 * shutdown and a session change all lead to restartCore, which can start the core again with the
 * context saved by start.
 */
package com.qiyukf.nimlib.core;

import android.content.Context;

import com.qiyukf.nimlib.core.protocol.PacketHeader;
import com.qiyukf.nimlib.core.net.RequestDispatcher;
import com.qiyukf.nimlib.core.net.packet.ReceivedPacket;
import com.qiyukf.nimlib.log.FileLogger;
import com.qiyukf.nimlib.remote.transport.RemoteRequest;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;
import com.qiyukf.unicorn.manager.SessionManager;

import java.util.concurrent.atomic.AtomicInteger;

public final class CoreManager {

    LinkManager connector;
    private RequestDispatcher requestDispatcher;

    com.qiyukf.nimlib.base.thread.TaskExecutor responseExecutor;
    com.qiyukf.nimlib.biz.dispatch.ResponseDispatcher responseDispatcher;

    private Context context;
    // 1: 未启动, 2: 启动中, 3: 已启动, 4: 关闭中
    private AtomicInteger state = new AtomicInteger(1);
    /**
     * Next packet serial id; it starts at 2 and sendMessage keeps the ids it hands out within
     * 2..999.
     */
    private AtomicInteger packetIdCounter = new AtomicInteger(2);

    private static CoreManager instance = new CoreManager();

    public static CoreManager getInstance() {
        return instance;
    }

    /**
     * Private, so the static instance is the only one; the response executor is created here but
     * is only started in start().
     */
    private CoreManager() {
        connector = new LinkManager();
        requestDispatcher = new RequestDispatcher(new RequestDispatcher.Listener() {
            @Override
            public void onConnectionChanged(int connectionStatus) {
                CoreManager.this.handleConnectionChange(connectionStatus);
            }

            @Override
            public void onReceive(ReceivedPacket request) {
                CoreManager.this.dispatchEvent(request);
            }
        });
        responseExecutor = new com.qiyukf.nimlib.base.thread.TaskExecutor("Response",
                com.qiyukf.nimlib.base.thread.TaskExecutor.DEFAULT_CONFIG, false);
        responseDispatcher = new com.qiyukf.nimlib.biz.dispatch.ResponseDispatcher(true, responseExecutor, null);
    }

    public void start(Context context) {
        // Only the caller that moves the state from 1 to 2 goes on, so repeated or concurrent
        // calls while starting, started or closing do nothing.
        if (state.compareAndSet(1, 2)) {
            FileLogger.info("core", "startup");
            this.context = context;
            // The executor is started before the connector, because connection changes reported by
            // the link are queued onto it.
            responseExecutor.start();
            connector.startup(context, requestDispatcher);
            state.compareAndSet(2, 3);
        }
    }

    public void stop() {
        // Passing true means the core starts again after the teardown; the session reset runs at
        // once, before the delayed teardown.
        stopDelayed(true);
        SessionManager.getInstance().reset();
    }

    public void shutdown() {
        stopDelayed(false);
    }

    /**
     * The link is stopped at once, while the full teardown runs 100 ms later on a handler built
     * from the context saved by start.
     */
    private void stopDelayed(final boolean restart) {
        connector.stop(restart);
        com.qiyukf.nimlib.base.thread.HandlerFactory.newHandler(context).postDelayed(new Runnable() {
            @Override
            public void run() {
                restartCore(restart);
            }
        }, 100);
    }

    public void restart(Context context) {
        // start does nothing unless the state is 1, so on a running core this call only asks the
        // link to reconnect.
        start(context);
        connector.reconnect();
    }

    private void restartCore(boolean restart) {
        try {
            // Teardown runs only from the started state; if the core is starting or already
            // stopped it is skipped, but a restart is still attempted.
            if (state.compareAndSet(3, 4)) {
                FileLogger.info("core", "shutdown");
                requestDispatcher.stop();
                connector.shutdown();
                responseExecutor.shutdown();
                state.compareAndSet(4, 1);
            }
            if (restart) {
                start(context);
            }
        }
        catch (Throwable e) {
            // Any Throwable from the teardown or the restart is logged here and not passed to the
            // caller.
            FileLogger.error("core", "restart error", e);
        }
    }

    private boolean isStarted() {
        return state.get() == 3;
    }

    public void sendMessage(com.qiyukf.nimlib.biz.request.Request packet) {
        if (isStarted()) {
            PacketHeader header = packet.getHeader();
            // For example, if the counter holds 1000, this call yields 1000, the counter is reset
            // to 3 and the packet gets id 2; the next call then gets 3.
            short packetId = (short) packetIdCounter.getAndAdd(1);
            // Resetting here keeps every id below 1000, so the short cast never changes the value.
            if (packetId >= 1000) {
                packetIdCounter.set(3);
                packetId = 2;
            }
            header.setSerialId(packetId);
            requestDispatcher.sendMessage(packet);
        }
    }

    public void sendRequest(RemoteRequest request) {
        if (isStarted()) {
            requestDispatcher.sendRequest(request);
        }
    }

    public void onConnectionStatus(int statusCode) {
        connector.updateStatus(statusCode);
    }

    private void handleConnectionChange(final int connectionStatus) {
        // Moves the work off the dispatcher callback onto the executor thread; a failure is logged
        // without its exception.
        responseExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    connector.onConnectionChanged(connectionStatus);
                }
                catch (Throwable e) {
                    FileLogger.info("core", "handle connection change error");
                }
            }
        });
    }

    private void dispatchEvent(ReceivedPacket request) {
        responseDispatcher.dispatch(request);
    }

    public void login(LoginInfo info) {
        if (isStarted()) {
            connector.login(info);
        }
    }

    public void onSessionChanged(int sessionType, int reason) {
        connector.onSessionChanged(sessionType, reason);
        SessionManager.getInstance().reset();
        // Unlike stop, the teardown and restart run at once on the calling thread, with no 100 ms
        // delay.
        restartCore(true);
    }
}
