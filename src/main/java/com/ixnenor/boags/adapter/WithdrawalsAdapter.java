/*
 * Turns a list of withdrawal groups into one flat ListView list, where the first entry of each
 * group is a header row and the rest are withdrawal rows. getCount, getItem and getItemViewType
 * all map a flat position onto a group by walking the groups and summing their item counts, so
 * they agree only while each group's getItemCount includes its header. getView picks a layout by
 * view type, shows headers as a year-month label and fills withdrawal rows through a cached Record
 * holder. updateListView swaps in a new list and triggers a redraw.
 */
package com.ixnenor.boags.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.WithdrawalsInfo;
import com.ixnenor.boags.bean.WithdrawalsItemInfo;
import com.ixnenor.boags.utils.Config;

import java.util.ArrayList;

public class WithdrawalsAdapter extends BaseAdapter {
	/**
	 * Groups in display order; when null, every lookup below treats the adapter as empty.
	 */
	private ArrayList<WithdrawalsInfo> mListData;

	/**
	 * ListView recycling needs view types in the range 0 to getViewTypeCount() - 1, which these
	 * two values are.
	 */
	private static final int TYPE_ITEM = 1;
	private static final int TYPE_CATEGORY_ITEM = 0;

	/**
	 * Status codes compared with WithdrawalsItemInfo.getStatus() in getView; FAILURE is never
	 * tested directly, since every status other than AUDING and SUCCESS gets the failure style.
	 */
	public static final int AUDING = 9;
	public static final int SUCCESS = 10;
	public static final int FAILURE = 11;

	private LayoutInflater mInflater;
	private Context context;

	public WithdrawalsAdapter(Context context, ArrayList<WithdrawalsInfo> list) {
		this.mListData = list;
		mInflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		// Header rows are counted too, so groups with item counts 3 and 2 give 5 rows.
		int count = 0;
		if (mListData != null) {
			for (WithdrawalsInfo o : mListData) {
				count += o.getItemCount();
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		if (mListData != null && position >= 0 && position <= getCount()) {
			// Keeps the running start position of each group; with counts 3 and 2, position 4
			// gives offset 3 and relative position 1, the second entry of the second group.
			int offset = 0;
			for (WithdrawalsInfo o : mListData) {
				int count = o.getItemCount();
				int relativePos = position - offset;
				if (relativePos < count) {
					return o.getItem(relativePos);
				}
				offset += count;
			}
		}
		return null;
	}

	@Override
	public int getViewTypeCount() {
		// Two layouts, header and withdrawal row, so the ListView only hands back a recycled view
		// that was inflated for the same type.
		return 2;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the flat position.
		return position;
	}

	/**
	 * 返回每个item的视图类型：每组的第一项为分类标题
	 */
	@Override
	public int getItemViewType(int position) {
		if (mListData != null && position >= 0 && position <= getCount()) {
			// A position is a header when it equals the running start of some group; with counts 3
			// and 2, positions 0 and 3 are headers.
			int offset = 0;
			for (WithdrawalsInfo o : mListData) {
				int count = o.getItemCount();
				int relativePos = position - offset;
				if (relativePos == 0) {
					return TYPE_CATEGORY_ITEM;
				}
				offset += count;
			}
		}
		return TYPE_ITEM;
	}

	/**
	 * 分类标题项不可点击，其余列表项可点击
	 */
	@Override
	public boolean isEnabled(int position) {
		return getItemViewType(position) == TYPE_CATEGORY_ITEM ? false : true;
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Returning false makes the ListView ask isEnabled for each row, which is what keeps
		// header rows unclickable.
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Record holder;
		int type = getItemViewType(position);
		if (type == TYPE_CATEGORY_ITEM) {
			// Header views carry no holder; a recycled view only comes back for the same type, so
			// the category TextView is always present.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.list_item_category,
						null);
			}
			TextView tv_category = (TextView) convertView
					.findViewById(R.id.category);

			// The header entry must be a String; its first four characters become the year and the
			// remainder the month, shown with the Chinese year and month suffixes.
			String date = (String) getItem(position);
			String year = date.substring(0, 4);
			String month = date.substring(4);
			Config.putLog("tag", year + "年" + month + "月");
			tv_category.setText(year + "年" + month + "月");
		} else {
			// The holder is built once per inflated row so that later binds skip the findViewById
			// lookups.
			if (convertView == null) {
				holder = new Record();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_withdrawals_list, null);
				holder.tv_name = (TextView) convertView
						.findViewById(R.id.tv_cardbin);
				holder.tv_time = (TextView) convertView
						.findViewById(R.id.top_time);
				holder.tv_pay_money = (TextView) convertView
						.findViewById(R.id.tv_pay_money);
				holder.tv_recharge_status = (TextView) convertView
						.findViewById(R.id.recharge_status);
				holder.tv_status = (TextView) convertView
						.findViewById(R.id.tv_status);
				holder.tv_channelname = (TextView) convertView
						.findViewById(R.id.channel_name);
				holder.tv_walltamount = (TextView) convertView
						.findViewById(R.id.bndk_amount);
				holder.tv_res_msg = (TextView) convertView.findViewById(R.id.tv_res_msg);
				holder.tv_busitype = (TextView)convertView.findViewById(R.id.busi_type);
				convertView.setTag(holder);
			} else {
				holder = (Record) convertView.getTag();
			}

			WithdrawalsItemInfo info = (WithdrawalsItemInfo) getItem(position);

			int status = info.getStatus();
			// busi_type 4 shows as a wallet withdrawal; any other value shows as another
			// transaction.
			String busitype = info.getBusi_type() == 4 ? "钱包提现" : "其他交易";
			holder.tv_name.setText(busitype + "");

			// The amount must parse as a float; zero and positive values get a leading plus sign,
			// so "12.5" shows "+12.5" while "-3" shows "-3".
			if (Float.parseFloat(info.getAmount()) >= 0) {
				holder.tv_pay_money.setText("+" + info.getAmount());
			} else {
				holder.tv_pay_money.setText(info.getAmount() + "");
			}

			// Drops the first five characters of create_time, so a value in the form yyyy-MM-dd
			// HH:mm shows as MM-dd HH:mm.
			holder.tv_time.setText(info.getCreate_time().substring(5) + "");

			holder.tv_status.setText(status + "");

			// 银行名称后显示卡号后四位
			holder.tv_channelname.setText(info.getBank_name() + "(尾号:"
					+ info.getWd_channel_no().substring(info.getWd_channel_no().length() - 4, info.getWd_channel_no().length()) + ")");

			holder.tv_walltamount.setText(info.getBndk_amount() + "");
			
			holder.tv_res_msg.setText(info.getRetmsg()+ "");
			
			holder.tv_busitype.setText(info.getBusi_type() + "");

			// Status 9 shows the under-review text in dark orange, 10 the success text in red, and
			// any other value the failure text in gray.
			if (status == WithdrawalsAdapter.AUDING) {
				holder.tv_recharge_status.setTextColor(context.getResources()
						.getColor(R.color.orange_dark));
				holder.tv_recharge_status.setText(R.string.status_check);
			} else if (status == WithdrawalsAdapter.SUCCESS) {
				holder.tv_recharge_status.setTextColor(context.getResources()
						.getColor(R.color.red));
				holder.tv_recharge_status.setText(R.string.status_success);
			} else {
				holder.tv_recharge_status.setTextColor(context.getResources()
						.getColor(R.color.gray_four));
				holder.tv_recharge_status.setText(R.string.status_fail);
			}

		}
		return convertView;
	}

	/**
	 * Keeps the passed list itself, so changes made to it later show up after the next
	 * notifyDataSetChanged.
	 */
	public void updateListView(ArrayList<WithdrawalsInfo> list) {
		this.mListData = list;
		notifyDataSetChanged();
	}

	/**
	 * Views found once per withdrawal row layout; the fields are set only in getView.
	 */
	public final class Record {
		TextView tv_name; //交易名称
		TextView tv_pay_money; //交易金额
		TextView tv_time;        //日期时间
		TextView tv_recharge_status; //当前状态
		TextView tv_status; //status
		TextView tv_channelname; //银行名称
		TextView tv_walltamount; //钱包当前余额
		TextView tv_res_msg; //银行提示
		TextView tv_busitype; //交易类型：4为提现
	}

}
