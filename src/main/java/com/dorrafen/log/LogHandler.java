/*
 * Runs on the log thread and writes each queued message to the file for its level. arg1 carries
 * the level, from 0 (verbose) to 5 (fatal), and obj carries the formatted line.
 */
package com.dorrafen.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.IOException;

class LogHandler extends Handler {

    public LogHandler(Looper looper, LogFileWriter files) {
        super(looper);
        this.files = files;
    }

    private LogFileWriter files;

    @Override
    public void handleMessage(Message m) {
        File file = null;
        try {
            // A level outside 0 to 5 leaves file null, so the message is dropped.
            switch (m.arg1) {
                case 0:
                    file = this.files.getLogFile("verbose");
                    break;
                case 1:
                    file = this.files.getLogFile("debug");
                    break;
                case 2:
                    file = this.files.getLogFile("info");
                    break;
                case 3:
                    file = this.files.getLogFile("warn");
                    break;
                case 4:
                    file = this.files.getLogFile("error");
                    break;
                case 5:
                    file = this.files.getLogFile("fatal");
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (file != null) {
            // obj is the String built by LogThread.enqueue.
            this.files.appendLine(file, m.obj.toString());
        }
    }

}
