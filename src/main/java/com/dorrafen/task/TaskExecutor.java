/*
 * create builds one ThreadPoolExecutor, and execute only hands Tasks to it; each Task posts its
 * own onFinish to the main thread.
 */
package com.dorrafen.task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A thread pool for Tasks with named daemon threads.
 */
public final class TaskExecutor {

    private final ThreadPoolExecutor pool;

    private TaskExecutor(ThreadPoolExecutor pool) {
        this.pool = pool;
    }

    public static TaskExecutor create(final String namePrefix, int coreSize, int maxSize) {
        final AtomicInteger count = new AtomicInteger();
        // The maximum is raised to coreSize when it is smaller, because the executor rejects a
        // maximum below its core size; threads above the core end after 30 idle seconds.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(coreSize, Math.max(coreSize, maxSize), 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        // The counter belongs to this pool, so its threads are named prefix-1,
                        // prefix-2 and so on, and as daemons they don't keep the process alive.
                        Thread t = new Thread(r, namePrefix + "-" + count.incrementAndGet());
                        t.setDaemon(true);
                        return t;
                    }
                });
        return new TaskExecutor(pool);
    }

    public void execute(Task task) {
        pool.execute(task);
    }
}
