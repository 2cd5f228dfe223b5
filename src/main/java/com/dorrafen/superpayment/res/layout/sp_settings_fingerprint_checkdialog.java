/*
 * Builds the content view of a fingerprint verification dialog. The parts, top to bottom, are: a
 * red fingerprint icon, a hidden retry tip, a prompt, a horizontal divider, and a 48dp button bar.
 * The button bar has a close button, a vertical divider and an enter-password button. The root
 * wraps its content and uses the sp_shape_paydialog drawable as its background. At first only the
 * close button shows in the bar, because the divider and the password button start GONE. Those
 * views and the retry tip carry ids, so code holding the tree can find them and change their
 * visibility.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;

public class sp_settings_fingerprint_checkdialog {

    public static View getView(Context context) {
        FrameLayout.LayoutParams _fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout _LinearLayout = new LinearLayout(context, null);
        _LinearLayout.setLayoutParams(_fl);
        Drawable _dg_shape_paydialog = ResDrawables.getDrawable(R.drawable.sp_shape_paydialog);
        _LinearLayout.setBackgroundDrawable(_dg_shape_paydialog);
        _LinearLayout.setOrientation(LinearLayout.VERTICAL);

        // The width matches the parent, so this gravity has nothing to centre. The icon is centred
        // by ImageView's default FIT_CENTER scaling within the full width.
        LinearLayout.LayoutParams _ll_iv_fingerprint = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        _ll_iv_fingerprint.gravity = Gravity.CENTER_HORIZONTAL;
        _ll_iv_fingerprint.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
        ImageView _iv_fingerprint = new ImageView(context, null);
        _iv_fingerprint.setLayoutParams(_ll_iv_fingerprint);
        _iv_fingerprint.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_fingerprint_red));
        _LinearLayout.addView(_iv_fingerprint);

        LinearLayout.LayoutParams _ll_tv_tip = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        _ll_tv_tip.gravity = Gravity.CENTER_HORIZONTAL;
        _ll_tv_tip.topMargin = ResDimens.getDimen(R.dimen.sp_margin_s);
        TextView _tv_tip = new TextView(context, null);
        _tv_tip.setLayoutParams(_ll_tv_tip);
        // The retry tip starts GONE and takes no space, so the prompt sits right under the icon
        // until the tip is made visible.
        _tv_tip.setId( R.id.sp_settings_fingerprint_checkdialog_tip_tv);
        _tv_tip.setText("再试一次");
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            _tv_tip.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            _tv_tip.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        _tv_tip.setVisibility(View.GONE);
        _LinearLayout.addView(_tv_tip);

        LinearLayout.LayoutParams _ll_tv_content_tips = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        _ll_tv_content_tips.gravity = Gravity.CENTER_HORIZONTAL;
        // The sp_margin_xxx margins on both sides limit how wide the prompt can grow before it
        // wraps.
        _ll_tv_content_tips.leftMargin = ResDimens.getDimen(R.dimen.sp_margin_xxx);
        _ll_tv_content_tips.rightMargin = ResDimens.getDimen(R.dimen.sp_margin_xxx);
        _ll_tv_content_tips.topMargin = ResDimens.getDimen(R.dimen.sp_margin_s);
        TextView _tv_content_tips = new TextView(context, null);
        _tv_content_tips.setLayoutParams(_ll_tv_content_tips);
        _tv_content_tips.setText("请验证已有手机指纹");
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            _tv_content_tips.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            _tv_content_tips.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        _LinearLayout.addView(_tv_content_tips);

        // The horizontal divider is 1dp converted to pixels, spans the full width, and separates
        // the text area from the button bar.
        LinearLayout.LayoutParams _ll_segmentation_line = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getPx("1dp"));
        _ll_segmentation_line.topMargin = ResDimens.getDimen(R.dimen.sp_margin_s);
        View _segmentation_line = new View(context, null);
        _segmentation_line.setLayoutParams(_ll_segmentation_line);
        _segmentation_line.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        _LinearLayout.addView(_segmentation_line);

        // The button bar is a horizontal LinearLayout (the default orientation) with a fixed
        // height of 48dp.
        LinearLayout.LayoutParams _ll_seg_ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getPx("48dp"));
        LinearLayout _seg_ll = new LinearLayout(context, null);
        _seg_ll.setLayoutParams(_ll_seg_ll);

        // Zero width with weight 1 makes the width come from a share of the bar's free space. GONE
        // children take no share. So with the divider and the password button hidden, the close
        // button fills the whole bar. With all three visible on a bar of width W, the 1dp divider
        // is measured first, and each button gets (W minus 1dp) / 2.
        LinearLayout.LayoutParams _ll_tv_close = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        _ll_tv_close.weight = 1;
        TextView _tv_close = new TextView(context, null);
        _tv_close.setLayoutParams(_ll_tv_close);
        _tv_close.setId( R.id.sp_settings_fingerprint_checkdialog_close_tv);
        _tv_close.setGravity(Gravity.CENTER);
        _tv_close.setText("关闭");
        if (ResColors.containsInColorStats(R.color.sp_textColor)) {
            _tv_close.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
        } else {
            _tv_close.setTextColor(ResColors.getColor(R.color.sp_textColor));
        }
        _seg_ll.addView(_tv_close);

        LinearLayout.LayoutParams _ll_seg_line = new LinearLayout.LayoutParams(ResDimens.getPx("1dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        View _seg_line = new View(context, null);
        _seg_line.setLayoutParams(_ll_seg_line);
        _seg_line.setId( R.id.sp_settings_fingerprint_checkdialog_line);
        _seg_line.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        // The vertical divider is hidden along with the password button, so a lone close button
        // shows no stray line beside it.
        _seg_line.setVisibility(View.GONE);
        _seg_ll.addView(_seg_line);

        LinearLayout.LayoutParams _ll_seg_inputpwd = new LinearLayout.LayoutParams(ResDimens.getPx("0dp"), LinearLayout.LayoutParams.MATCH_PARENT);
        _ll_seg_inputpwd.weight = 1;
        TextView _tv_inputpwd = new TextView(context, null);
        _tv_inputpwd.setLayoutParams(_ll_seg_inputpwd);
        _tv_inputpwd.setId( R.id.sp_settings_fingerprint_checkdialog_inputpwd_tv);
        _tv_inputpwd.setGravity(Gravity.CENTER);
        _tv_inputpwd.setText("输入密码");
        // The notice colour sets the password button apart from the close button, which uses the
        // plain text colour.
        if (ResColors.containsInColorStats(R.color.sp_textColorNotice)) {
            _tv_inputpwd.setTextColor(ResColors.getColorStateList(R.color.sp_textColorNotice));
        } else {
            _tv_inputpwd.setTextColor(ResColors.getColor(R.color.sp_textColorNotice));
        }
        _tv_inputpwd.setVisibility(View.GONE);
        _seg_ll.addView(_tv_inputpwd);

        _LinearLayout.addView(_seg_ll);

        return _LinearLayout;
    }

}
