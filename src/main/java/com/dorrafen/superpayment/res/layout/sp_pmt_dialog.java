/*
 * Builds the content of a payment password dialog, stacked vertically in this order: a header row
 * with a back arrow and a centered title, a thin divider, a masked password field, a row with a
 * hidden fee text and a forgot-password link, and a pay button. Each getView call returns a new
 * root. The arrow, field, fee text, link and button carry ids, which is how code holding the root
 * finds them. Sizes and drawables come from the Res helpers, and so do all colors except the
 * button's text color.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;

/**
 * sp_pmt_dialog View
 */

public class sp_pmt_dialog {
  public static View getView(Context context) {
    LinearLayout rootView;
    RelativeLayout rootView2;
    ImageView custom_dialog_back_img;
    TextView sp_pmt_dialog_cutomdialog_title_tv;
    View sp_pmt_dialog_line_tv;
    EditText sp_pmt_dialog_pwd_et;
    LinearLayout sp_pmt_dialog_charge_tv_ll;
    TextView sp_pmt_dialog_charge_tv;
    TextView custom_fgtpwd_tv;
    Button custom_pay_btn;

    rootView = new LinearLayout(context, null);

    // The dialog body has a fixed 300dp width, converted to pixels by ResDimens.getPx, and is as
    // tall as its content.
    rootView.setLayoutParams(new FrameLayout.LayoutParams(ResDimens.getPx("300dp"), FrameLayout.LayoutParams.WRAP_CONTENT));

    rootView.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_paydialog));

    rootView.setOrientation(LinearLayout.VERTICAL);

    // There is bottom padding only, sp_margin_x, so the pay button keeps clear of the lower edge
    // while the header runs flush to the top and sides.
    rootView.setPadding(ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_x));

    rootView2 = new RelativeLayout(context, null);
    LinearLayout.LayoutParams rootView2Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    rootView2.setLayoutParams(rootView2Params);

    custom_dialog_back_img = new ImageView(context, null);
    // The arrow has no positioning rules, so RelativeLayout places it at the top-left corner. The
    // LinearLayout constants passed here are the same WRAP_CONTENT value.
    RelativeLayout.LayoutParams custom_dialog_back_imgParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    custom_dialog_back_img.setLayoutParams(custom_dialog_back_imgParams);

    custom_dialog_back_img.setId(R.id.custom_dialog_back_img);
    custom_dialog_back_img.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_arrow_left));
    // The padding grows the arrow's bounds past the icon: sp_margin on three sides and sp_margin_s
    // at the bottom.
    custom_dialog_back_img.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_s));
    rootView2.addView(custom_dialog_back_img);


    sp_pmt_dialog_cutomdialog_title_tv = new TextView(context, null);
    RelativeLayout.LayoutParams sp_pmt_dialog_cutomdialog_title_tvParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // CENTER_IN_PARENT centers the title across the whole header width, regardless of the arrow.
    // The header's wrap-content height is whichever is taller, the padded arrow or the title.
    sp_pmt_dialog_cutomdialog_title_tvParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    sp_pmt_dialog_cutomdialog_title_tv.setLayoutParams(sp_pmt_dialog_cutomdialog_title_tvParams);

    sp_pmt_dialog_cutomdialog_title_tv.setText("输入支付密码");
    if (ResColors.containsInColorStats(R.color.sp_textColor)) {
      sp_pmt_dialog_cutomdialog_title_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
    } else {
      sp_pmt_dialog_cutomdialog_title_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
    }
    sp_pmt_dialog_cutomdialog_title_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_x));
    rootView2.addView(sp_pmt_dialog_cutomdialog_title_tv);

    rootView.addView(rootView2);

    sp_pmt_dialog_line_tv = new View(context, null);
    // A fixed 1px line in sp_lineColor separates the header from the password field.
    sp_pmt_dialog_line_tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getPx("1px")));
    sp_pmt_dialog_line_tv.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
    rootView.addView(sp_pmt_dialog_line_tv);


    sp_pmt_dialog_pwd_et = new EditText(context, null);
    LinearLayout.LayoutParams sp_pmt_dialog_pwd_etParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    sp_pmt_dialog_pwd_etParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
    sp_pmt_dialog_pwd_etParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
    sp_pmt_dialog_pwd_etParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin_s);
    sp_pmt_dialog_pwd_et.setLayoutParams(sp_pmt_dialog_pwd_etParams);
    sp_pmt_dialog_pwd_et.setId(R.id.sp_pmt_dialog_pwd_et);
    sp_pmt_dialog_pwd_et.setBackgroundColor(ResColors.getColor(R.color.white));
    sp_pmt_dialog_pwd_et.setGravity(Gravity.CENTER);
    // The password variation takes effect only combined with TYPE_CLASS_TEXT, and it masks the
    // typed characters. One max line keeps entry on a single row.
    sp_pmt_dialog_pwd_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    sp_pmt_dialog_pwd_et.setMaxLines(1);
    sp_pmt_dialog_pwd_et.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin_ss));
    rootView.addView(sp_pmt_dialog_pwd_et);


    sp_pmt_dialog_charge_tv_ll = new LinearLayout(context, null);
    LinearLayout.LayoutParams sp_pmt_dialog_charge_tv_llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    sp_pmt_dialog_charge_tv_ll.setLayoutParams(sp_pmt_dialog_charge_tv_llParams);

    sp_pmt_dialog_charge_tv_ll.setOrientation(LinearLayout.HORIZONTAL);

    sp_pmt_dialog_charge_tv = new TextView(context, null);
    // Zero width with weight 1 gives the fee text all the row width the link does not use. In a
    // 300dp row with a 90dp link, the fee text gets 210dp, which pushes the link to the right
    // edge.
    LinearLayout.LayoutParams sp_pmt_dialog_charge_tvParams = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), LinearLayout.LayoutParams.WRAP_CONTENT);
    sp_pmt_dialog_charge_tvParams.gravity = Gravity.LEFT;
    sp_pmt_dialog_charge_tvParams.weight = 1;
    sp_pmt_dialog_charge_tv.setLayoutParams(sp_pmt_dialog_charge_tvParams);

    sp_pmt_dialog_charge_tv.setId(R.id.sp_pmt_dialog_charge_tv);
    sp_pmt_dialog_charge_tv.setText("手续费:20元");
    if (ResColors.containsInColorStats(R.color.sp_textColorLabel)) {
      sp_pmt_dialog_charge_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
    } else {
      sp_pmt_dialog_charge_tv.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
    }
    // INVISIBLE, not GONE, keeps the fee text measured with its weighted width, so the link stays
    // at the right even while the fee is hidden.
    sp_pmt_dialog_charge_tv.setVisibility(View.INVISIBLE);
    // This is the same padding as the link's, so the two texts line up in the row.
    sp_pmt_dialog_charge_tv.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin));
    sp_pmt_dialog_charge_tv_ll.addView(sp_pmt_dialog_charge_tv);


    custom_fgtpwd_tv = new TextView(context, null);
    LinearLayout.LayoutParams custom_fgtpwd_tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    custom_fgtpwd_tvParams.gravity = Gravity.RIGHT;
    custom_fgtpwd_tv.setLayoutParams(custom_fgtpwd_tvParams);

    custom_fgtpwd_tv.setId(R.id.custom_fgtpwd_tv);
    custom_fgtpwd_tv.setText(ResStrings.getString(R.string.sp_pmt_dialog_fgtpwd_label));
    if (ResColors.containsInColorStats(R.color.sp_secondPrimary)) {
      custom_fgtpwd_tv.setTextColor(ResColors.getColorStateList(R.color.sp_secondPrimary));
    } else {
      custom_fgtpwd_tv.setTextColor(ResColors.getColor(R.color.sp_secondPrimary));
    }
    custom_fgtpwd_tv.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getDimen(R.dimen.sp_margin));
    sp_pmt_dialog_charge_tv_ll.addView(custom_fgtpwd_tv);

    rootView.addView(sp_pmt_dialog_charge_tv_ll);


    custom_pay_btn = new Button(context, null);
    LinearLayout.LayoutParams custom_pay_btnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    custom_pay_btnParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
    custom_pay_btnParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
    custom_pay_btn.setLayoutParams(custom_pay_btnParams);

    custom_pay_btn.setId(R.id.custom_pay_btn);
    custom_pay_btn.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
    // The view-level minimum height is set to zero, and the padding below puts sp_margin_ss above
    // and below the text. Together they let the text and that padding set the button's height.
    custom_pay_btn.setMinimumHeight(ResDimens.getPx("0dp"));
    custom_pay_btn.setText("确认付款");
    // The text color is the platform white, read through the Context's Resources rather than
    // through ResColors like the other views.
    custom_pay_btn.setTextColor(context.getResources().getColor(android.R.color.white));
    custom_pay_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize));
    custom_pay_btn.setPadding(ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_ss), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin_ss));
    rootView.addView(custom_pay_btn);

    return rootView;
  }

}
