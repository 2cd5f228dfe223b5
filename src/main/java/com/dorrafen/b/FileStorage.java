/*
 * Persists single Java-serializable objects as files named by cache key inside a directory.
 * write() serializes the object, turns the bytes into text with BinaryCodec and writes that text
 * to the file. read() reads the first line back, decodes it and deserializes it. The other helpers
 * check, delete or clear those files. Each per-key method goes through resolveFile, which creates
 * the directory on first use.
 */
package com.dorrafen.b;

import android.text.TextUtils;

import com.dorrafen.d.BinaryCodec;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;

/**
 * 用于从文件存储和读取 object 对象的工具
 */
public class FileStorage {

    /**
     * 读取对象
     *
     * @param directory 文件夹位置
     * @param cacheKey  缓存的 key
     * @param <T>       T 对象的类型
     * @return 缓存值
     * @throws Exception errors
     */
    public static <T> T read(File directory, String cacheKey) throws Exception {
        // Stays null when the file is missing, is not a plain file or holds no text.
        T mResult = null;
        File mCacheFile = FileStorage.resolveFile(directory, cacheKey);
        if (mCacheFile != null && mCacheFile.exists() && mCacheFile.isFile()) {
            // 读取序列化数据
            BufferedReader mBufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(mCacheFile)));
            String mSerializedData = null;
            try {
                // Only the first line is read, through the same platform default charset that
                // write() uses, so the round trip relies on the encoded text holding no line
                // break.
                mSerializedData = mBufferedReader.readLine();
            } finally {
                mBufferedReader.close();
            }
            if (mSerializedData != null && !"".equals(mSerializedData)) {
                // 反序列化
                byte[] mDatas = BinaryCodec.decode(mSerializedData.toCharArray());
                ObjectInputStream mObjectInputStream = new ObjectInputStream(new ByteArrayInputStream(mDatas));
                try {
                    // The cast is unchecked; a stored object of another type surfaces as
                    // ClassCastException where the caller uses the result.
                    @SuppressWarnings("unchecked")
                    T mObject = (T) mObjectInputStream.readObject();
                    mResult = mObject;
                } finally {
                    mObjectInputStream.close();
                }
            }
        }
        return mResult;
    }

    /**
     * 写入对象
     *
     * @param directory 文件夹位置
     * @param cacheKey  缓存的 key
     * @param object    要缓存的 object
     * @throws IOException io exception
     */
    public static void write(File directory, String cacheKey, Object object) throws IOException {
        // An empty key or a null object makes the call do nothing, leaving any existing file as it
        // was.
        if (!TextUtils.isEmpty(cacheKey) && object != null) {
            File mCacheFile = FileStorage.resolveFile(directory, cacheKey);
            ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream mObjectOutputStream = new ObjectOutputStream(mByteArrayOutputStream);
            try {
                mObjectOutputStream.writeObject(object);
            } finally {
                mObjectOutputStream.flush();
                mObjectOutputStream.close();
            }

            // Read only after the object stream is flushed and closed, so the buffer holds the
            // complete serialized form.
            String serializedData = BinaryCodec.encode(mByteArrayOutputStream.toByteArray());
            // FileOutputStream truncates an existing file, so each write replaces the previous
            // value.
            OutputStreamWriter mOutputStreamWriter = new OutputStreamWriter(new FileOutputStream(mCacheFile));
            try {
                mOutputStreamWriter.write(serializedData);
            } finally {
                mOutputStreamWriter.flush();
                mOutputStreamWriter.close();
            }
        }
    }

    /**
     * 清理文件夹
     *
     * @param directory 文件夹位置
     * @return state
     */
    public static boolean clearDirectory(File directory) {
        File[] mFiles = directory.listFiles();
        if (mFiles != null && mFiles.length > 0) {
            for (File mFile : mFiles) {
                if (mFile != null && mFile.isFile()) {
                    mFile.delete();
                }
            }
        }
        // Returns true even when listing fails or a delete doesn't succeed.
        return true;
    }

    /**
     * 删除缓存
     *
     * @param directory 文件夹位置
     * @param cacheKey  缓存文件的 key
     * @return 是否被删除
     */
    public static boolean delete(File directory, String cacheKey) {
        File mFile = FileStorage.resolveFile(directory, cacheKey);
        if (mFile != null && mFile.exists() && mFile.isFile()) {
            // Reports whether the file was actually deleted; a missing key or a directory entry
            // gives false.
            return mFile.delete();
        } else {
            return false;
        }
    }

    /**
     * 是否存在缓存
     *
     * @param directory 文件夹所在地址
     * @param cacheKey  缓存文件的 key
     * @return 缓存文件是否存在
     */
    public static boolean exists(File directory, String cacheKey) {
        File mFile = FileStorage.resolveFile(directory, cacheKey);
        return mFile != null && mFile.exists() && mFile.isFile();
    }

    /**
     * 解析文件
     */
    public static File resolveFile(File directory, String fileName) {
        // Because the directory is created here, even exists() and delete() may create it.
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return new File(directory, fileName);
    }
}
