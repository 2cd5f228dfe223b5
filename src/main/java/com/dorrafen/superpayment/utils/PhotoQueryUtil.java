/*
 * Asks the media store's external images for one column, the DATA path, sorted by date added with
 * the newest first, and wraps each row's path in a PhotoItem in that order.
 */
package com.dorrafen.superpayment.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.dorrafen.superpayment.model.PhotoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's photos, newest first, from the media store.
 */
public class PhotoQueryUtil {

    public static List<PhotoItem> queryPhotos(Context context) {
        List<PhotoItem> photos = new ArrayList<PhotoItem>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor gives an empty list, and the finally closes the cursor even when building
        // a row throws.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    photos.add(new PhotoItem(cursor.getString(0)));
                }
            } finally {
                cursor.close();
            }
        }
        return photos;
    }
}
