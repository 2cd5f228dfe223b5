/*
 * Background thread with its own Looper that delivers log lines to LogHandler. run prepares the
 * looper and creates the handler. After that, enqueue can be called from other threads to format a
 * line and post it.
 */
package com.dorrafen.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class LogThread extends Thread {

    private LogFileWriter files;
    /**
     * volatile, so the handler that run sets on this thread is seen by the threads calling
     * enqueue.
     */
    private volatile Handler handler;

    public LogThread(LogFileWriter files) {
        this.files = files;
    }

    public void enqueue(int level, String tag, String msg, Throwable e) {
        // Calls made before run has created the handler have nowhere to post, so they throw.
        if (this.handler == null) {
            throw new IllegalStateException();
        }

        StringBuilder sb = new StringBuilder();
        sb.append(tag);
        sb.append('\t');
        sb.append(msg);

        if (e != null) {
            StackTraceElement[] elements = e.getStackTrace();
            // The line is the tag, a tab, then the message. Stack frames follow with no separator
            // between them.
            for (StackTraceElement ste : elements) {
                sb.append(ste.toString());
            }
        }

        Message m = new Message();
        m.arg1 = level;
        m.obj = sb.toString();
        this.handler.sendMessage(m);
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new LogHandler(Looper.myLooper(), files);
        // loop blocks for the life of the thread; nothing here quits it.
        Looper.loop();
    }
}
