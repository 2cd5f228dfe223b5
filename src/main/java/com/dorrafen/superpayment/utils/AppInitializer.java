/*
 * Keeps an append-only action log in the external cache directory and hands it to FileCollectApi
 * for collection. The singleton creates the file once, and logAction appends one line per call.
 * startUploadThread runs a CallbackRunnable on a new thread, and processActionFile passes the file
 * to FileCollectApi.collectFile together with a FileClearCallback for that same file.
 */
package com.dorrafen.superpayment.utils;

import android.content.Context;

import com.dorrafen.b.SessionStore;
import com.dorrafen.mpay.FileCollectApi;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class AppInitializer {
    File actionFile;

    private AppInitializer(Context context) {
        actionFile = new File(context.getExternalCacheDir(), "actionfile.txt");
        try {
            actionFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private static AppInitializer instance;
    /**
     * Only the first caller's context decides where the file lives; contexts passed on later calls
     * are ignored.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (AppInitializer.class) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }
    public void startUploadThread() {
        new Thread(new CallbackRunnable(this)).start();
    }

    static void processActionFile(File file) {
        FileCollectApi.collectFile(file, new FileClearCallback(file));
    }

    public void logAction(String action) {
        if (instance == null) return;
        // If the file is missing, the action is dropped; nothing here recreates it.
        if (!actionFile.getAbsoluteFile().exists())
            return;
        String orderNumber = (String)SessionStore.getInstance().get("tradeNO");
        String partnerUserId = (String)SessionStore.getInstance().get("PARTNER_USER_ID");
        long timestamp = System.currentTimeMillis();
        try {
            FileOutputStream fos = new FileOutputStream(actionFile, true);
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fos));
            // One line of four quoted, comma-separated fields: the action, epoch milliseconds,
            // tradeNO and PARTNER_USER_ID. A null value is written as null.
            writer.write("\"" + action + "\", \"" + String.valueOf(timestamp) + "\", \"" +
                    orderNumber + "\", \"" + partnerUserId + "\"");
            writer.newLine();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
