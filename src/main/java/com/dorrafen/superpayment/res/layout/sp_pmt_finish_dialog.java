/*
 * Builds a payment-finish dialog's content view in code instead of inflating XML: a vertical
 * LinearLayout holding a text label and three CheckBoxes styled as full-width buttons. Each
 * CheckBox gets a resource ID, so the caller finds it with findViewById on the returned view and
 * attaches its own listeners. Dimensions, drawables, strings and colours come from the Res* helper
 * classes.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;

public class sp_pmt_finish_dialog {  

	  /**
	   * Creates fresh views on every call and keeps no state between calls.
	   */
	  public static View getView(Context context) {  

	   LinearLayout rootLayout = new LinearLayout(context,null);  
	   // The width is 300dp converted to pixels; -2 is WRAP_CONTENT, so the height follows the
	   // children.
	   rootLayout.setLayoutParams(new FrameLayout.LayoutParams(ResDimens.getPx("300dp"),-2));  
	   rootLayout.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_paydialog));  
	   rootLayout.setOrientation(LinearLayout.VERTICAL);  
	     
	   TextView labelView = new TextView(context,null);  
	   // -1 is MATCH_PARENT, so the label spans the dialog width minus sp_margin_x on each side.
	   LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,-2);  
	   params.setMargins(ResDimens.getDimen(R.dimen.sp_margin_x),ResDimens.getDimen(R.dimen.sp_margin_x),ResDimens.getDimen(R.dimen.sp_margin_x),ResDimens.getDimen(R.dimen.sp_margin_x));  
	   labelView.setLayoutParams(params);  
	   labelView.setText(ResStrings.getString(R.string.sp_pmt_finish_dialog_label));  
	   // A colour resource may be a state list or a plain colour; the state list is used when
	   // ResColors reports one, otherwise the single colour is applied.
	   if(ResColors.containsInColorStats(R.color.sp_textColor)){
		   labelView.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
	   }else{
		   labelView.setTextColor(ResColors.getColor(R.color.sp_textColor));
	   }
	   rootLayout.addView(labelView);  
	     
	   CheckBox rightNowBox = new CheckBox(context,null);  
	   LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1,-2);  
	   // Only horizontal margins are set, so this box sits directly under the label's bottom
	   // margin.
	   params2.setMargins(ResDimens.getDimen(R.dimen.sp_margin_xx),0,ResDimens.getDimen(R.dimen.sp_margin_xx),0);  
	   rightNowBox.setLayoutParams(params2);  
	   // Removing the button drawable hides the check mark, leaving the background and text colour
	   // as the only visible sign of state.
	   rightNowBox.setButtonDrawable(null);  
	   rightNowBox.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_selector_payfinish));  
	   if(ResColors.containsInColorStats(R.color.sp_selector_color_bindcard)){
		   rightNowBox.setTextColor(ResColors.getColorStateList(R.color.sp_selector_color_bindcard));
	   }else{
		   rightNowBox.setTextColor(ResColors.getColor(R.color.sp_selector_color_bindcard));
	   }
	   rightNowBox.setId(R.id.sp_pmt_finish_dialog_rightnow_btn);  
	   // This is the only box checked at the start; nothing here links the three boxes, so
	   // checking another does not uncheck this one.
	   rightNowBox.setChecked(true);  
	   rightNowBox.setGravity(Gravity.CENTER);  
	   // The three box labels are literal strings rather than ResStrings lookups.
	   rightNowBox.setText("马上开通");  
	     
	   rootLayout.addView(rightNowBox);  
	     
	   CheckBox neverBox = new CheckBox(context,null);  
	   LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(-1,-2);  
	   // The top margin sp_margin separates this box from the one above.
	   params4.setMargins(ResDimens.getDimen(R.dimen.sp_margin_xx),ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getDimen(R.dimen.sp_margin_xx),0);  
	   neverBox.setLayoutParams(params4);  
	   neverBox.setButtonDrawable(null);  
	   neverBox.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_selector_payfinish));  
	   if(ResColors.containsInColorStats(R.color.sp_selector_color_bindcard)){
		   neverBox.setTextColor(ResColors.getColorStateList(R.color.sp_selector_color_bindcard));
	   }else{
		   neverBox.setTextColor(ResColors.getColor(R.color.sp_selector_color_bindcard));
	   }
	   neverBox.setId(R.id.sp_pmt_finish_dialog_nerver_btn);  
	   neverBox.setGravity(Gravity.CENTER);  
	   neverBox.setText("不再提醒");  
	     
	   rootLayout.addView(neverBox);  
	     
	   CheckBox nextTimeBox = new CheckBox(context,null);  
	   LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(-1,-2);  
	   // Unlike the other two boxes, this one also has a bottom margin, which spaces it from the
	   // bottom edge of the layout.
	   params5.setMargins(ResDimens.getDimen(R.dimen.sp_margin_xx),ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getDimen(R.dimen.sp_margin_xx),ResDimens.getDimen(R.dimen.sp_margin));  
	   nextTimeBox.setLayoutParams(params5);  
	   nextTimeBox.setButtonDrawable(null);  
	   nextTimeBox.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_selector_payfinish));  
	   if(ResColors.containsInColorStats(R.color.sp_selector_color_bindcard)){
		   nextTimeBox.setTextColor(ResColors.getColorStateList(R.color.sp_selector_color_bindcard));
	   }else{
		   nextTimeBox.setTextColor(ResColors.getColor(R.color.sp_selector_color_bindcard));
	   }
	   nextTimeBox.setId(R.id.sp_pmt_finish_nexttime_btn);  
	   nextTimeBox.setGravity(Gravity.CENTER);  
	   nextTimeBox.setText("下次提醒");  
	     
	   rootLayout.addView(nextTimeBox);  
	     
	   // The view is returned without a parent, so the caller must attach it.
	   return rootLayout;  

	  }  

	}
