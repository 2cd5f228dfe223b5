/*
 * Keeps the right compound drawable in step with the text: the field registers itself as its own
 * TextWatcher, and after each change updateIcon shows the icon when there is text and removes it
 * when empty. A touch that ends inside the right padding area while the icon shows clears the
 * text, which in turn triggers afterTextChanged and hides the icon.
 */
package com.dorrafen.superpayment.ui.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResDrawables;

/**
 * Text field with a delete icon at its right end while it holds text; a tap on the icon clears it.
 */
public class DeleteEditText extends EditText implements TextWatcher {
    private Drawable deleteIcon;

    public DeleteEditText(Context context) {
        this(context, null);
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        deleteIcon = ResDrawables.getDrawable(R.drawable.sp_ic_delete);
        if (deleteIcon != null) {
            // Drawables passed to setCompoundDrawables need bounds, or the icon draws with zero
            // size.
            deleteIcon.setBounds(0, 0, deleteIcon.getIntrinsicWidth(), deleteIcon.getIntrinsicHeight());
        }
        addTextChangedListener(this);
        updateIcon();
    }

    private void updateIcon() {
        Drawable[] d = getCompoundDrawables();
        // Keeps the left, top and bottom drawables as they are and swaps only the right one.
        setCompoundDrawables(d[0], d[1], length() > 0 ? deleteIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the drawable width, so an x past width minus it means the
        // touch ended on the icon.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateIcon();
    }
}
