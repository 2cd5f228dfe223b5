/*
 * Binds a flat list of orders to a ListView, with one row per OrderInfo. getView inflates
 * layout_order_item once per row view and caches its TextViews in a Record stored as the view's
 * tag, so recycled rows skip the lookups. Each bind writes the raw fields first, then picks title,
 * time and amount text by numeric business type through one of four private helpers, and last maps
 * the status code to a label and a color. The list is held by the reference the caller passed in,
 * so changes to it show up after notifyDataSetChanged.
 */
package com.ixnenor.boags.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.OrderInfo;

import java.util.List;

public class OrderCenterItemAdapter extends BaseAdapter {
	/**
	 * Status codes compared with OrderInfo.getStatus() in getView; INIT and DEPOSIT have no case
	 * of their own there and end in the failure label.
	 */
	public static final int STATUS_INIT = 1;
	public static final int STATUS_DEPOSIT =2;//押金
	public static final int STATUS_RCHARGE = 3;//充值
	public static final int STATUS_PAY = 4;//消费
	public static final int STATUS_PENDING = 5;//挂起
	public static final int STATUS_REFUND = 6;//退款
	public static final int STATUS_DEPOSITING = 7;//押金中
	
	public static final int RECHARGE_TYPE_CARD = 0;//一卡通充值
	public static final int RECHARGE_TYPE_BALANCE = 1;//余额充值
	
    /**
     * Caller's list, indexed directly by getCount, getItem and getView, so every position must lie
     * in 0..size-1.
     */
    List<OrderInfo> list;
    Context context;

	public OrderCenterItemAdapter(Context context , List<OrderInfo> list) {
		this.context = context;
		this.list = list;
	}
	@Override
	public int getCount() {
		return list.size();
	}
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row id is just the position, so ids change whenever rows are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Record holder;
		// With no recycled view, a new row is inflated and each TextView is looked up once;
		// otherwise the holder saved in the tag is reused.
		if(convertView ==null){
			holder = new Record();
			// Inflated with a null parent, so the root's layout_ attributes from the XML are not
			// resolved against the ListView.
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
			convertView.setTag(holder);
		}else{
			holder = (Record)convertView.getTag();
		}
		OrderInfo info = list.get(position);
		// Concatenating with "" turns a null field into the text "null" instead of throwing.
		holder.tv_busi_type.setText(info.getBusi_type()+"");
		holder.tv_recharge_type.setText(info.getRecharge_type()+"");
		holder.tv_retmsg.setText(info.getRetmsg()+"");
		holder.tv_bank_name.setText(info.getBank_name()+"");
		holder.tv_sale_amount.setText(info.getSale_amount()+"");
		holder.tv_create_time.setText(info.getCreate_time()+"");
		// A recycled view may come from an education row, so without this reset other business
		// types would keep the detail hidden.
		holder.tv_detail.setVisibility(View.VISIBLE);
		if (info.getBusi_type()!=null) {
			// busi_type must be a decimal integer string, or Integer.parseInt throws
			// NumberFormatException; codes 1, 3, 7 and 2 each select a helper, and any other code
			// sets only the raw fields above.
			switch (Integer.parseInt(info.getBusi_type())) {
			case 1:this.rechargeCard(info, holder);		
				break;
			case 3:this.rechargePhone(info, holder);		
				break;
			case 7:this.rechargeEducation(info, holder);		
				break;
			case 2:this.rechargeLoveHouse(info, holder);		
				break;
			default:break;
			}
			
		}else{
			//手机话费	
			holder.tv_name.setText("手机话费");
			// A null business type is rendered exactly as rechargePhone renders a phone top-up.
			holder.tv_name_lable.setVisibility(View.VISIBLE);
			holder.tv_name_lable.setText(info.getAmount()+"元");
			// substring(5) drops the first five characters, so a "yyyy-MM-dd HH:mm" time shows as
			// "MM-dd HH:mm"; a null time or one shorter than five characters throws.
			String time = info.getCreate_time().substring(5);
			holder.tv_time.setText(time+"");
			holder.tv_detail.setText("-"+info.getRecharge_mobile());
			holder.tv_pay_money.setText("-"+info.getSale_amount());
			holder.tv_pingjie.setText(info.getAmount()+"元手机话费-"+info.getRecharge_mobile());
		}
		
		int status = info.getStatus();
		holder.tv1_status.setText(status+"");
		// Cases without a body fall through: 5, 6 and 7 share the in-progress label, 3 and 4 share
		// the success label, and 0 or any other code, including 1 and 2, shows failure.
		switch (status) {
		case STATUS_PENDING:
			
		case STATUS_REFUND:
			
		case STATUS_DEPOSITING:
			//交易中
			holder.tv_recharge_status.setTextColor(context.getResources().getColor(R.color.color_shop_shod_num));
			holder.tv_recharge_status.setText("交易中...");
			
			break;
		case STATUS_RCHARGE:
			
		case STATUS_PAY:
			//充值成功，-交易成功
			holder.tv_recharge_status.setTextColor(context.getResources().getColor(R.color.color_notice_success));
			holder.tv_recharge_status.setText("交易成功");
			
			break;
		
		case 0:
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
		return convertView;
	}
	
	/**
	 * 充值
	 * @param info
	 * @param holder
	 */
	private void rechargeCard(OrderInfo info,final Record holder){
		holder.tv_name.setText("一卡通充值");
		holder.tv_name_lable.setVisibility(View.GONE);
		//只显示月-日
		String time = info.getCreate_time().substring(5);
		holder.tv_time.setText(time);
		holder.tv_detail.setText("-"+info.getYkt_name());
		// Card rows show the face amount with a leading minus, while phone rows show the sale
		// amount.
		holder.tv_pay_money.setText("-"+info.getAmount());
		holder.tv_pingjie.setText("一卡通充值-"+info.getYkt_name());
	}
	
	/**
	 * 爱心捐赠
	 * @param info
	 * @param holder
	 */
	private void rechargeLoveHouse(OrderInfo info,final Record holder){
		holder.tv_name.setText("爱心捐助");
		holder.tv_name_lable.setVisibility(View.GONE);
		//只显示月-日
		String time = info.getCreate_time().substring(5);
		holder.tv_time.setText(time);
		// The project name is optional: when it is null or empty the detail is blanked and the
		// summary drops its suffix, so no "-null" text appears.
		if (info.getPrj_name()!=null&&info.getPrj_name().length()>0) {
			holder.tv_detail.setText("-"+info.getPrj_name());
			holder.tv_pingjie.setText("爱心捐助-"+info.getPrj_name());
		}else{
			holder.tv_detail.setText("");
			holder.tv_pingjie.setText("爱心捐助");
		}
		
		holder.tv_pay_money.setText("-"+info.getAmount());
	}
	
	/**
	 * 手机充值
	 * @param info
	 * @param holder
	 */
	private void rechargePhone(OrderInfo info,final Record holder){
		holder.tv_name.setText("手机话费");
		holder.tv_name_lable.setVisibility(View.VISIBLE);
		// Only phone rows show the label beside the name, filled with the face value, e.g. amount
		// "50" gives "50元".
		holder.tv_name_lable.setText(info.getAmount()+"元");
		String time = info.getCreate_time().substring(5);
		holder.tv_time.setText(time);
		holder.tv_detail.setText("-"+info.getRecharge_mobile());
		holder.tv_pay_money.setText("-"+info.getSale_amount());
		holder.tv_pingjie.setText(info.getAmount()+"元手机话费-"+info.getRecharge_mobile());
	}
	
	/**
	 * 学校费用缴纳
	 * @param info
	 * @param holder
	 */
	private void rechargeEducation(OrderInfo info,final Record holder){
		// The detail is filled but hidden with INVISIBLE, so it keeps its space in the layout;
		// getView makes tv_detail visible again before binding each row.
		holder.tv_name.setText(info.getPrj_name());
		holder.tv_name_lable.setVisibility(View.GONE);
		String time = info.getCreate_time().substring(5);
		holder.tv_time.setText(time);
		holder.tv_detail.setText("-"+info.getYkt_name());
		holder.tv_detail.setVisibility(View.INVISIBLE);
		holder.tv_pay_money.setText("-"+info.getAmount());
		holder.tv_pingjie.setText("学校费用缴纳-"+info.getPrj_name());
	}
	
	/**
	 * Holder kept as the tag of each row view; its fields are package-private and are filled only
	 * in getView's inflate branch.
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
		
		TextView tv_busi_type;
		
		TextView tv_recharge_type;
	
		/**
		 * tv1_status shows the raw status number, next to the text label set in
		 * tv_recharge_status.
		 */
		TextView tv1_status,tv_retmsg,tv_bank_name,tv_sale_amount,tv_create_time,tv_pingjie;
	}

}
