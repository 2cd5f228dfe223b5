/*
 * Builds a screen's view tree entirely in code and returns its root RelativeLayout. The tree has a
 * title bar at the top, then a 1dp line and a white row that shows a label, a value and a right
 * arrow. Below that come a second line and a label, then a container with a list above a bottom
 * bar that holds an amount row and a button. Siblings are placed by RelativeLayout rules that
 * refer to each other by resource id. So each view that another rule names must get its id, and
 * callers reach the children the same way, through findViewById.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

public class sp_spmt_activity {
	
	/**
	 * 获取sp_spmt_activity布局对应的View.
	 */
public static View getView(Context context) {
		
		// Every child below is positioned only by BELOW, ABOVE, LEFT_OF and RIGHT_OF rules against
		// ids set in this method. Renaming or dropping an id breaks the placement of every view
		// that refers to it.
		RelativeLayout sp_spmt_activity=new RelativeLayout(context,null);
		{
			FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
			sp_spmt_activity.setLayoutParams(params);
			sp_spmt_activity.setBackgroundColor(ResColors.getColor(R.color.white));
			
		    // No rule is added, so the title bar sits at the parent's top-left with
		    // sp_titleBar_height. Its id is the anchor for the line below it.
		    TitleBar sp_spmt_activity_titlebar=new TitleBar(context,null);
			{
				RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,ResDimens.getDimen(R.dimen.sp_titleBar_height));
				sp_spmt_activity_titlebar.setLayoutParams(lp);
				sp_spmt_activity_titlebar.setId(R.id.sp_spmt_activity_titlebar);
			}
			sp_spmt_activity.addView(sp_spmt_activity_titlebar);			
		
			View sp_spmt_activity_line=new View(context,null);
			{
				// The height comes from ResDimens.getPx with a dp string. The line takes the full
				// width directly under the title bar, and its id anchors the product row.
				RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,ResDimens.getPx("1dp"));
				lp.addRule(RelativeLayout.BELOW,R.id.sp_spmt_activity_titlebar);
				sp_spmt_activity_line.setLayoutParams(lp);
				sp_spmt_activity_line.setId(R.id.sp_spmt_activity_line);
				sp_spmt_activity_line.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
			}
			sp_spmt_activity.addView(sp_spmt_activity_line);			
		
			// A fixed-height (sp_item_height) white row. Its three children are placed relative to
			// the row and to each other, not to the root.
			RelativeLayout sp_spmt_activity_productname_rl=new RelativeLayout(context,null);
			{
				RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,ResDimens.getDimen(R.dimen.sp_item_height));
				lp.addRule(RelativeLayout.BELOW,R.id.sp_spmt_activity_line);
				sp_spmt_activity_productname_rl.setLayoutParams(lp);
				sp_spmt_activity_productname_rl.setId(R.id.sp_spmt_activity_productname_rl);
				{
						sp_spmt_activity_productname_rl.setBackgroundColor(ResColors.getColor(R.color.white));
				}
			}
			{
			
		    // Label on the left, vertically centred in the row. Its id is the left anchor of the
		    // value text.
		    TextView sp_spmt_activity_productname=new TextView(context,null);
			{
				RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.CENTER_VERTICAL);
				lp.leftMargin=ResDimens.getDimen(R.dimen.sp_margin);
				sp_spmt_activity_productname.setLayoutParams(lp);
				sp_spmt_activity_productname.setId(R.id.sp_spmt_activity_productname);
				{
			    sp_spmt_activity_productname.setText(ResStrings.getString(R.string.sp_spmt_activity_productname));
		        }
				// If ResColors reports the color id as a state list, it is applied as a
				// ColorStateList. Otherwise it is applied as a single color. The same pattern
				// repeats for every text color in this method.
				if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
				sp_spmt_activity_productname.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
			    }else {
				sp_spmt_activity_productname.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
			}
		    }
			sp_spmt_activity_productname_rl.addView(sp_spmt_activity_productname);			
			// The arrow is pinned to the row's right edge with sp_margin. Its id is the right
			// anchor of the value text.
			ImageView sp_spmt_activity_arrow_iv=new ImageView(context,null);
			{
				RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				lp.addRule(RelativeLayout.CENTER_VERTICAL);
				lp.rightMargin=ResDimens.getDimen(R.dimen.sp_margin);
				sp_spmt_activity_arrow_iv.setLayoutParams(lp);
				sp_spmt_activity_arrow_iv.setId(R.id.sp_spmt_activity_arrow_iv);
				{
			    sp_spmt_activity_arrow_iv.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_arrow_right));
		        }
		    }
			sp_spmt_activity_productname_rl.addView(sp_spmt_activity_arrow_iv);			
		
		    // The value text gets RIGHT_OF the label and LEFT_OF the arrow, so its width is only
		    // the gap between them minus both margins. Right-aligned gravity keeps it next to the
		    // arrow. Single line with END ellipsis cuts off values wider than that gap. No text is
		    // set here.
		    TextView sp_spmt_activity_productname_tv=new TextView(context,null);
			{
				RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.CENTER_VERTICAL);
				lp.leftMargin=ResDimens.getDimen(R.dimen.sp_margin);
				lp.rightMargin=ResDimens.getDimen(R.dimen.sp_margin);
				lp.addRule(RelativeLayout.LEFT_OF,R.id.sp_spmt_activity_arrow_iv);
				lp.addRule(RelativeLayout.RIGHT_OF,R.id.sp_spmt_activity_productname);
				sp_spmt_activity_productname_tv.setLayoutParams(lp);
				sp_spmt_activity_productname_tv.setId(R.id.sp_spmt_activity_productname_tv);
			    sp_spmt_activity_productname_tv.setEllipsize(TextUtils.TruncateAt.END);
			    sp_spmt_activity_productname_tv.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
			    sp_spmt_activity_productname_tv.setSingleLine();
				if(ResColors.containsInColorStats(R.color.sp_textColor)){
				sp_spmt_activity_productname_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColor));
			    }else {
				sp_spmt_activity_productname_tv.setTextColor(ResColors.getColor(R.color.sp_textColor));
			}
		    }
			sp_spmt_activity_productname_rl.addView(sp_spmt_activity_productname_tv);			
		
			}
			sp_spmt_activity.addView(sp_spmt_activity_productname_rl);			
		
			// This line has no id and uses the same BELOW anchor as the label at the next view.
			// RelativeLayout does not stack them, so the 1dp line overlaps the label's top edge.
			View sp_spmt_activity_line2=new View(context,null);
			{
				RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,ResDimens.getPx("1dp"));
				lp.addRule(RelativeLayout.BELOW,R.id.sp_spmt_activity_productname_rl);
				sp_spmt_activity_line2.setLayoutParams(lp);
				sp_spmt_activity_line2.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
			}
			sp_spmt_activity.addView(sp_spmt_activity_line2);			
		
		    // The label's height is sp_item_height and its gravity is CENTER_VERTICAL, so the text
		    // sits in the middle of that band. Unlike the other texts, it is set from a literal
		    // rather than through ResStrings. Its id anchors the container below.
		    TextView sp_spmt_activity_choosepaytype_tv=new TextView(context,null);
			{
				RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,ResDimens.getDimen(R.dimen.sp_item_height));
				lp.addRule(RelativeLayout.BELOW,R.id.sp_spmt_activity_productname_rl);
				lp.leftMargin=ResDimens.getDimen(R.dimen.sp_margin);
				sp_spmt_activity_choosepaytype_tv.setLayoutParams(lp);
				sp_spmt_activity_choosepaytype_tv.setId(R.id.sp_spmt_activity_choosepaytype_tv);
			    sp_spmt_activity_choosepaytype_tv.setGravity(Gravity.CENTER_VERTICAL);
			    sp_spmt_activity_choosepaytype_tv.setText("选择付款方式");
				if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
				sp_spmt_activity_choosepaytype_tv.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
			    }else {
				sp_spmt_activity_choosepaytype_tv.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
			}
		    }
			sp_spmt_activity.addView(sp_spmt_activity_choosepaytype_tv);			
		
			// Container below the label, with no id. It holds the bottom bar, the list and a
			// closing line, all positioned against the container's own edges.
			RelativeLayout sp_spmt_activity_choosepaytype_rl=new RelativeLayout(context,null);
			{
				RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.BELOW,R.id.sp_spmt_activity_choosepaytype_tv);
				sp_spmt_activity_choosepaytype_rl.setLayoutParams(lp);
			}
			{
			
		    // The bar sits at the container's bottom edge and stacks its children vertically, with
		    // sp_margin padding at the bottom. The list's ABOVE rule needs its id.
		    LinearLayout sp_spmt_activity_bottom_view=new LinearLayout(context,null);
			{
				RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				sp_spmt_activity_bottom_view.setLayoutParams(lp);
				sp_spmt_activity_bottom_view.setId(R.id.sp_spmt_activity_bottom_view);
				{
			    sp_spmt_activity_bottom_view.setBackgroundColor(ResColors.getColor(R.color.white));
		        }
			    sp_spmt_activity_bottom_view.setOrientation(LinearLayout.VERTICAL);
			    sp_spmt_activity_bottom_view.setPadding(ResDimens.getPx("0"),ResDimens.getPx("0"),ResDimens.getPx("0"),ResDimens.getDimen(R.dimen.sp_margin));
		    }
			{
				// The first child, so this 1dp separator is the bar's top edge.
				View sp_spmt_activity_bottom_view_line2=new View(context,null);
				{
					LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResDimens.getPx("1dp"));
					sp_spmt_activity_bottom_view_line2.setLayoutParams(lp);
					sp_spmt_activity_bottom_view_line2.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
				}
				sp_spmt_activity_bottom_view.addView(sp_spmt_activity_bottom_view_line2);			
		
			}
			{
				// Wrap-content width with CENTER_HORIZONTAL centres the amount block within the
				// bar. It has sp_margin_ss padding on all four sides.
				LinearLayout sp_spmt_activity_amount_layout=new LinearLayout(context,null);
				{
					LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.gravity=Gravity.CENTER_HORIZONTAL;
					sp_spmt_activity_amount_layout.setLayoutParams(lp);
					sp_spmt_activity_amount_layout.setPadding(ResDimens.getDimen(R.dimen.sp_margin_ss),ResDimens.getDimen(R.dimen.sp_margin_ss),ResDimens.getDimen(R.dimen.sp_margin_ss),ResDimens.getDimen(R.dimen.sp_margin_ss));
				}
				{
					// Horizontal row that keeps the label and the amount on one vertically centred
					// line.
					LinearLayout sp_spmt_activity_amount_layout_1_line1=new LinearLayout(context,null);
					{
						LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
						sp_spmt_activity_amount_layout_1_line1.setLayoutParams(lp);
						{
			    sp_spmt_activity_amount_layout_1_line1.setBackgroundColor(ResColors.getColor(R.color.white));
		}
					    sp_spmt_activity_amount_layout_1_line1.setGravity(Gravity.CENTER_VERTICAL);
					    sp_spmt_activity_amount_layout_1_line1.setOrientation(LinearLayout.HORIZONTAL);
				    }
					{
						TextView tradeinfoamounttext=new TextView(context,null);
						{
							LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
							lp.rightMargin=ResDimens.getDimen(R.dimen.sp_margin);
							tradeinfoamounttext.setLayoutParams(lp);
			                tradeinfoamounttext.setText(ResStrings.getString(R.string.sp_pmt_tradeinfo_amount));
							if(ResColors.containsInColorStats(R.color.sp_textColorLabel)){
				            tradeinfoamounttext.setTextColor(ResColors.getColorStateList(R.color.sp_textColorLabel));
			                }else {
				            tradeinfoamounttext.setTextColor(ResColors.getColor(R.color.sp_textColorLabel));
			            }
			                // COMPLEX_UNIT_PX makes setTextSize take the value returned by
			                // ResDimens.getDimen as pixels.
			                tradeinfoamounttext.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize) );
				        }
					    sp_spmt_activity_amount_layout_1_line1.addView(tradeinfoamounttext);			
		
					}
					{
						// Amount value in the accent color with the big text size. No text is set
						// here; it is reached by its id.
						TextView sp_spmt_activity_amount_tv=new TextView(context,null);
						{
							LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
							lp.rightMargin=ResDimens.getDimen(R.dimen.sp_margin);
							sp_spmt_activity_amount_tv.setLayoutParams(lp);
							sp_spmt_activity_amount_tv.setId(R.id.sp_spmt_activity_amount_tv);
							if(ResColors.containsInColorStats(R.color.sp_accent)){
				            sp_spmt_activity_amount_tv.setTextColor(ResColors.getColorStateList(R.color.sp_accent));
			                }else {
				            sp_spmt_activity_amount_tv.setTextColor(ResColors.getColor(R.color.sp_accent));
			            }
			                sp_spmt_activity_amount_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize_big) );
				        }
					    sp_spmt_activity_amount_layout_1_line1.addView(sp_spmt_activity_amount_tv);			
		
					}
				    sp_spmt_activity_amount_layout.addView(sp_spmt_activity_amount_layout_1_line1);			
		
			    }
				sp_spmt_activity_bottom_view.addView(sp_spmt_activity_amount_layout);			
		
			}
			
		    // The last child of the bar, so it draws below the amount row. It spans the bar's
		    // width minus sp_margin on each side, at sp_item_height, with the shape drawable as
		    // its background.
		    Button sp_spmt_activity_next_btn=new Button(context,null);
			{
				LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ResDimens.getDimen(R.dimen.sp_item_height));
				lp.leftMargin=ResDimens.getDimen(R.dimen.sp_margin);
				lp.rightMargin=ResDimens.getDimen(R.dimen.sp_margin);
				sp_spmt_activity_next_btn.setLayoutParams(lp);
				sp_spmt_activity_next_btn.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_button));
				if(ResColors.containsInColorStats(R.color.white)){
				sp_spmt_activity_next_btn.setTextColor(ResColors.getColorStateList(R.color.white));
				}else {
				sp_spmt_activity_next_btn.setTextColor(ResColors.getColor(R.color.white));
			}
			    sp_spmt_activity_next_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResDimens.getDimen(R.dimen.sp_textSize_xx) );
				sp_spmt_activity_next_btn.setId(R.id.sp_spmt_activity_next_btn);
			    sp_spmt_activity_next_btn.setText(ResStrings.getString(R.string.sp_pmt_payNow));
		    }
			sp_spmt_activity_bottom_view.addView(sp_spmt_activity_next_btn);			
		
			sp_spmt_activity_choosepaytype_rl.addView(sp_spmt_activity_bottom_view);			
		
			// ALIGN_PARENT_TOP together with ABOVE the bottom bar makes the list span from the
			// container's top down to where the bar begins. The bar's id must already be set for
			// this rule to resolve.
			ListView sp_spmt_activity_choosepaytype_lv=new ListView(context,null);
			{
				RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.ABOVE,R.id.sp_spmt_activity_bottom_view);
				lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				sp_spmt_activity_choosepaytype_lv.setLayoutParams(lp);
				sp_spmt_activity_choosepaytype_lv.setId(R.id.sp_spmt_activity_choosepaytype_lv);
				// Default row dividers are removed, so any separation between rows has to come
				// from the row views themselves.
				sp_spmt_activity_choosepaytype_lv.setDivider(null);
		    }
		    sp_spmt_activity_choosepaytype_rl.addView(sp_spmt_activity_choosepaytype_lv);			
		
			View sp_spmt_activity_line3=new View(context,null);
			{
				RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,ResDimens.getPx("1dp"));
				// BELOW the list puts this line where the bottom bar starts, at the same spot as
				// the bar's own top separator. It is added later, so it draws on top.
				lp.addRule(RelativeLayout.BELOW,R.id.sp_spmt_activity_choosepaytype_lv);
				sp_spmt_activity_line3.setLayoutParams(lp);
				sp_spmt_activity_line3.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
			}
			sp_spmt_activity_choosepaytype_rl.addView(sp_spmt_activity_line3);			
		
			}
			sp_spmt_activity.addView(sp_spmt_activity_choosepaytype_rl);			
		
		}
		
		// The root is returned without a parent. Children are reached by findViewById using the
		// ids set above.
		return sp_spmt_activity;
		
	}

}
