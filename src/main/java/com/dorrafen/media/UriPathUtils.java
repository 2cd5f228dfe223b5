/*
 * Returns a filesystem path for a Uri: file Uris give their path, content Uris the media store's
 * data column of the first row, and anything else gives null.
 */
package com.dorrafen.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a picked image's Uri: file: Uris directly, content: Uris through the
 * media store's data column.
 */
public final class UriPathUtils {

    private UriPathUtils() {
    }

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Only the data column is asked for, so getString(0) reads it.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // The value can itself be null when the provider has no path for the row.
                        return cursor.getString(0);
                    }
                } finally {
                    // Closed in finally, so the cursor is released on the return above too.
                    cursor.close();
                }
            }
        }
        // Reached for other schemes, a null cursor or an empty result.
        return null;
    }
}
