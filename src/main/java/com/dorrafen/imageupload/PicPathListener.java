/*
 * Receives the picture path string returned by a successful image upload.
 */
package com.dorrafen.imageupload;

public interface PicPathListener {
    /**
     * 上传成功
     */
    public void onPicPath(String jsonParam);
}
