/*
 * Lists an array of account strings, and each row has a text view and a clear area. Both click
 * handlers come from outside through the two setters and are attached on every bind, so they
 * should be set before rows are drawn; rows bound while a handler is still null get no listener
 * for it.
 */
package com.ixnenor.boags.ui.net_recharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnenor.boags.R;

public class NetPopuWindowAdapter extends BaseAdapter {
	private String[] data;
	private Context context;
	private View.OnClickListener mListener;
	private View.OnClickListener deleteClickEvent;

	public NetPopuWindowAdapter(Context context, String[] data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.length;
	}

	@Override
	public Object getItem(int position) {
		return data[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PopuWindowViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.popuwindow_item, null);
			holder = new PopuWindowViewHolder();
			holder.tv_account = (TextView) convertView
					.findViewById(R.id.tv_account);
			holder.rl_clear = (RelativeLayout) convertView
					.findViewById(R.id.item_popuwindow_clear_rl);
			convertView.setTag(holder);
		} else {
			holder = (PopuWindowViewHolder) convertView.getTag();
		}
		
		// The tag on the text view carries the account string, so the shared text listener can
		// tell which account was tapped from the clicked view alone.
		holder.tv_account.setTag(data[position].toString());
		holder.tv_account.setOnClickListener(mListener);
		holder.tv_account.setText(data[position].toString());
		// The tag on the clear area carries the row position as an Integer, which the shared
		// delete listener can use as an index into the array.
		holder.rl_clear.setTag(position);
		holder.rl_clear.setOnClickListener(deleteClickEvent);
		return convertView;
	}

	public void setDeleteClickEvent(View.OnClickListener deleteClickEvent) {
		this.deleteClickEvent = deleteClickEvent;
	}

	public void setTextClickEvent(View.OnClickListener mListener) {
		this.mListener = mListener;
	}
}
