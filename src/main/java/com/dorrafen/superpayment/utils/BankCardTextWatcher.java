/*
 * Formats a card number field into groups of four digits separated by spaces. It also shows the
 * clear icon only while the field has text. The TextWatcher callbacks share state in call order:
 * beforeTextChanged resets the buffer and counts the old spaces, onTextChanged copies the new text
 * and decides whether to reformat, and afterTextChanged rebuilds the spacing and restores the
 * cursor.
 */
package com.dorrafen.superpayment.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 银行卡号输入时自动以4位为单位添加空格（光标位置自动调整）*
 */
public class BankCardTextWatcher implements TextWatcher {
    private EditText editText;
    private ImageView clearIcon;
    private int previousLength = 0;
    private int currentLength =0;
    /**
     * Also stops recursion: the setText in afterTextChanged re-enters onTextChanged while this is
     * true, and that call clears the flag instead of starting another reformat.
     */
    private boolean pendingFormat = false;
    private char[] charBuffer;
    private int cursorPosition = 0;
    private StringBuffer digits = new StringBuffer();
    private int spaceCount = 0;

    public BankCardTextWatcher(EditText editText,ImageView clearIcon) {
        super();
        this.editText = editText;
        this.clearIcon = clearIcon;
        this.clearIcon.setOnClickListener(new ClearClickListener(this));
    }

    final void clearInput(){
        editText.setText("");
        editText.requestFocus();
        clearIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (pendingFormat) {
            cursorPosition = editText.getSelectionEnd();
            for (int i = 0; i < digits.length(); ) {
                if (digits.charAt(i) == ' ') {
                    digits.deleteCharAt(i);
                } else {
                    i++;
                }
            }
            int count = 0;
            // Indices shift as spaces are inserted, so 4, 9, 14, 19 and 24 each land after four
            // digits: 123456789 becomes 1234 5678 9. Nothing is added after the 24th position.
            for (int i = 0; i < digits.length(); i++) {
                if (i == 4 || i == 9 || i == 14 || i == 19 || i == 24) {
                    digits.insert(i, ' ');
                    count++;
                }
            }
            // Typing a fifth digit into 1234 leaves the cursor at 5 with no old spaces. One space
            // now exists, so the cursor moves to 6, after 1234 5. Equal or fewer spaces leave it
            // where it was.
            if (count > spaceCount) {
                cursorPosition = cursorPosition + count - spaceCount;
            }
            this.charBuffer = new char[digits.length()];
            digits.getChars(0, digits.length(), charBuffer, 0);
            String str = digits.toString();
            if (cursorPosition > str.length()) {
                cursorPosition = str.length();
            } else if (cursorPosition < 0) {
                cursorPosition = 0;
            }
            editText.setText(str);
            Editable editable = editText.getText();
            Selection.setSelection(editable, cursorPosition);
            pendingFormat = false;
        }
        if (!editText.getText().toString().equals("")){
            clearIcon.setVisibility(View.VISIBLE);
        }else{
            clearIcon.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        previousLength = s.length();
        if (digits.length() > 0) {
            digits.delete(0, digits.length());
        }
        spaceCount = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') {
                spaceCount++;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        currentLength = s.length();
        digits.append(s.toString());
        // Text of three characters or fewer, or a replacement of equal length, is left
        // unformatted.
        if (currentLength != previousLength && currentLength > 3
                && !pendingFormat) {
            pendingFormat = true;
        } else {
            pendingFormat = false;
        }
    }

}
