/*
 * Stand-in for the chat SDK's PickerImageFragment (not served): the photo picker's grid page; its host is told of each photo (de)selected.
 */
package com.qiyukf.nim.uikit.common.media.picker.fragment;

import com.qiyukf.nim.uikit.common.media.picker.model.PhotoInfo;

public class PickerImageFragment {
    public interface OnPhotoSelectClickListener {
        void onPhotoSelectClick(PhotoInfo photo);
    }
}
