/*
 * Stand-in for the chat SDK's CheckboxImageView (not served): the picker's check mark on a photo.
 */
package com.qiyukf.nim.uikit.common.media.picker.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CheckboxImageView extends ImageView {
    private boolean checked;

    public CheckboxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setImageResource(checked ? com.qiyukf.unicorn.R.drawable.ysf_picker_checked : com.qiyukf.unicorn.R.drawable.ysf_picker_unchecked);
    }

    public boolean isChecked() {
        return checked;
    }
}
