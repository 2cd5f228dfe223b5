/*
 * Keeps one process-wide root directory for local storage and builds per-type directory and file
 * paths under it. init picks the root, falling back to a package-named folder on external storage.
 * ensureDirectories then creates each StorageType subfolder and a .nomedia marker. init must run
 * before any path method, since they all concatenate rootDir.
 */
package com.qiyukf.nim.uikit.common.storage;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

/**
 * 本地存储管理类
 */
final class StorageManager {

    private String rootDir = null;

    /**
     * A .nomedia file tells Android's media scanner to skip this folder's contents.
     */
    protected static String NOMEDIA_FILE_NAME = ".nomedia";

    private static StorageManager instance;

    private StorageManager() {

    }

    public static synchronized StorageManager getInstance() {
        if (instance == null) {
            instance = new StorageManager();
        }
        return instance;
    }

    /**
     * The path is the type directory plus fileName. With mustExist, a missing file or a directory
     * at that path yields an empty string instead.
     */
    private String resolveFilePath(String fileName, StorageType type, boolean mustExist) {
        String filePath = getDirPath(type) + fileName;

        if (mustExist) {
            File file = new File(filePath);
            if (!file.exists() || file.isDirectory()) {
                filePath = ""; // 文件必须存在，这里直接返回空
            }
        }
        return filePath;
    }

    private void ensureDirectories() {
        File file = new File(rootDir);
        // A plain file at the root path would block creating the directories, so it is deleted
        // first.
        if (file.exists() && !file.isDirectory()) {
            file.delete();
        }

        boolean result = true;
        StorageType[] types = StorageType.values();
        for (StorageType type : types) {
            String path = rootDir + type.getStoragePath();
            File dir = new File(path);
            boolean exists = dir.exists();
            if (!exists) {
                exists = dir.mkdirs();
            }
            // result stays true only if every type directory exists, either already or just
            // created.
            result &= exists;
        }

        // The .nomedia marker is written only when all directories are in place. An IOException is
        // printed and otherwise ignored.
        if (result) {
            File noMedia = new File(rootDir + "/" + NOMEDIA_FILE_NAME);
            try {
                if (!noMedia.exists()) {
                    noMedia.createNewFile();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final String getDirPath(StorageType type) {
        return rootDir + type.getStoragePath();
    }

    public final String getFilePath(String fileName, StorageType type) {
        return resolveFilePath(fileName, type, false);
    }

    public final void init(Context context) {
        String path = null;
        if (!TextUtils.isEmpty(path)) { // path是完整的目录路径
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            if (file.exists() && !file.isFile()) {
                rootDir = null;
                if (!path.endsWith("/")) {
                    rootDir = path + "/";
                }
            }
        }

        // The fallback root is the external storage directory plus the package name, ending in a
        // slash so type paths can be appended.
        if (TextUtils.isEmpty(rootDir)) {
            rootDir = Environment.getExternalStorageDirectory().getPath() + "/" + context.getPackageName() + "/";
        }
        ensureDirectories();
    }

    public final String getExistingFilePath(String fileName, StorageType type) {
        // A null or empty name returns an empty string without touching the disk.
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        return resolveFilePath(fileName, type, true);
    }

    public final boolean isStorageAvailable() {
        boolean available = true;
        String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String storagePath = rootDir;
        // 如果存储路径起始于SD卡路径，则直接判断SD卡的状态
        if (storagePath.startsWith(externalStoragePath)) {
            available = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        }

        return available;
    }
}
