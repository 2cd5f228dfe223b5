/*
 * Holds the single NosUploadManager, created when this class first loads.
 */
package com.qiyukf.nimlib.h.a.upload;

final class InstanceHolder {

    static NosUploadManager instance = new NosUploadManager((byte) 0);
}
