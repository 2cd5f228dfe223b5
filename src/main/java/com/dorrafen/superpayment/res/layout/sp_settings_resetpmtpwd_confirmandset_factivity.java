/*
 * Builds in code the full-screen layout for entering a new payment password and typing it again.
 * It stacks a title bar, two white input rows split by a divider, a tip line with an icon, and a
 * full-width confirm button. Each input row is a horizontal LinearLayout of a fixed label, a
 * weighted password field and a clear icon that starts invisible. Resources are resolved by R id
 * through the Res helpers. The fields, icons and button get ids so the host can read the input,
 * toggle the icons and react to the button.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

/**
 * A stateless holder for one static factory; every getView call returns a fresh view tree.
 */
public class sp_settings_resetpmtpwd_confirmandset_factivity {
    
    
    // Builds the screen for entering and confirming the new payment password.
    public static View getView(Context context) {
        // The vertical root is filled by double-brace initializers, each configuring a child
        // before it is added in display order.
        return new LinearLayout(context, null){{
            setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            setBackgroundColor(ResColors.getColor(R.color.background));
            setOrientation(LinearLayout.VERTICAL);
            
            addView(new TitleBar(context, null){{
	        setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_titleBar_height)));
	        setId(R.id.sp_settings_resetpmtpwd_confirmandset_factivity_titlebar);
	        }});
            
            // In a row with the label, field and icon, the field gets whatever width the other two
            // leave. For example, a 360px row with a 100px label and a 48px icon leaves 212px for
            // the field.
            addView(new LinearLayout(context, null){{
	        setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height)));
	        ((LinearLayout.LayoutParams)getLayoutParams()).topMargin = ResDimens.getDimen(R.dimen.sp_margin);
	        setBackgroundColor(ResColors.getColor(R.color.white));
	        setOrientation(LinearLayout.HORIZONTAL);
	        
	        addView(new TextView(context, null){{
		        // -2 (WRAP_CONTENT) width sizes the label to its text. -1 height fills the row so
		        // gravity 16 (CENTER_VERTICAL) can center it.
		        setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
		        setGravity(16);
		        setText(ResStrings.getString(R.string.sp_settings_resetpmtpwd_confirmandset_newpwd_label));
		        if(ResColors.containsInColorStats(R.color.sp_textColor))setTextColor(ResColors.getColorStateList(R.color.sp_textColor)); else setTextColor(ResColors.getColor(R.color.sp_textColor));
		        // Only left padding is set; the field that follows adds its own left padding as
		        // the gap.
		        setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"),ResDimens.getPx("0"), ResDimens.getPx("0"));
		        }});
	    
	    addView(new EditText(context, null){{
		        // A zero width with weight 1 lets the field absorb all space left by the label and
		        // icon.
		        setLayoutParams(new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), -1));
		        ((LinearLayout.LayoutParams)getLayoutParams()).weight = 1;
		        setId(R.id.sp_settings_resetpmtpwd_confirmandset_factivity_newpwd_et);
		        // Clearing the background removes the platform's default EditText box or underline
		        // so the field blends into the white row.
		        setBackgroundDrawable(null);
		        setHint(ResStrings.getString(R.string.sp_password_setting_hing));
		        // The password variation masks typed characters. It is combined with
		        // TYPE_CLASS_TEXT because a variation only applies within its input class.
		        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		        setMaxLines(1);
		        setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
		        setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		        setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"),ResDimens.getPx("0"), ResDimens.getPx("0"));
		        }});
	    
	    // The clear icon wraps its drawable width. Layout gravity 16 centers it vertically within
	    // the row.
	    addView(new ImageView(context, null){{
		        setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
		        ((LinearLayout.LayoutParams)getLayoutParams()).gravity = 16;
		        setId(R.id.sp_settings_resetpmtpwd_confirmandset_factivity_newpwdclear_iv);
		        setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
		        // Visibility 4 is View.INVISIBLE. The icon keeps its space while hidden, so the
		        // field's width does not jump when the icon is shown.
		        setVisibility(4);
		        // Equal sp_margin_ss padding on all sides enlarges the icon's touch area beyond
		        // the drawable itself.
		        setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss),ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss));
		        }});
	    }});
            
            addView(new View(context, null){{
	        setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getPx("1dp")));
	        ((LinearLayout.LayoutParams)getLayoutParams()).leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
	        setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
	        }});
            
            // No orientation is set, and LinearLayout's default is horizontal, so this row uses
            // the same label, field and icon arrangement as the first.
            addView(new LinearLayout(context, null){{
	        setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height)));
	        setBackgroundColor(ResColors.getColor(R.color.white));
	        
	        addView(new TextView(context, null){{
		        setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
		        setGravity(16);
		        setText(ResStrings.getString(R.string.sp_settings_resetpmtpwd_confirmandset_repwd_label));
		        if(ResColors.containsInColorStats(R.color.sp_textColor))setTextColor(ResColors.getColorStateList(R.color.sp_textColor)); else setTextColor(ResColors.getColor(R.color.sp_textColor));
		        setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"),ResDimens.getPx("0"), ResDimens.getPx("0"));
		        }});
	    
	    addView(new EditText(context, null){{
		        setLayoutParams(new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), -1));
		        ((LinearLayout.LayoutParams)getLayoutParams()).weight = 1;
		        setId(R.id.sp_settings_resetpmtpwd_confirmandset_factivity_repwd_et);
		        setBackgroundDrawable(null);
		        setHint(ResStrings.getString(R.string.sp_settings_resetpmtpwd_confirmandset_repwd_hint));
		        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		        setMaxLines(1);
		        setHintTextColor(ResColors.getColor(R.color.sp_textColorHint));
		        setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
		        setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"),ResDimens.getPx("0"), ResDimens.getPx("0"));
		        }});
	    
	    // This is the clear icon for the second field, also invisible but space-reserving from the
	    // start.
	    addView(new ImageView(context, null){{
		        setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
		        setId(R.id.sp_settings_resetpmtpwd_confirmandset_factivity_repwdclear_iv);
		        setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_delete));
		        setVisibility(4);
		        setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss),ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss));
		        }});
	    }});
            
            // The tip wraps its content and is inset by sp_margin on the left and top. The
            // sp_ic_tip drawable sits to the left of the text, separated by sp_margin_ss.
            addView(new TextView(context, null){{
	        setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
	        ((LinearLayout.LayoutParams)getLayoutParams()).leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
	        ((LinearLayout.LayoutParams)getLayoutParams()).topMargin = ResDimens.getDimen(R.dimen.sp_margin);
	        setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin_ss));
	        setText(ResStrings.getString(R.string.sp_password_tip));
	        if(ResColors.containsInColorStats(R.color.sp_textColorLabel))setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel)); else setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
	        setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
	        setCompoundDrawablesWithIntrinsicBounds(ResDrawables.getDrawable(R.drawable.sp_ic_tip), null,null, null);
	        }});
            
            // The button spans the width minus sp_margin on each side. The larger sp_margin_xxx
            // top margin sets it apart from the tip.
            addView(new Button(context, null){{
	        setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height)));
	        ((LinearLayout.LayoutParams)getLayoutParams()).leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
	        ((LinearLayout.LayoutParams)getLayoutParams()).rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
	        ((LinearLayout.LayoutParams)getLayoutParams()).topMargin = ResDimens.getDimen(R.dimen.sp_margin_xxx);
	        setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
	        // The button text is white, from the state-list form when one is registered and
	        // otherwise the plain color.
	        if(ResColors.containsInColorStats(R.color.white))setTextColor(ResColors.getColorStateList(R.color.white)); else setTextColor(ResColors.getColor(R.color.white));
	        setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_xx));
	        // The id lets the host attach the confirm action to this button.
	        setId(R.id.sp_settings_resetpmtpwd_confirmandset_factivity_next_btn);
	        setText(ResStrings.getString(R.string.sp_ok));
	        }});
        }};
    }
}
