/*
 * Stand-in for the chat SDK's PhotoFolderInfo (not served): one gallery folder: its name, cover photo and photos.
 */
package com.qiyukf.nim.uikit.common.media.picker.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoFolderInfo implements Serializable {
    private final String folderName;
    private final List<PhotoInfo> photoList = new ArrayList<>();

    public PhotoFolderInfo(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderName() {
        return folderName;
    }

    public List<PhotoInfo> getPhotoList() {
        return photoList;
    }

    private PhotoInfo cover() {
        return photoList.isEmpty() ? null : photoList.get(0);
    }

    public int getImageId() {
        return cover() == null ? 0 : cover().getImageId();
    }

    public String getThumbPath() {
        return cover() == null ? null : cover().getThumbPath();
    }

    public String getAbsolutePath() {
        return cover() == null ? null : cover().getAbsolutePath();
    }
}
