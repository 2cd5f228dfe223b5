/*
 * Input filter for amount fields that accepts only digits and dots, limits the value to two
 * decimal places and keeps it at or below Integer.MAX_VALUE.
 */
package com.dorrafen.superpayment.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {

  Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");
  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    String inputStr = source.toString();
    String destStr = dest.toString();
    if(TextUtils.isEmpty(inputStr)){
      return "";
    }
    Matcher m = numberPattern.matcher(source);
    if(destStr.contains(".")){
      if(!m.matches()){
        return "";
      }
      if(".".equals(source)){
        return "";
      }
      // Once the edit end is more than two places past the existing dot, the replaced span is
      // returned unchanged. For example, with 1.23 and the dot at 1, an edit at 4 gives 3, so a
      // third decimal is refused.
      if(dend - destStr.indexOf(".") > 2)
      {
        return dest.subSequence(dstart, dend);
      }

    }else{
      if(!m.matches()){
        return "";
      }
      // A dot typed into an empty field is turned into 0.
      if(".".equals(source) && TextUtils.isEmpty(destStr)){
        return "0.";
      }
    }

    // The check appends the input to the end of the current text, whatever the caret position. A
    // result above Integer.MAX_VALUE keeps the old text.
    if(Double.parseDouble(destStr + inputStr) > Integer.MAX_VALUE){
      return dest.subSequence(dstart, dend);
    }else{
      return dest.subSequence(dstart, dend) + inputStr;
    }
  }

}
