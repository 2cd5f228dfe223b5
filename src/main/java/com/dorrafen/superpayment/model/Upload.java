package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * Result of an image upload: the stored picture path.
 */
public class Upload implements Serializable {
    /**
     * Stored picture path; null until the response sets it.
     */
    private String picPath;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
