/*
 * Shows a list of strings, one row each, with a text view and an image button per row. setList
 * must be called before the list is displayed. The two click listeners are supplied through
 * setters and shared by every row. On each bind, getView tags the text view and the button with
 * the row position as an Integer, and sets the position as their ids, so a shared listener can
 * tell which row was tapped.
 */
package com.ixnenor.boags.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixnenor.boags.R;

import java.util.List;

public class AccountAdapter extends BaseAdapter {
	private final Context context;
	private List<String> list;

	private View.OnClickListener textClickEvent;

	private View.OnClickListener deleteClickEvent;

	public AccountAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		// This always returns null, so callers reach entries through getList() and the position
		// stored in the view tags.
		return null;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	public List<String> getList() {
		return list;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		String model = list.get(i);
		AccountAdapterHolder holder;
		// A row is inflated only when no recycled view is passed in. The AccountAdapterHolder kept
		// in the row's tag caches its two child views.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_account,
					null);
			holder = new AccountAdapterHolder(this);
			holder.view = (TextView) view.findViewById(R.id.view);
			holder.button = (ImageButton) view.findViewById(R.id.button);

			view.setTag(holder);
		} else {
			holder = (AccountAdapterHolder) view.getTag();
		}
		// Ids and tags are set again on every bind because a recycled row may have shown another
		// position. For example, a row built for position 3 and reused for position 7 ends up with
		// id 7 and tag 7.
		view.setId(i);
		holder.setId(i);
		holder.view.setText(model);

		holder.view.setTag(Integer.valueOf(i));
		holder.button.setTag(Integer.valueOf(i));
		// The listeners are read at bind time, so a setter called after rows are on screen only
		// affects rows bound after that call.
		holder.view.setOnClickListener(this.textClickEvent);

		holder.button.setOnClickListener(this.deleteClickEvent);

		return view;
	}

	public void setDeleteClickEvent(
			View.OnClickListener deleteClickEvent) {
		this.deleteClickEvent = deleteClickEvent;
	}

	public void setList(List<String> list) {
		this.list = list;
	}

	public void setTextClickEvent(View.OnClickListener textClickEvent) {
		this.textClickEvent = textClickEvent;
	}
}
