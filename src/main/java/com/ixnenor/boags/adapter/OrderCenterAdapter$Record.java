/*
 * Caches an order row's name, time, amount, seller, status and icon views so that
 * OrderCenterAdapter can rebind recycled rows without looking them up again.
 */
package com.ixnenor.boags.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class OrderCenterAdapter$Record {
	TextView tv_name;
	TextView tv_time;
	TextView tv_pay_money;
	ImageView img_icon;
	TextView tv_seller_name;
	TextView tv_recharge_status;
	final OrderCenterAdapter adapter;

	public OrderCenterAdapter$Record(OrderCenterAdapter adapter) {
		this.adapter = adapter;
	}

}
