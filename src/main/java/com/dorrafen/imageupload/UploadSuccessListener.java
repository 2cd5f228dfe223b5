/*
 * Parameterless callback that UploadCallback invokes from its onFailure handler.
 */
package com.dorrafen.imageupload;

public interface UploadSuccessListener {
    public void onUploadSuccess();
}
