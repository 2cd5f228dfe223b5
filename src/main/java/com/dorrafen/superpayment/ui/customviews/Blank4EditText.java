/*
 * EditText that keeps its text in space-separated groups of four characters and remembers the text
 * without spaces in value. A TextWatcher rewrites the text after each change that leaves more than
 * four characters. Calling setText from inside the watcher fires the watcher again, and the
 * comparison with value ends that second pass. getValue returns the stored text, and setValue
 * skips setText when the new text already equals it.
 */
package com.dorrafen.superpayment.ui.customviews;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class Blank4EditText extends EditText
{

    public Blank4EditText(Context context)
    {
        super(context);
        init();
    }

    public Blank4EditText(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        init();
    }

    private void init()
    {
        // Regroups the entered characters into blocks of four separated by spaces
        addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable)
            {
                if(editable.length() <= 4)
                {
                    // Four characters or fewer need no grouping, so value holds the text exactly
                    // as it is.
                    value = editable.toString();
                } else
                {
                    // Spaces are stripped first, so the old separators never count as characters
                    // when the groups are rebuilt.
                    String stripped = editable.toString().replace(" ", "");
                    // The text is rebuilt only when its characters changed; this check is what
                    // stops the setText below from triggering itself without end.
                    if(!stripped.equals(value))
                    {
                        StringBuilder stringbuilder = new StringBuilder();
                        // Example: "1234567890" gives fullGroups 2 and rest 2, and the builder
                        // produces "1234 5678 90".
                        int fullGroups = stripped.length() / 4;
                        for(int j = 0; j < fullGroups; j++)
                        {
                            if(j != 0)
                                stringbuilder.append(" ");
                            stringbuilder.append(stripped.substring(j * 4, (j + 1) * 4));
                        }

                        int rest = stripped.length() % 4;
                        if(rest != 0)
                        {
                            // The last, partial group is added only when the length is not a
                            // multiple of four, so the text never ends in a space.
                            stringbuilder.append(" ");
                            stringbuilder.append(stripped.substring(fullGroups * 4));
                        }
                        value = stripped;
                        setText(stringbuilder);
                        // setText would otherwise leave the cursor at the start, so it is moved to
                        // the end of the new text.
                        setSelection(getText().length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
            {
            }

            @Override
            public void onTextChanged(CharSequence charsequence, int i, int j, int k)
            {
            }
        }
);
    }

    /**
     * Returns the text without spaces once more than four characters are present, the raw text at
     * four or fewer, and null before any change.
     */
    public String getValue()
    {
        return value;
    }

    public void setValue(CharSequence charsequence)
    {
        // String.equals is false for any CharSequence that is not a String, so such input always
        // reaches setText, and the watcher then regroups it.
        if(value == null || !value.equals(charsequence))
            setText(charsequence);
    }

    /**
     * Stays null until the watcher first runs.
     */
    String value;
}
