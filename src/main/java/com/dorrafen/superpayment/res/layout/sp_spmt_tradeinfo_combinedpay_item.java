/*
 * Builds one item view for a list of combined payments: a white block, 10dp below the top of the
 * item, holding a header row and a details area. The header lines up a fixed order icon, a trade
 * name of up to two lines that takes the spare width, and an amount on the right. A divider
 * follows, then two detail rows, order number and seller, indented so they start under the trade
 * name. The image, name, amount and both detail value views carry ids so code can look them up
 * after the tree is built.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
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

public class sp_spmt_tradeinfo_combinedpay_item {
	public static View getView(Context context) {
		// The outer LinearLayout only wraps its content; the white background and the 10dp top
		// margin sit on the inner block root2. So the 10dp gap above each item shows whatever is
		// behind the item rather than white.
		LinearLayout root1 = new LinearLayout(context, null);
		root1.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
		root1.setOrientation(LinearLayout.VERTICAL);

			
			LinearLayout root2 = new LinearLayout(context, null);
				LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
				layoutParams3.setMargins(0, ResDimens.getPx("10dp"), 0, 0);
				root2.setLayoutParams(layoutParams3);
				root2.setBackgroundColor(ResColors.getColor(R.color.white));
				root2.setOrientation(LinearLayout.VERTICAL);
			
				LinearLayout widget4 = new LinearLayout(context, null);
					LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, ResDimens.getDimen(R.dimen.sp_item_height));
					widget4.setLayoutParams(layoutParams5);
					widget4.setOrientation(LinearLayout.HORIZONTAL);
				
					ImageView widget6 = new ImageView(context, null);
						// The icon slot is 48dp wide and as tall as the row. With 16dp padding on
						// each side the image box is 16dp wide (48 - 16 - 16), and CENTER_INSIDE
						// scales the drawable down only if it is larger than that box, keeping its
						// aspect ratio.
						LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(ResDimens.getPx("48dp"), -1);
						layoutParams7.setMargins(ResDimens.getDimen(R.dimen.sp_margin_s), 0, 0, 0);
						widget6.setLayoutParams(layoutParams7);
						widget6.setId(R.id.sp_spmt_tradeinfo_img);
						widget6.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
						widget6.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_order));
						widget6.setPadding(ResDimens.getPx("16dp"), ResDimens.getPx("16dp"), ResDimens.getPx("16dp"), ResDimens.getPx("16dp"));
					widget4.addView(widget6);

					TextView widget7 = new TextView(context, null);
						LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(-2, -1);
						// Only this child has a weight, so it receives all horizontal space left
						// after the icon and amount are measured, whatever the value. A weight of
						// 0.80 out of a total of 0.80 is the whole remainder, which pushes the
						// amount view to the right edge.
						layoutParams8.weight = 0.80f;
						widget7.setLayoutParams(layoutParams8);
						widget7.setId(R.id.sp_spmt_tradeinfo_combinedPay_tradename);
						widget7.setEllipsize(TextUtils.TruncateAt.END);
						widget7.setGravity(android.view.Gravity.CENTER_VERTICAL);
						// Text longer than two lines is cut with an ellipsis at the end of the
						// second line.
						widget7.setMaxLines(2);
						// This text is fixed when the view is built and stays until other code
						// changes it through the id above.
						widget7.setText("手机话费充值asdasdasasdas啊实打实大师大师大师大师大师大师大师大师");
						if(ResColors.containsInColorStats(R.color.sp_textColor))
							widget7.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
						else
							widget7.setTextColor(ResColors.getColor(R.color.sp_textColor));
					widget4.addView(widget7);

					TextView widget8 = new TextView(context, null);
						LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(-2, -1);
						layoutParams9.setMargins(0, 0, ResDimens.getDimen(R.dimen.sp_margin), 0);
						widget8.setLayoutParams(layoutParams9);
						// The amount view wraps its text and keeps an sp_margin gap to the right
						// edge. No text is set on it here.
						widget8.setId(R.id.sp_spmt_tradeinfo_activity_orderamount_tv);
						widget8.setGravity(android.view.Gravity.CENTER_VERTICAL);
						if(ResColors.containsInColorStats(R.color.sp_textColor))
							widget8.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
						else
							widget8.setTextColor(ResColors.getColor(R.color.sp_textColor));
					widget4.addView(widget8);

				root2.addView(widget4);

				
					View widget13 = new View(context, null);
						LinearLayout.LayoutParams layoutParams14 = new LinearLayout.LayoutParams(-1, ResDimens.getPx("1dp"));
						layoutParams14.setMargins(ResDimens.getDimen(R.dimen.sp_margin), 0, 0, 0);
						widget13.setLayoutParams(layoutParams14);
						widget13.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
					root2.addView(widget13);

					
						LinearLayout widget16 = new LinearLayout(context, null);
							LinearLayout.LayoutParams layoutParams17 = new LinearLayout.LayoutParams(-1, -2);
							// The details block has wrap-content height, unlike the fixed-height
							// header, so it grows with its rows. The 5dp above and below keep it
							// clear of the divider and of the item's bottom edge.
							layoutParams17.setMargins(0, ResDimens.getPx("5dp"), 0, ResDimens.getPx("5dp"));
							widget16.setLayoutParams(layoutParams17);
							widget16.setOrientation(LinearLayout.VERTICAL);
							
								RelativeLayout root18 = new RelativeLayout(context, null);
									LinearLayout.LayoutParams layoutParams19 = new LinearLayout.LayoutParams(-1, -2);
									// The 48dp left margin plus the label's sp_margin_s margin put
									// the detail labels at 48dp + sp_margin_s. That is the same
									// offset the trade name gets from the icon's sp_margin_s
									// margin plus its 48dp width, so the detail text lines up
									// under the name.
									layoutParams19.setMargins(ResDimens.getPx("48dp"), 0, 0, 0);
									root18.setLayoutParams(layoutParams19);
									root18.setGravity(android.view.Gravity.CENTER);
								
									TextView widget20 = new TextView(context, null);
										RelativeLayout.LayoutParams layoutParams21 = new RelativeLayout.LayoutParams(-2, -2);
										layoutParams21.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
										layoutParams21.setMargins(ResDimens.getDimen(R.dimen.sp_margin_s), 0, 0, 0);
										widget20.setLayoutParams(layoutParams21);
										widget20.setGravity(android.view.Gravity.CENTER_VERTICAL);
										widget20.setText(ResStrings.getString(R.string.sp_spmt_tradeinfo_ordernum));
										if(ResColors.containsInColorStats(R.color.sp_textColorLabel))
											widget20.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
										else
											widget20.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
									root18.addView(widget20);

									TextView widget21 = new TextView(context, null);
										RelativeLayout.LayoutParams layoutParams22 = new RelativeLayout.LayoutParams(-2, -2);
										// Detail values wrap their content and are pinned to the
										// right edge with an sp_margin gap. This one is
										// single-line with right gravity, and an END ellipsis
										// applies once its text would exceed the row's width.
										layoutParams22.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
										layoutParams22.setMargins(0, 0, ResDimens.getDimen(R.dimen.sp_margin), 0);
										widget21.setLayoutParams(layoutParams22);
										widget21.setId(R.id.sp_spmt_tradeinfo_combinedPay_productname_tv);
										widget21.setEllipsize(TextUtils.TruncateAt.END);
										widget21.setGravity(android.view.Gravity.RIGHT|android.view.Gravity.CENTER_VERTICAL);
										widget21.setSingleLine(true);
										if(ResColors.containsInColorStats(R.color.sp_textColorLabel))
											widget21.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
										else
											widget21.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
									root18.addView(widget21);

								widget16.addView(root18);

								
									RelativeLayout root23 = new RelativeLayout(context, null);
										LinearLayout.LayoutParams layoutParams24 = new LinearLayout.LayoutParams(-1, -2);
										// The extra 3dp top margin separates the seller row from
										// the order-number row above it.
										layoutParams24.setMargins(ResDimens.getPx("48dp"), ResDimens.getPx("3dp"), 0, 0);
										root23.setLayoutParams(layoutParams24);
										root23.setGravity(android.view.Gravity.CENTER);
									
										TextView widget25 = new TextView(context, null);
											RelativeLayout.LayoutParams layoutParams26 = new RelativeLayout.LayoutParams(-2, -2);
											layoutParams26.setMargins(ResDimens.getDimen(R.dimen.sp_margin_s), 0, 0, 0);
											widget25.setLayoutParams(layoutParams26);
											widget25.setGravity(android.view.Gravity.CENTER_VERTICAL);
											widget25.setText(ResStrings.getString(R.string.sp_spmt_tradeinfo_sellername));
											if(ResColors.containsInColorStats(R.color.sp_textColorLabel))
												widget25.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
											else
												widget25.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
										root23.addView(widget25);

										TextView widget26 = new TextView(context, null);
											RelativeLayout.LayoutParams layoutParams27 = new RelativeLayout.LayoutParams(-2, -2);
											layoutParams27.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
											layoutParams27.setMargins(0, 0, ResDimens.getDimen(R.dimen.sp_margin), 0);
											widget26.setLayoutParams(layoutParams27);
											widget26.setId(R.id.sp_spmt_tradeinfo_combinedPay_sellername_tv);
											widget26.setGravity(android.view.Gravity.CENTER_VERTICAL);
											// Both detail values use the label color
											// sp_textColorLabel, not the sp_textColor used by the
											// header's name and amount.
											if(ResColors.containsInColorStats(R.color.sp_textColorLabel))
												widget26.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
											else
												widget26.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
										root23.addView(widget26);

									widget16.addView(root23);

								
								
							root2.addView(widget16);

						

					root1.addView(root2);

				

			

		// The item is returned without a parent; the caller attaches it.
		return root1;
	}
}
