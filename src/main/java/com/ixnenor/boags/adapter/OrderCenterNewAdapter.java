/*
 * Shows orders grouped under header rows in a ListView, mixing header rows and order rows. The
 * data is a list of OrderCenterInfo groups: getCount sums each group's getItemCount, and getItem
 * and getItemViewType walk the groups and subtract counts to turn a flat position into a group and
 * an offset. Offset 0 of a group is a header whose item is cast to a year-month String, and later
 * offsets are OrderInfo rows. getView inflates a different layout for each type, isEnabled makes
 * headers unselectable, and updateListView swaps the whole group list and asks the list to redraw.
 */
package com.ixnenor.boags.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.OrderCenterInfo;
import com.ixnenor.boags.bean.OrderInfo;
import com.ixnenor.boags.utils.Config;

import java.util.ArrayList;

/**
 * 交易记录Item 界面适配器
 */
public class OrderCenterNewAdapter extends BaseAdapter {

	/**
	 * View type ids; the ListView requires them to stay in 0..getViewTypeCount()-1, which here is
	 * 0 and 1.
	 */
	private static final int TYPE_ITEM = 1;
	private static final int TYPE_CATEGORY_ITEM = 0;
	private ArrayList<OrderCenterInfo> mListData;

	private LayoutInflater mInflater;

	private Context context;

	/**
	 * 构造函数
	 * 
	 * @param data 数据源
	 * @param context 上下文
	 */
	public OrderCenterNewAdapter(Context context, ArrayList<OrderCenterInfo> data) {
		mListData = data;
		mInflater = LayoutInflater.from(context);
		this.context = context;
	}

	/**
	 * Returning false makes the ListView ask isEnabled for each row, which is how headers become
	 * unclickable.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public int getCount() {
		// Recomputed on every call by summing over the groups, and getItem and getItemViewType
		// call it for their bounds checks, so each of those calls walks all groups at least once.
		int result = 0;
		if (mListData != null) {
			for (OrderCenterInfo info : mListData) {
				result += info.getItemCount();
			}
		}
		return result;
	}

	@Override
	public Object getItem(int position) {
		if (mListData != null && position >= 0 && position <= getCount()) {
			// i holds the first flat position of the current group; with counts 3 and 2, positions
			// 0-2 belong to the first group and 3-4 to the second, so position 4 resolves to
			// offset 1 of the second group.
			int i = 0;
			for (OrderCenterInfo info : mListData) {
				int count = info.getItemCount();
				int relativePos = position - i;
				if (relativePos < count) {
					return info.getItem(relativePos);
				} else {
					i += count;
				}
			}
		}
		// Reached for a null list, a negative position, or a position beyond the last group.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		if (mListData != null && position >= 0 && position <= getCount()) {
			int i = 0;
			for (OrderCenterInfo info : mListData) {
				int count = info.getItemCount();
				int relativePos = position - i;
				// Only a group's first position is a header; with counts 3 and 2, positions 0 and
				// 3 are headers and every other position returns TYPE_ITEM.
				if (relativePos == 0) {
					
					return TYPE_CATEGORY_ITEM;
				} else {
					i += count;
				}
			}

			return TYPE_ITEM;
		} else {
			return TYPE_ITEM;
		}
	}

	@Override
	public int getViewTypeCount() {
		// Two types make the ListView hand back only a convertView of the same type, so each
		// branch of getView can trust the view it receives.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = this.getItemViewType(position);
		switch (type) {
		case TYPE_ITEM:
			// The tag is cast to Record without checks; this holds only because recycled views of
			// this type were built in this branch.
			Record holder;
			if (convertView == null) {
				holder = new Record();
				convertView = LayoutInflater.from(context).inflate(R.layout.layout_order_item, null);
				holder.tv_name = (TextView) convertView.findViewById(R.id.recharge_name);
				holder.tv_name_lable = (TextView) convertView.findViewById(R.id.recharge_item_name_lable);
				holder.tv_time = (TextView) convertView.findViewById(R.id.order_time);
				holder.tv_pay_money = (TextView) convertView.findViewById(R.id.item_pay_money);
				holder.tv_detail = (TextView) convertView.findViewById(R.id.item_pay_item);
				holder.tv_recharge_status = (TextView) convertView.findViewById(R.id.item_recharge_status);
				holder.tv_busi_type = (TextView) convertView.findViewById(R.id.order_busi_type);
				holder.tv_recharge_type = (TextView) convertView.findViewById(R.id.order_recharge_type);
				holder.tv1_status = (TextView) convertView.findViewById(R.id.order_status_code);
				holder.tv_retmsg = (TextView)convertView.findViewById(R.id.order_status_retmsg);
				holder.tv_bank_name = (TextView) convertView.findViewById(R.id.order_bank_code);
				holder.tv_sale_amount = (TextView) convertView.findViewById(R.id.order_sale_amount);
				holder.tv_create_time= (TextView) convertView.findViewById(R.id.order_create_time);
				holder.tv_pingjie = (TextView) convertView.findViewById(R.id.order_pingjie);
				holder.img_icon = (ImageView)convertView.findViewById(R.id.img_item_icon);
				convertView.setTag(holder);
			}else{
				holder = (Record)convertView.getTag();
			}
			// Offsets after 0 must hold an OrderInfo, or this cast throws ClassCastException.
			OrderInfo info = (OrderInfo) this.getItem(position);
			holder.tv_busi_type.setText(info.getBusi_type()+"");
			holder.tv_recharge_type.setText(info.getRecharge_type()+"");
			holder.tv_retmsg.setText(info.getRetmsg()+"");
			holder.tv_bank_name.setText(info.getBank_name()+"");
			holder.tv_sale_amount.setText(info.getSale_amount()+"");
			holder.tv_create_time.setText(info.getCreate_time()+"");
			if (info.getBusi_type()!=null) {
				// busi_type must parse as an int, or NumberFormatException is thrown; each case
				// sets an icon, a title, a month-day time (create_time minus its first five
				// characters) and a signed amount.
				switch (Integer.parseInt(info.getBusi_type())) {
				case 1://一卡通充值
					holder.tv_name.setText("一卡通充值");
					holder.img_icon.setImageResource(R.drawable.item_icon_card);
					holder.tv_name_lable.setVisibility(View.GONE);
					//只显示月-日
					String time_ = info.getCreate_time().substring(5);
					holder.tv_time.setText(time_);
					holder.tv_detail.setText("-"+info.getYkt_name());
					holder.tv_pay_money.setText("-"+info.getAmount());
					holder.tv_pingjie.setText("一卡通充值-"+info.getYkt_name());
					break;
				case 3://手机充值
					// The phone title embeds the face amount, while the money column shows the
					// sale amount.
					holder.tv_name.setText(info.getAmount()+"元手机话费");
					holder.img_icon.setImageResource(R.drawable.item_icon_cell);
					holder.tv_name_lable.setVisibility(View.GONE);
					String time = info.getCreate_time().substring(5);
					holder.tv_time.setText(time+"");
					holder.tv_detail.setText("-"+info.getRecharge_mobile());
					holder.tv_pay_money.setText("-"+info.getSale_amount());
					holder.tv_pingjie.setText(info.getAmount()+"元手机话费-"+info.getRecharge_mobile());
					break;
				case 7://学费充值
					holder.img_icon.setImageResource(R.drawable.item_icon_school);
					holder.tv_name.setText(info.getPrj_name());
					holder.tv_name_lable.setVisibility(View.GONE);
					String time2 = info.getCreate_time().substring(5);
					holder.tv_time.setText(time2);
					holder.tv_detail.setText("");
					holder.tv_pay_money.setText("-"+info.getAmount());
					holder.tv_pingjie.setText("学校费用缴纳-"+info.getPrj_name());
					
					// addRule changes the params object the view already holds, so the name ends
					// before the money column; nothing here removes the rule, so it stays on the
					// view when it is reused for another type.
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.tv_name.getLayoutParams();
					layoutParams.addRule(RelativeLayout.LEFT_OF,R.id.item_pay_money);
					holder.tv_name.setLayoutParams(layoutParams);
				break;
				case 5://电费充值
					holder.tv_name.setText("电费充值");
					holder.img_icon.setImageResource(R.drawable.item_icon_electric);
					holder.tv_name_lable.setVisibility(View.GONE);
					String time5 = info.getCreate_time().substring(5);
					holder.tv_time.setText(time5+"");
					// Detail combines room and amount, e.g. room "A1" with amount "20" gives
					// "-A1(20元)".
					holder.tv_detail.setText("-"+info.getRoom_id()+"("+info.getAmount()+"元)");
					holder.tv_pay_money.setText("-"+info.getAmount());
					holder.tv_pingjie.setText("电费充值-"+info.getRoom_id()+"("+info.getAmount()+"元)");
					break;
				case 2://爱心捐赠
					holder.tv_name.setText("爱心捐助");
					holder.img_icon.setImageResource(R.drawable.item_icon_donate);
					holder.tv_name_lable.setVisibility(View.GONE);
					//只显示月-日
					String time0 = info.getCreate_time().substring(5);
					holder.tv_time.setText(time0);
					if (info.getPrj_name()!=null&&info.getPrj_name().length()>0) {
						holder.tv_detail.setText("-"+info.getPrj_name());
						holder.tv_pingjie.setText("爱心捐助-"+info.getPrj_name());
					}else{
						holder.tv_detail.setText("");
						holder.tv_pingjie.setText("爱心捐助");
					}
					
					holder.tv_pay_money.setText("-"+info.getAmount());
					break;
				case 6://手机流量
					holder.tv_name.setText(info.getPrj_name()+"手机流量");
					holder.img_icon.setImageResource(R.drawable.item_icon_cell);
					holder.tv_name_lable.setVisibility(View.GONE);
					//只显示月-日
					String time1 = info.getCreate_time().substring(5);
					holder.tv_time.setText(time1);
					holder.tv_detail.setText("-"+info.getRecharge_mobile());
					holder.tv_pay_money.setText("-"+info.getSale_amount());
					
					holder.tv_pingjie.setText(info.getPrj_name()+"手机流量-"+info.getRecharge_mobile());
					break;
					
				case 101://费用发放
					holder.tv_name.setText(info.getPrj_name());
					holder.img_icon.setImageResource(R.drawable.item_icon_pay);
					holder.tv_name_lable.setVisibility(View.GONE);
					//只显示月-日
					String time6 = info.getCreate_time().substring(5);
					holder.tv_time.setText(time6);
					holder.tv_detail.setText("");
					holder.tv_pingjie.setText("费用发放-"+info.getPrj_name());
					
					// A payout is money coming in, so the amount gets a plus sign, unlike the
					// minus used for spending types.
					holder.tv_pay_money.setText("+"+info.getAmount());
					RelativeLayout.LayoutParams layoutParams2= (RelativeLayout.LayoutParams) holder.tv_name.getLayoutParams();
					layoutParams2.addRule(RelativeLayout.LEFT_OF,R.id.item_pay_money);
					holder.tv_name.setLayoutParams(layoutParams2);
					break;
				case 100://钱包提现
					holder.img_icon.setImageResource(R.drawable.item_icon_yue);
					holder.tv_name.setText("钱包提现");
					holder.tv_name_lable.setVisibility(View.GONE);
					
					String time7 = info.getCreate_time().substring(5);
					holder.tv_time.setText(time7);
					holder.tv_detail.setText("");
					// The amount must parse as a float. A non-negative value gets a plus, e.g.
					// "12.5" shows "+12.5"; a negative value already carries its minus and is
					// shown unchanged.
					if (Float.parseFloat(info.getAmount())>=0) {
						holder.tv_pay_money.setText("+"+info.getAmount());
					}else {
						holder.tv_pay_money.setText(info.getAmount()+"");
					}
					
					// For withdrawals the summary view holds getBndk_amount instead of a text
					// description.
					holder.tv_pingjie.setText(info.getBndk_amount()+"");
					break;
				default://默认
					// Unknown codes get the default icon, the project name as title and the amount
					// without a sign.
					holder.img_icon.setImageResource(R.drawable.item_icon_default);
					String time8 = info.getCreate_time().substring(5);
					holder.tv_time.setText(time8+"");
					holder.tv_pay_money.setText(info.getAmount());
					holder.tv_name_lable.setVisibility(View.GONE);
					holder.tv_name.setText(info.getPrj_name());
					break;
				}
				
			}
			
			int status = info.getStatus();
			holder.tv1_status.setText(status+"");
			// Cases without a body fall through: 5, 7, 8 and 9 share the in-progress label, 3, 4
			// and 10 the success label, and 0, 1 or any other value the failure label; these
			// literals do not match the constants in OrderCenterItemAdapter, where 6 means in
			// progress.
			switch (status) {
			case 5:
				
			case 7:
				
			case 8:
				
			case 9:
				//交易中
				holder.tv_recharge_status.setTextColor(context.getResources().getColor(R.color.color_shop_shod_num));
				holder.tv_recharge_status.setText("交易中");
				
				break;
			case 3:
			case 4:
				
			case 10:
				//充值成功，-交易成功
				holder.tv_recharge_status.setTextColor(context.getResources().getColor(R.color.color_notice_success));
				holder.tv_recharge_status.setText("交易成功");
				
				break;
			case 0:
			case 1:
				//交易失败
				holder.tv_recharge_status.setTextColor(context.getResources().getColor(R.color.color_notice_failure));
				holder.tv_recharge_status.setText("交易失败");
				
				break;
			default:
				//交易失败
				holder.tv_recharge_status.setTextColor(context.getResources().getColor(R.color.color_notice_failure));
				holder.tv_recharge_status.setText("交易失败");
				break;
			}
			break;

		case TYPE_CATEGORY_ITEM://Category年月
			// A header row reuses its inflated order_item view as it is and only the date text
			// changes, so no holder is kept.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.order_item, null);
			}
			TextView tv_ym = (TextView)convertView.findViewById(R.id.order_date);
			// Offset 0 of a group holds the year-month String; a "yyyyMM" value splits into its
			// first four characters as the year and the rest as the month, with 年 and 月 appended;
			// a null value or one shorter than four characters throws.
			String ym = (String)this.getItem(position);
			String y = ym.substring(0, 4);
			String m = ym.substring(4);
			Config.putLog("tag", y+"年"+m+"月");
			tv_ym.setText(y+"年"+m+"月");
			break;
		}
		return convertView;
	}

	

	@Override
	public boolean isEnabled(int position) {
		// Reporting headers as disabled keeps taps and selection off them; this takes effect only
		// because areAllItemsEnabled returns false.
		return (getItemViewType(position) != TYPE_CATEGORY_ITEM);
	}
	
   /**
     *更新数据源
     * @param list
     */
   public void updateListView(ArrayList<OrderCenterInfo> list) {
		// Keeps the new list by reference; notifyDataSetChanged makes the ListView call getCount
		// and getView again over the new groups.
		mListData = list;
		notifyDataSetChanged();
	}

	/**
	 * Same holder as in OrderCenterItemAdapter plus the row icon; it is stored as the tag of
	 * TYPE_ITEM views only.
	 */
	public final class Record {

		/**
		 * 名称
		 */
		TextView tv_name, tv_name_lable;
		/**
		 * 充值时间
		 */
		TextView tv_time;
		/**
		 * 充值金额 所有充值模块的消费显示金额
		 */
		TextView tv_pay_money;
		/**
		 * 一卡通充值注明
		 */
		TextView tv_detail;
		/**
		 * 交易状态
		 */
		TextView tv_recharge_status;
		/**
		 * 交易类型
		 */
		TextView tv_busi_type;
		/**
		 * 充值类型
		 */
		TextView tv_recharge_type;
		
		TextView tv1_status,tv_retmsg,tv_bank_name,tv_sale_amount,tv_create_time,tv_pingjie;
		/**
		 * 图标
		 */
		ImageView img_icon;
	}

}
