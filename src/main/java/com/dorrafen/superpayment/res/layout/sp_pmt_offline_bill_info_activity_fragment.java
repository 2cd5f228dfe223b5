/*
 * Builds in code the view tree for the transfer-details screen and returns its root, making new
 * views on each call. A FrameLayout stacks a layout obtained from ResLayouts, a close icon at the
 * top right and a bottom bar holding one save button. Later children are drawn above earlier ones,
 * so the icon and bar overlay the details where they overlap. The icon and button carry ids but no
 * listeners, so their behavior depends on whoever holds the returned view.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResLayouts;

/**
 * 展示银行与账户等转账信息的界面，
 * 右上角为关闭图标，底部为保存按钮
 */
public class sp_pmt_offline_bill_info_activity_fragment {

	public static View getView(Context context){
		//FrameLayout(0)
		FrameLayout frameLayout0=new FrameLayout(context);
		// The root wraps its height, so it is as tall as its tallest child. The bottom bar is
		// pinned to that height, not to the screen.
		frameLayout0.setLayoutParams(new FrameLayout.LayoutParams(-1,-2));
		frameLayout0.setBackgroundColor(ResColors.getColor(R.color.background));
		//sp_pmt_offline_bill_info_view(1)
		frameLayout0.addView(ResLayouts.getLayout(R.layout.sp_pmt_offline_bill_info_view,context));
		//ImageView(2)
		ImageView imageView2=new ImageView(context);
		// The icon is 26dp by 32dp. Gravity RIGHT sets no vertical gravity, so the frame's default
		// of top applies, placing it at the top right inset by sp_margin.
		FrameLayout.LayoutParams imageView2LP=new FrameLayout.LayoutParams(ResDimens.getPx(
				"26dp"),ResDimens.getPx("32dp"));
		imageView2LP.gravity=Gravity.RIGHT;
		imageView2LP.leftMargin=ResDimens.getDimen(R.dimen.sp_margin);
		imageView2LP.topMargin=ResDimens.getDimen(R.dimen.sp_margin);
		imageView2LP.rightMargin=ResDimens.getDimen(R.dimen.sp_margin);
		imageView2LP.bottomMargin=ResDimens.getDimen(R.dimen.sp_margin);
		imageView2.setLayoutParams(imageView2LP);
		imageView2.setId(R.id.sp_pmt_offline_bill_info_activity_fragment_close_img);
		imageView2.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_btn_close));
		frameLayout0.addView(imageView2);
		//LinearLayout(3)
		LinearLayout linearLayout3=new LinearLayout(context);
		// The bar is full width and 60dp tall, and gravity BOTTOM pins it to the frame's lower
		// edge. The cc alpha in the color makes it partly transparent black over the details
		// underneath.
		FrameLayout.LayoutParams linearLayout3LP=new FrameLayout.LayoutParams(-1,
				ResDimens.getPx("60dp"));
		linearLayout3LP.gravity=Gravity.BOTTOM;
		linearLayout3.setLayoutParams(linearLayout3LP);
		linearLayout3.setBackgroundColor(Color.parseColor("#cc000000"));
		linearLayout3.setGravity(Gravity.CENTER);
		//Button(4)
		Button button4=new Button(context);
		// The save button is 150dp by 40dp, centered in the bar by the bar's CENTER gravity. Its
		// text size uses unit 0, meaning pixels.
		LinearLayout.LayoutParams button4LP=new LinearLayout.LayoutParams(ResDimens.getPx(
				"150dp"),ResDimens.getPx("40dp"));
		button4LP.leftMargin=ResDimens.getDimen(R.dimen.sp_margin);
		button4LP.rightMargin=ResDimens.getDimen(R.dimen.sp_margin);
		button4.setLayoutParams(button4LP);
		button4.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
		if(ResColors.containsInColorStats(R.color.white)){
			button4.setTextColor(ResColors.getColorStateList(R.color.white));
		}else{
			button4.setTextColor(ResColors.getColor(R.color.white));
		}
		button4.setTextSize(0,ResDimens.getDimen(R.dimen.sp_textSize_xx));
		button4.setId(R.id.sp_pmt_offline_bill_info_activity_fragment_save_btn);
		button4.setText("保存");
		linearLayout3.addView(button4);
		frameLayout0.addView(linearLayout3);
		return frameLayout0;
	}
}
