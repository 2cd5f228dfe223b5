/*
 * Stand-in for the chat SDK's ThumbnailsUtil (not served): where a photo's thumbnail is: its thumbnail file when that exists, else the photo's id in the
 * media store.
 */
package com.qiyukf.nim.uikit.common.media.picker.util;

import android.text.TextUtils;

import java.io.File;

public final class ThumbnailsUtil {
    public static String getThumbnailPath(int imageId, String thumbPath) {
        if (!TextUtils.isEmpty(thumbPath) && new File(thumbPath).exists()) {
            return "file://" + thumbPath;
        }
        return "content://media/external/images/media/" + imageId;
    }
}
