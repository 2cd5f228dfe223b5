/*
 * Stand-in for the chat SDK's FileUtil (not served): file name helpers.
 */
package com.qiyukf.nimlib.util;

public final class FileUtil {
    /** "a/b.JPG" gives "JPG"; no dot gives "". */
    public static String getExtension(String path) {
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        return dot > slash ? path.substring(dot + 1) : "";
    }
}
