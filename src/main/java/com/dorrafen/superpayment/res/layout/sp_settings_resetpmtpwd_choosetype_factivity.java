/*
 * Builds in code, with no XML inflation, the full-screen vertical layout for choosing how to reset
 * the payment password. It stacks a title bar, four white text rows with a right arrow, thin
 * dividers inside each pair of rows, and a hint-colored text anchored at the bottom. Every color,
 * size, string and drawable is read by R id through ResColors, ResDimens, ResStrings and
 * ResDrawables. Children are added in display order because the vertical LinearLayout stacks them
 * top to bottom. Interactive rows and the bottom text get ids so they can be found with
 * findViewById.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

/**
 * Holds only a static factory and keeps no state, so each getView call builds a new, independent
 * view tree.
 */
public class sp_settings_resetpmtpwd_choosetype_factivity {
    
    
    // Builds the screen for choosing how to reset the payment password.
    public static View getView(Context context) {
        // Each double-brace block is an anonymous subclass whose instance initializer runs right
        // after the constructor. The view is therefore fully configured before addView receives
        // it.
        return new LinearLayout(context, null){{
            // -1 is MATCH_PARENT for both width and height, so the root fills whatever frame it is
            // placed in.
            setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            setBackgroundColor(ResColors.getColor(R.color.background));
            setOrientation(LinearLayout.VERTICAL);
            
            // The title bar's height comes from sp_titleBar_height. Its id lets the host look it
            // up and set its contents.
            addView(new TitleBar(context, null){{
	        setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_titleBar_height)));
	        setId(R.id.sp_settings_resetpmtpwd_choosetype_factivity_titlebar);
	        }});
            
            // The top margin separates the first group of rows from the title bar. Gravity 16 is
            // Gravity.CENTER_VERTICAL, which centers the label within the fixed sp_item_height.
            addView(new TextView(context, null){{
	        setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height)));
	        ((LinearLayout.LayoutParams)getLayoutParams()).topMargin = ResDimens.getDimen(R.dimen.sp_margin);
	        setId(R.id.sp_settings_resetpmtpwd_choosetype_factivity_resetpwd_rl);
	        setBackgroundColor(ResColors.getColor(R.color.white));
	        setGravity(16);
	        setText(ResStrings.getString(R.string.sp_settings_resetpmtpwd_choosetype_resetpwd_label));
	        // If sp_textColor is registered as a color state list, the state-list form is applied;
	        // otherwise the single color value is used.
	        if(ResColors.containsInColorStats(R.color.sp_textColor))setTextColor(ResColors.getColorStateList(R.color.sp_textColor)); else setTextColor(ResColors.getColor(R.color.sp_textColor));
	        setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize));
	        setCompoundDrawablesWithIntrinsicBounds(null, null,ResDrawables.getDrawable(R.drawable.sp_ic_arrow_right), null);
	        // Padding is horizontal only, so the text and the right-hand arrow are inset by
	        // sp_margin while vertical centering is left to gravity.
	        setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"),ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
	        }});
            
            // A 1px divider. Its left margin of sp_margin lines it up with the row text rather
            // than the screen edge.
            addView(new View(context, null){{
	        setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getPx("1px")));
	        ((LinearLayout.LayoutParams)getLayoutParams()).leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
	        setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
	        }});
            
            // This row has no top margin, so it sits directly under the divider and forms one
            // group with the row above.
            addView(new TextView(context, null){{
	        setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height)));
	        setId(R.id.sp_settings_resetpmtpwd_choosetype_factivity_retrieve_rl);
	        setBackgroundColor(ResColors.getColor(R.color.white));
	        setGravity(16);
	        setText(ResStrings.getString(R.string.sp_settings_retrievepmtpwd));
	        if(ResColors.containsInColorStats(R.color.sp_textColor))setTextColor(ResColors.getColorStateList(R.color.sp_textColor)); else setTextColor(ResColors.getColor(R.color.sp_textColor));
	        setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize));
	        setCompoundDrawablesWithIntrinsicBounds(null, null,ResDrawables.getDrawable(R.drawable.sp_ic_arrow_right), null);
	        setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"),ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
	        }});
            
            // The top margin opens a second group of rows, visually separate from the first.
            addView(new TextView(context, null){{
	        setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height)));
	        ((LinearLayout.LayoutParams)getLayoutParams()).topMargin = ResDimens.getDimen(R.dimen.sp_margin);
	        setId(R.id.sp_settings_resetpmtpwd_choosetype_factivity_nonpmtpwd_rl);
	        setBackgroundColor(ResColors.getColor(R.color.white));
	        setGravity(16);
	        setText(ResStrings.getString(R.string.sp_settings_resetpmtpwd_choosetype_nonpmtpwd_label));
	        if(ResColors.containsInColorStats(R.color.sp_textColor))setTextColor(ResColors.getColorStateList(R.color.sp_textColor)); else setTextColor(ResColors.getColor(R.color.sp_textColor));
	        setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
	        setCompoundDrawablesWithIntrinsicBounds(null, null,ResDrawables.getDrawable(R.drawable.sp_ic_arrow_right), null);
	        setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"),ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
	        }});
            
            addView(new View(context, null){{
	        setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getPx("1px")));
	        ((LinearLayout.LayoutParams)getLayoutParams()).leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
	        setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
	        }});
            
            addView(new TextView(context, null){{
	        setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height)));
	        setId(R.id.sp_settings_resetpmtpwd_choosetype_factivity_fingerprint_rl);
	        setBackgroundColor(ResColors.getColor(R.color.white));
	        setGravity(16);
	        setText(ResStrings.getString(R.string.sp_settings_resetpmtpwd_choosetype_fingerprint_label));
	        if(ResColors.containsInColorStats(R.color.sp_textColor))setTextColor(ResColors.getColorStateList(R.color.sp_textColor)); else setTextColor(ResColors.getColor(R.color.sp_textColor));
	        setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize));
	        // Visibility 8 is View.GONE: the row is hidden and takes no space until it is made
	        // visible through its id.
	        setVisibility(8);
	        setCompoundDrawablesWithIntrinsicBounds(null, null,ResDrawables.getDrawable(R.drawable.sp_ic_arrow_right), null);
	        setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"),ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
	        }});
            
            addView(new TextView(context, null){{
	        // A zero height with weight 1 gives this view all leftover vertical space, which
	        // pushes its text to the bottom of the screen.
	        setLayoutParams(new LinearLayout.LayoutParams(-1, ResDimens.getPx("0dp")));
	        ((LinearLayout.LayoutParams)getLayoutParams()).bottomMargin = ResDimens.getDimen(R.dimen.sp_margin_s);
	        ((LinearLayout.LayoutParams)getLayoutParams()).weight = 1;
	        setId(R.id.sp_settings_resetpmtpwd_chosetype_version_tv);
	        // Gravity 81 is BOTTOM (80) | CENTER_HORIZONTAL (1), placing the text at bottom
	        // center, just above the sp_margin_s bottom margin.
	        setGravity(81);
	        // No text is set here, so the view stays empty until text is assigned through its id.
	        if(ResColors.containsInColorStats(R.color.sp_textColorHint))setTextColor(ResColors.getColorStateList(R.color.sp_textColorHint)); else setTextColor(ResColors.getColor(R.color.sp_textColorHint));
	        }});
        }};
    }
}
