/*
 * Stand-in for the chat SDK's TaskExecutor (not served): runs tasks on a small pool of named threads.
 */
package com.qiyukf.nimlib.base.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    /** Pool size and how long an idle thread is kept. */
    public static final class Config {
        final int threads;
        final long keepAliveMs;

        public Config(int threads, long keepAliveMs) {
            this.threads = threads;
            this.keepAliveMs = keepAliveMs;
        }
    }

    public static final Config DEFAULT_CONFIG = new Config(3, 60000);

    private final String name;
    private final Config config;
    private final boolean daemon;
    private ExecutorService service;

    public TaskExecutor(String name, Config config, boolean start) {
        this.name = name;
        this.config = config;
        this.daemon = true;
        if (start) {
            start();
        }
    }

    public synchronized void start() {
        if (service == null || service.isShutdown()) {
            ThreadPoolExecutor pool = new ThreadPoolExecutor(config.threads, config.threads, config.keepAliveMs,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), r -> {
                        Thread t = new Thread(r, name);
                        t.setDaemon(daemon);
                        return t;
                    });
            pool.allowCoreThreadTimeOut(true);
            service = pool;
        }
    }

    public synchronized void execute(Runnable task) {
        start();
        service.execute(task);
    }

    public synchronized void shutdown() {
        if (service != null) {
            service.shutdownNow();
        }
    }
}
