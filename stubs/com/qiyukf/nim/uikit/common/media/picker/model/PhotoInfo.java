/*
 * Stand-in for the chat SDK's PhotoInfo (not served): one photo of the device's gallery, and whether it is chosen.
 */
package com.qiyukf.nim.uikit.common.media.picker.model;

import java.io.Serializable;

public class PhotoInfo implements Serializable {
    private int imageId;
    private String absolutePath;
    private String thumbPath;
    private boolean choose;

    public PhotoInfo(int imageId, String absolutePath, String thumbPath) {
        this.imageId = imageId;
        this.absolutePath = absolutePath;
        this.thumbPath = thumbPath;
    }

    public int getImageId() {
        return imageId;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
