/*
 * Turns an activity result into an image File for a caller-supplied listener. Request 191 resolves
 * the returned URI to a file path through the MediaStore. It then either writes a compressed copy
 * (at most 800x400, 100 KiB) into a new timestamped temp file in the pictures folder, or passes
 * the source itself to resultListener. Request 192 compresses the file at the static lastPhotoPath
 * in place when compression is on and passes it to listener. Both need RESULT_OK; other codes are
 * ignored.
 */
package com.dorrafen.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImagePicker {

    private Fragment fragment;
    /**
     * Receives the request-192 file, while resultListener receives the request-191 output; a null
     * listener means that result is not delivered.
     */
    private FileCallback listener;
    private ImageResultListener resultListener;
    private boolean compressEnabled = true;
    private Context context;

    public ImagePicker(Fragment fragment, FileCallback listener, ImageResultListener resultListener, Context context) {
        this(fragment, listener, resultListener, true, context);
    }

    public ImagePicker(Fragment fragment, FileCallback listener, ImageResultListener resultListener,
                       boolean compressEnabled, Context context) {
        this.fragment = fragment;
        this.listener = listener;
        this.resultListener = resultListener;
        this.compressEnabled = compressEnabled;
        this.context = context;
    }

    @SuppressLint("SimpleDateFormat")
    private File createImageFile() throws IOException {
        // With no usable directory, for example when storage is not mounted, null is returned and
        // no file is created.
        File storageDir = getPicturesDir(context);
        if (storageDir == null) {
            return null;
        }

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        // createTempFile inserts random characters between prefix and suffix, so two picks within
        // the same second still get distinct files.
        File image = File.createTempFile(imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
        );

        // Remember the path; the camera result reads it back
        lastPhotoPath = image.getAbsolutePath();

        return image;
    }

    private File getPicturesDir(Context context) {
        File storageDir = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

            storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);


            // Falls back to an app-named folder under the external root when the public pictures
            // folder is missing or not writable, creating it if needed.
            if (storageDir == null || !storageDir.exists() || !storageDir.canWrite()) {
                storageDir = new File(Environment.getExternalStorageDirectory(), "data/data/" + context.getPackageName() + "images");
                if (!storageDir.exists()) {
                    storageDir.mkdirs();
                }
            }
        }
        return storageDir;
    }

    /**
     * Static, so it is shared by every ImagePicker; it is assigned only in createImageFile and
     * read by the request-192 branch.
     */
    private static String lastPhotoPath;

    private File getFileFromContentUri(Uri uri) {
        String filePath = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {

            // Only the DATA column, the file path, is requested, and only the first row is read;
            // an empty cursor leaves filePath null.
            String[] projection = {MediaStore.Images.Media.DATA};

            Cursor cursor = context.getContentResolver().query(
                    uri, projection, null, null, null);

            if (cursor.moveToFirst()) {
                filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }

            cursor.close();
        }

        return filePath == null ? null : new File(filePath);
    }

    private File getFileFromFileUri(Uri uri) {
        String filePath = null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // The encoded path is decoded before matching so escaped characters compare equal to
            // the stored DATA values.
            filePath = uri.getEncodedPath();
            if (filePath != null) {
                filePath = Uri.decode(filePath);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                    .append(MediaStore.Images.ImageColumns.DATA)
                    .append("=?")
                    .append(")");
                // When no row matches, the loop body never runs and the decoded path itself is
                // returned; with several rows, the last row wins.
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID,
                                MediaStore.Images.ImageColumns.DATA},
                        buff.toString(), new String[]{filePath}, null);
                int index = 0;
                int dataIdx = 0;
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    filePath = cur.getString(dataIdx);
                }
                cur.close();
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    System.out.println("temp uri is :" + u);
                }

            }
        }
        return filePath == null ? null : new File(filePath);
    }

    /**
     * Dispatches on the URI scheme; any scheme other than file or content returns null.
     */
    public File getFileFromUri(Uri uri) {
        File ret = null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            ret = getFileFromFileUri(uri);
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ret = getFileFromContentUri(uri);
        }
        return ret;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (191 == requestCode && Activity.RESULT_OK == resultCode) {
            // get from album,
            // content://media/external/images/media/173029
            if (data != null) {
                try {
                    Uri originalUri = data.getData();
                    File source = getFileFromUri(originalUri);

                    // A URI that does not resolve to a path delivers nothing and raises no error.
                    if (source != null) {
                        File output = createImageFile();
                        // With compression on, output is a new copy and source is left untouched;
                        // with it off, the caller gets the source file itself.
                        if (compressEnabled) {
                            ImageCompressor.compressFile(source, output, 800, 400);
                        } else {
                            output = source;
                        }

                        if (resultListener != null) {
                            resultListener.onImage(output);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (192 == requestCode && Activity.RESULT_OK == resultCode) {
            // get from camera
            if (compressEnabled) {
                // This overwrites the photo file in place with the 800x400-bounded, 100 KiB JPEG
                // before the listener sees it.
                ImageCompressor.compress(new File(lastPhotoPath), 800, 400);
            }
            if (listener != null) {
                listener.onFile(new File(lastPhotoPath));
            }
        }
    }


}
