/*
 * Shows an ImageView clear button only while an EditText has text, and empties the field when the
 * button is tapped. Visibility changes arrive through afterTextChanged, so the caller must also
 * register this watcher on the EditText. Until the first edit, the button keeps whatever
 * visibility the layout gave it.
 */
package com.dorrafen.superpayment.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class ClearableTextWatcher implements TextWatcher{
    private EditText editText;
    private ImageView clearButton;

    public ClearableTextWatcher(EditText editText, ImageView clearButton){
        this.editText = editText;
        this.clearButton = clearButton;

        // If either view is null, no click handler is set and afterTextChanged does nothing.
        if(this.clearButton != null && this.editText != null){
            this.clearButton.setOnClickListener(new ClearClickListener2(this));
        }
    }

    final void clearText(){
        editText.setText("");
        editText.requestFocus();
    }
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void afterTextChanged(Editable s) {
        if(editText != null && clearButton != null){
            boolean empty = editText.getText().toString().equals("");
            if(!empty){
                clearButton.setVisibility(View.VISIBLE);
            }else{
                clearButton.setVisibility(View.INVISIBLE);
            }
        }
    }
}
