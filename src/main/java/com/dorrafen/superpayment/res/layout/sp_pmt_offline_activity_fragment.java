/*
 * Builds in code the view tree for the offline bank-transfer payment screen and returns its root,
 * creating new views on every call and sharing no state. A vertical root holds a TitleBar above a
 * ScrollView. The scroll content is one vertical column: a white header block with name, price and
 * order number, an instruction line, then six label/value rows covering receiving bank, opening
 * bank, account number, account name, purpose and amount, then a tip line and the export and close
 * buttons. The value views and the two buttons get ids but no text or listeners, so their content
 * and behavior depend on whoever holds the returned view finding them by those ids.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

/**
 * 要求用户进行线下转账付款的界面：
 * 包含若干转账信息，以及导出转账信息和关闭按钮
 */
public class sp_pmt_offline_activity_fragment {

	/**
	 * All sizes come from ResDimens, either a named dimension through getDimen or a dp string such
	 * as "40dp" through getPx. Either way, every margin and height on the screen follows those
	 * resource tables rather than literals in this method.
	 */
	public static View getView(Context context){
		LinearLayout linearLayout0=new LinearLayout(context);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the root fills its parent.
		// FrameLayout.LayoutParams are used here, which fit a frame-type parent.
		linearLayout0.setLayoutParams(new FrameLayout.LayoutParams(-1,-1));
		linearLayout0.setBackgroundColor(ResColors.getColor(R.color.background));
		// Orientation 1 is VERTICAL, so the title bar stacks above the scroll area.
		linearLayout0.setOrientation(1);
		TitleBar titleBar1=new TitleBar(context,null);
		titleBar1.setLayoutParams(new LinearLayout.LayoutParams(-1,
				ResDimens.getDimen(R.dimen.sp_titleBar_height)));
		// The id is the only handle the holder of the root has for reaching the title bar, for
		// example to set its title.
		titleBar1.setId(R.id.sp_pmt_offline_activity_fragment_title);
		linearLayout0.addView(titleBar1);
		ScrollView scrollView2=new ScrollView(context);
		// Full width but wrap-content height inside the vertical root. Content taller than the
		// space left under the title bar is clipped to that space and scrolls.
		scrollView2.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
		LinearLayout linearLayout3=new LinearLayout(context);
		// A ScrollView takes a single direct child, so every scrolling element is added to this
		// vertical column rather than to the ScrollView itself.
		linearLayout3.setLayoutParams(new FrameLayout.LayoutParams(-1,-2));
		linearLayout3.setOrientation(1);
		LinearLayout linearLayout4=new LinearLayout(context);
		LinearLayout.LayoutParams linearLayout4LP=new LinearLayout.LayoutParams(-1,
				-2);
		// The 1dp top margin leaves a thin strip of the root's background color between the title
		// bar and the white header block.
		linearLayout4LP.topMargin=ResDimens.getPx("1dp");
		linearLayout4.setLayoutParams(linearLayout4LP);
		linearLayout4.setBackgroundColor(context.getResources().getColor(android.R.color.white));
		linearLayout4.setOrientation(1);
		TextView textView6=new TextView(context);
		LinearLayout.LayoutParams textView6LP=new LinearLayout.LayoutParams(-2,-2);

		// Layout gravity CENTER centers this wrap-content name horizontally inside the vertical
		// header block.
		textView6LP.gravity=Gravity.CENTER;
		textView6LP.topMargin=ResDimens.getDimen(R.dimen.sp_margin_x);
		textView6.setLayoutParams(textView6LP);

		textView6.setId(R.id.sp_pmt_offline_activity_fragment_name_tv);
		textView6.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin_ss));
		// One line with end ellipsis, so a long name is cut off with an ellipsis instead of
		// wrapping onto a second line.
		textView6.setEllipsize(TextUtils.TruncateAt.END);
		textView6.setMaxLines(1);
		// Every text color below is picked the same way. If ResColors holds a color state list for
		// the id, that list is used; otherwise the plain color value is used. Both branches read
		// the same id, so changing a color means changing it in both places.
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
			textView6.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			textView6.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		// The label icon sits to the left of the name, separated by sp_margin_ss of padding.
		textView6.setCompoundDrawablesWithIntrinsicBounds(ResDrawables.getDrawable(R.drawable
				.sp_ic_lable), null, null, null);
		linearLayout4.addView(textView6);

		LinearLayout linearLayout7=new LinearLayout(context);
		LinearLayout.LayoutParams linearLayout7LP=new LinearLayout.LayoutParams(-1,
				-2);
		linearLayout7LP.topMargin=ResDimens.getDimen(R.dimen.sp_margin_xx);
		linearLayout7.setLayoutParams(linearLayout7LP);
		// 0x51 is Gravity.BOTTOM (0x50) combined with CENTER_HORIZONTAL (0x01). The price row is
		// centered horizontally, and its two texts share a bottom edge, so the small prefix lines
		// up with the base of the 30dp amount.
		linearLayout7.setGravity(0x51);
		linearLayout7.setOrientation(LinearLayout.HORIZONTAL);
		TextView textView9=new TextView(context);
		textView9.setLayoutParams(new LinearLayout.LayoutParams(-2,-2));
		// A fixed symbol and a trailing space are shown before the price. The amount itself goes
		// into the next view, which has an id and no text.
		textView9.setText("\uffe5 ");
		if(ResColors.containsInColorStats(R.color.sp_textColor)){
			textView9.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			textView9.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		linearLayout7.addView(textView9);
		TextView textView8=new TextView(context);
		textView8.setLayoutParams(new LinearLayout.LayoutParams(
				-2,-2));
		textView8.setId(R.id.sp_pmt_offline_activity_fragment_price_tv);
		if(ResColors.containsInColorStats(R.color.sp_textColor)){
			textView8.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			textView8.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the value passed must already be in pixels.
		// getPx converts "30dp" here; the other setTextSize calls in this method pass getDimen
		// values the same way.
		textView8.setTextSize(0,ResDimens.getPx("30dp"));
		linearLayout7.addView(textView8);
		linearLayout4.addView(linearLayout7);

		LinearLayout linearLayout10=new LinearLayout(context);
		LinearLayout.LayoutParams linearLayout10LP=new LinearLayout.LayoutParams(-1,
				-2);
		// The order number row is inset by sp_margin on both sides. It sits sp_margin_xx below the
		// price and closes the white header block with sp_margin_s at the bottom.
		linearLayout10LP.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin_s);
		linearLayout10LP.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		linearLayout10LP.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		linearLayout10LP.topMargin = ResDimens.getDimen(R.dimen.sp_margin_xx);
		linearLayout10.setLayoutParams(linearLayout10LP);
		linearLayout10.setOrientation(LinearLayout.HORIZONTAL);


		TextView textView11=new TextView(context);
		LinearLayout.LayoutParams textView11LP=new LinearLayout.LayoutParams(-2,-2);
		textView11.setLayoutParams(textView11LP);
		textView11.setText("订单号");
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
			textView11.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			textView11.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		linearLayout10.addView(textView11);
		TextView textView12=new TextView(context);
		// The value fills the row width left after the wrap-content label. Gravity 0x05 is
		// Gravity.RIGHT, which pushes its text to the right edge. That gives the label-left,
		// value-right shape repeated in every detail row below.
		textView12.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
		textView12.setId(R.id.sp_pmt_offline_activity_fragment_orderno_tv);
		textView12.setGravity(0x05);
		linearLayout10.addView(textView12);
		linearLayout4.addView(linearLayout10);

		// The header block is complete at this point. Everything after this is added directly to
		// the scroll column.
		linearLayout3.addView(linearLayout4);

		TextView textView13=new TextView(context);
		LinearLayout.LayoutParams textView13LP=new LinearLayout.LayoutParams(-2,-2);
		textView13LP.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		textView13LP.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		textView13LP.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		textView13LP.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin);
		textView13.setLayoutParams(textView13LP);
		textView13.setText("请按如下信息进行转账付款：");
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
			textView13.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			textView13.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}

		linearLayout3.addView(textView13);

		LinearLayout linearLayout8=new LinearLayout(context);
		// Each detail row has a fixed height of sp_margin_xx and a white background. Gravity
		// CENTER centers the texts vertically in that height. No orientation is set, so
		// LinearLayout's default horizontal orientation places the label and value side by side.
		LinearLayout.LayoutParams linearLayout8LP=new LinearLayout.LayoutParams(-1,
				ResDimens.getDimen(R.dimen.sp_margin_xx));
		linearLayout8.setLayoutParams(linearLayout8LP);
		linearLayout8.setBackgroundColor(ResColors.getColor(R.color.white));
		linearLayout8.setGravity(Gravity.CENTER);
		// The padding is sp_margin on the left and right and zero on top and bottom; getPx("0")
		// yields the zero. The label and value are therefore inset from the screen edges.
		linearLayout8.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"),ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"));
		TextView textView8left=new TextView(context);
		LinearLayout.LayoutParams textView8leftLP=new LinearLayout.LayoutParams(-2,
				-2);
		textView8left.setLayoutParams(textView8leftLP);
		textView8left.setText("收款银行");
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
			textView8left.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			textView8left.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		linearLayout8.addView(textView8left);

		TextView textView10=new TextView(context);
		LinearLayout.LayoutParams textView10LP=new LinearLayout.LayoutParams(-1,
				-2);
		// This row follows the same label/value pattern: a wrap-content label, then a full-width,
		// right-gravity value found by its id.
		textView10.setLayoutParams(textView10LP);
		textView10.setId(R.id.sp_pmt_offline_activity_fragment_bankName_tv);
		textView10.setGravity(0x05);
		if(ResColors.containsInColorStats(R.color.sp_textColor)){
			textView10.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			textView10.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		linearLayout8.addView(textView10);


		linearLayout3.addView(linearLayout8);

		LinearLayout linearLayout10x=new LinearLayout(context);
		LinearLayout.LayoutParams linearLayout10xLP=new LinearLayout.LayoutParams(-1,
				ResDimens.getDimen(R.dimen.sp_margin_xx));
		linearLayout10x.setLayoutParams(linearLayout10xLP);
		linearLayout10x.setBackgroundColor(ResColors.getColor(R.color.white));
		linearLayout10x.setGravity(Gravity.CENTER);
		linearLayout10x.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"),ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"));

		TextView textView10left=new TextView(context);
		LinearLayout.LayoutParams textView10leftLP=new LinearLayout.LayoutParams(-2,-2);
		textView10left.setLayoutParams(textView10leftLP);
		textView10left.setId(R.id.textView6);
		textView10left.setText("开户行");
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
			textView10left.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			textView10left.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		linearLayout10x.addView(textView10left);

		TextView textView10right=new TextView(context);
		LinearLayout.LayoutParams textView10rightLP=new LinearLayout.LayoutParams(-1,
				-2);
		textView10right.setLayoutParams(textView10rightLP);
		textView10right.setId(R.id.sp_pmt_offline_activity_fragment_openingBank_tv);
		textView10right.setGravity(0x05);
		if(ResColors.containsInColorStats(R.color.sp_textColor)){
			textView10right.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			textView10right.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		linearLayout10x.addView(textView10right);

		linearLayout3.addView(linearLayout10x);



		LinearLayout  linearLayout10xL=new LinearLayout(context);
		LinearLayout.LayoutParams linearLayout10xLPL=new LinearLayout.LayoutParams(-1,
				ResDimens.getDimen(R.dimen.sp_margin_xx));

		// Same fixed-height white row as the bank rows above it. The padding and gravity match
		// them, so the rows line up as one block.
		linearLayout10xL.setLayoutParams(linearLayout10xLPL);


		linearLayout10xL.setGravity(Gravity.CENTER);
		linearLayout10xL.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"),ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"));

		linearLayout10xL.setBackgroundColor(ResColors.getColor(R.color.white));

		TextView textView10leftx=new TextView(context);
		LinearLayout.LayoutParams textView10leftLPx=new LinearLayout.LayoutParams(-2,-2);
		textView10leftx.setLayoutParams(textView10leftLPx);
		textView10leftx.setText("银行账号");
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
			textView10leftx.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			textView10leftx.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		linearLayout10xL.addView(textView10leftx);

		TextView textView10rightx=new TextView(context);
		LinearLayout.LayoutParams textView10rightLPx=new LinearLayout.LayoutParams(-1,
				-2);
		textView10rightx.setLayoutParams(textView10rightLPx);
		textView10rightx.setGravity(0x05);
		if(ResColors.containsInColorStats(R.color.sp_textColor)){
			textView10rightx.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			textView10rightx.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		textView10rightx.setId(R.id.sp_pmt_offline_activity_fragment_brandedCardNo_tv);
		linearLayout10xL.addView(textView10rightx);

		linearLayout3.addView(linearLayout10xL);


		LinearLayout  linearLayout10xb=new LinearLayout(context);
		LinearLayout.LayoutParams linearLayout10xLPb=new LinearLayout.LayoutParams(-1,
				ResDimens.getDimen(R.dimen.sp_margin_xx));

		linearLayout10xb.setLayoutParams(linearLayout10xLPb);


		linearLayout10xb.setGravity(Gravity.CENTER);
		linearLayout10xb.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"),ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"));

		linearLayout10xb.setBackgroundColor(ResColors.getColor(R.color.white));

		TextView textView10leftb=new TextView(context);
		LinearLayout.LayoutParams textView10leftxLPb=new LinearLayout.LayoutParams(-2,-2);
		textView10leftb.setLayoutParams(textView10leftxLPb);
		textView10leftb.setText("银行户名");
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
			textView10leftb.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			textView10leftb.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		linearLayout10xb.addView(textView10leftb);

		TextView textView10rightb=new TextView(context);
		LinearLayout.LayoutParams textView10rightxLP=new LinearLayout.LayoutParams(-1,
				-2);
		textView10rightb.setLayoutParams(textView10rightxLP);
		textView10rightb.setGravity(0x05);
		if(ResColors.containsInColorStats(R.color.sp_textColor)){
			textView10rightb.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
		}else{
			textView10rightb.setTextColor(ResColors.getColor(R.color.sp_textColor));
		}
		textView10rightb.setId(R.id.sp_pmt_offline_activity_fragment_brandedCardName_tv);
		linearLayout10xb.addView(textView10rightb);

		linearLayout3.addView(linearLayout10xb);


		LinearLayout  linearLayout10x2=new LinearLayout(context);
		LinearLayout.LayoutParams linearLayout10x2LP=new LinearLayout.LayoutParams(-1,
				ResDimens.getDimen(R.dimen.sp_margin_xx));
		// Only the purpose row has a top margin. This opens a gap between the account rows and the
		// purpose/amount pair below.
		linearLayout10x2LP.topMargin = ResDimens.getDimen(R.dimen.sp_margin_x);
		linearLayout10x2.setLayoutParams(linearLayout10x2LP);

		linearLayout10x2.setBackgroundColor(ResColors.getColor(R.color.white));


		linearLayout10x2.setGravity(Gravity.CENTER);
		linearLayout10x2.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout10x2.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"),ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"));

		TextView textView22=new TextView(context);
		LinearLayout.LayoutParams textView22LP=new LinearLayout.LayoutParams(-2,-2);
		textView22.setLayoutParams(textView22LP);
		textView22.setText("用途");
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
			textView22.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			textView22.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		linearLayout10x2.addView(textView22);


		TextView textView222=new TextView(context);
		LinearLayout.LayoutParams textView222LP=new LinearLayout.LayoutParams(-1,
				-2);
		textView222.setLayoutParams(textView222LP);
		textView222.setId(R.id.sp_pmt_offline_activity_fragment_offlinePayCode_tv);
		textView222.setGravity(0x05);

		// The purpose value uses a literal hex color instead of the sp_textColor resource the
		// other values use. It therefore stays the same whatever that resource holds.
		int color= Color.parseColor("#F76260");
		textView222.setTextColor(color);
		linearLayout10x2.addView(textView222);

		linearLayout3.addView(linearLayout10x2);


		LinearLayout  linearLayout10x3=new LinearLayout(context);
		LinearLayout.LayoutParams linearLayout10x3LP=new LinearLayout.LayoutParams(-1,
				ResDimens.getDimen(R.dimen.sp_margin_xx));
		linearLayout10x3.setLayoutParams(linearLayout10x3LP);

		linearLayout10x3.setBackgroundColor(ResColors.getColor(R.color.white));


		linearLayout10x3.setGravity(Gravity.CENTER);
		linearLayout10x3.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout10x3.setPadding(ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"),ResDimens.getDimen(R.dimen.sp_margin),ResDimens.getPx("0"));

		TextView textView33=new TextView(context);
		LinearLayout.LayoutParams textView33LP=new LinearLayout.LayoutParams(-2,-2);
		textView33.setLayoutParams(textView33LP);
		textView33.setText("金额");
		if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
			textView33.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
		}else{
			textView33.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
		}
		linearLayout10x3.addView(textView33);


		TextView textView333=new TextView(context);
		LinearLayout.LayoutParams textView333LP=new LinearLayout.LayoutParams(-1,
				-2);
		textView333.setLayoutParams(textView333LP);
		textView333.setId(R.id.sp_pmt_offline_activity_fragment_money_tv);
		// The amount value gets right gravity like the others. No text color is set here, so it
		// keeps the TextView's default color.
		textView333.setGravity(0x05);

		linearLayout10x3.addView(textView333);

		linearLayout3.addView(linearLayout10x3);


		TextView textView13ff=new TextView(context);
		LinearLayout.LayoutParams textView13ffLP=new LinearLayout.LayoutParams(-2,-2);
		// The tip has no bottom margin. The export button's sp_margin_xx top margin provides the
		// gap below it.
		textView13ffLP.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		textView13ffLP.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		textView13ffLP.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		textView13ff.setLayoutParams(textView13ffLP);
		textView13ff.setCompoundDrawablePadding(ResDimens.getDimen(R.dimen.sp_margin_ss));
		// This is the one text on the screen read through ResStrings. Every other label is a
		// literal in this method.
		textView13ff.setText(ResStrings.getString(R.string.sp_pmt_offline_af_tip));
		textView13ff.setTextSize(0,ResDimens.getDimen(R.dimen.sp_textSize_s));
		// The tip icon sits to the left of the text, with sp_margin_ss of padding between them,
		// matching the name view in the header.
		textView13ff.setCompoundDrawablesWithIntrinsicBounds(ResDrawables.getDrawable(R.drawable
				.sp_ic_tip), null, null, null);

		linearLayout3.addView(textView13ff);

		Button exportBtn=new Button(context);
		// Both buttons span the column width minus sp_margin on each side and are 40dp high,
		// converted to pixels.
		LinearLayout.LayoutParams exportParams=new LinearLayout.LayoutParams(-1,ResDimens.getPx
				("40dp"));
		exportParams.leftMargin=ResDimens.getDimen(R.dimen.sp_margin);
		exportParams.rightMargin=ResDimens.getDimen(R.dimen.sp_margin);
		exportParams.topMargin=ResDimens.getDimen(R.dimen.sp_margin_xx);
		exportBtn.setLayoutParams(exportParams);
		exportBtn.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));

		if(ResColors.containsInColorStats(R.color.white)){
			exportBtn.setTextColor(ResColors.getColorStateList(R.color.white));
		}else{
			exportBtn.setTextColor(ResColors.getColor(R.color.white));
		}
		exportBtn.setTextSize(0,ResDimens.getDimen(R.dimen.sp_textSize_xx));
		exportBtn.setId(R.id.sp_pmt_offline_activity_fragment_export_btn);
		exportBtn.setText("导出转账信息");

		linearLayout3.addView(exportBtn);

		Button closeBtn = new Button(context, null);

		LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(-1,ResDimens
				.getPx("40dp"));
		closeParams.leftMargin = ResDimens.getDimen(R.dimen.sp_margin);
		closeParams.rightMargin = ResDimens.getDimen(R.dimen.sp_margin);
		closeParams.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
		closeParams.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin);
		closeBtn.setLayoutParams(closeParams);
		// A gray shape sets the close button apart from the export button. Its bottom margin
		// leaves space under the last element at the end of the scroll content.
		closeBtn.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_gray_button));

		if(ResColors.containsInColorStats(R.color.white)){
			closeBtn.setTextColor(ResColors.getColorStateList(R.color.white));
		}else{
			closeBtn.setTextColor(ResColors.getColor(R.color.white));
		}
		closeBtn.setTextSize(0,ResDimens.getDimen(R.dimen.sp_textSize_xx));
		closeBtn.setId(R.id.sp_pmt_offline_activity_fragment_close_btn);
		closeBtn.setText("关闭");
		linearLayout3.addView(closeBtn);


		// Attach order: the column goes into the scroll view, and the scroll view goes into the
		// root after the title bar. The title bar stays fixed on top while the content scrolls
		// beneath it.
		scrollView2.addView(linearLayout3);

		linearLayout0.addView(scrollView2);
		return linearLayout0;
	}
}
