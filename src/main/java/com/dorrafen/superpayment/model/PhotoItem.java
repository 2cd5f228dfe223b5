package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * One photo of the device gallery, by file path.
 */
public class PhotoItem implements Serializable {
    private String path;

    /**
     * Leaves path null until setPath is called.
     */
    public PhotoItem() {
    }

    public PhotoItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
