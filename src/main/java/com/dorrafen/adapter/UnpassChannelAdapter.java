/*
 * Lists verification channels the user has not yet passed, showing each channel's icon, name,
 * optional tip and a validate marker. The marker's visibility depends on whether that channel's
 * data has already been entered. This entry state is read from SessionStore on every bind, using
 * one key per channel code, or two for police and aviation. The marker therefore reflects what
 * other screens had stored when the row was drawn, and a later redraw picks up new values. Rows
 * are reused through an UnpassChannelViewHolder kept as the view tag.
 */
package com.dorrafen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.common.webimageview.WebImageView;
import com.dorrafen.superpayment.model.unPassChannelInfo;

import java.util.List;

public class UnpassChannelAdapter extends SuperArrayAdapter {

    /**
     * Must be non-null and hold unPassChannelInfo objects, because getCount reads its size and
     * getChannel returns its elements.
     */
    private List<unPassChannelInfo> channels;

    public UnpassChannelAdapter(Context context, List items) {
        super(context, items);
        this.channels = items;
    }
    public unPassChannelInfo getChannel(int position) {
        return channels.get(position);
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return getChannel(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UnpassChannelViewHolder holder = null;
        if (convertView == null) {
            holder = new UnpassChannelViewHolder();

            convertView = inflate(R.layout.sp_realname_upgrade_fail_item, null);

            holder.icon = (WebImageView) convertView.findViewById(R.id.sp_realname_upgradefail_iv);
            holder.nameText = (TextView) convertView.findViewById(R.id.sp_realname_upgradefail_name_tv);
            holder.labelText = (TextView) convertView.findViewById(R.id.sp_realname_upgradefail_label_tv);
            holder.validateText = (TextView) convertView.findViewById(R.id.sp_realname_upgradefail_validate_tv);

            convertView.setTag(holder);
        } else {
            holder = (UnpassChannelViewHolder) convertView.getTag();
        }

        unPassChannelInfo channel = getChannel(position);

        if (!TextUtils.isEmpty(channel.getIcon())) {
            holder.icon.setUrl(channel.getIcon(),true);
        } else {
            // A null or empty icon URL falls back to the default bank drawable.
            holder.icon.setImageDrawable(getDrawable(R.drawable.sp_ic_defaultbank));
        }
        holder.nameText.setText(channel.getChannelName());

        // A null or empty tip hides the label with GONE, so the row closes up around it.
        if (TextUtils.isEmpty(channel.getTips())) {
            holder.labelText.setVisibility(View.GONE);
        } else {
            holder.labelText.setVisibility(View.VISIBLE);
            holder.labelText.setText(channel.getTips());
        }

        // Each session value is cast to String, so a key must hold a String or nothing. Example:
        // any non-empty value under "VERIFICATION_BANKCARDNO" shows the marker, and no value hides
        // it.
        if ("BANK_CARD".equals(channel.getChannelCode())) {
            // 是否已填写银行卡
            boolean filled = !TextUtils.isEmpty((String) SessionStore.getInstance().get("VERIFICATION_BANKCARDNO"));

            if (filled) {
                holder.validateText.setVisibility(View.VISIBLE);
            } else {
                holder.validateText.setVisibility(View.GONE);
            }
        }

        if ("POLICE".equals(channel.getChannelCode())) {
            // 是否已填写身份证正面和反面
            boolean frontfilled = TextUtils.isEmpty((String) SessionStore.getInstance().get("VERIFICATION_PSB_IDCARD"));
            boolean backfilled = TextUtils.isEmpty((String) SessionStore.getInstance().get("VERIFICATION_PSB_IDCARD_BACK"));

            // Both flags are true when a side is missing, so the marker shows only when both the
            // front and the back ID-card values are non-empty.
            if (frontfilled || backfilled) {
                holder.validateText.setVisibility(View.GONE);
            } else {
                holder.validateText.setVisibility(View.VISIBLE);
            }
        }

        // School, driver and mobile rows follow the bank-card rule, each checking its own single
        // key.
        if ("SCHOOL".equals(channel.getChannelCode())) {
            // 是否已填写学校信息
            boolean filled = !TextUtils.isEmpty((String) SessionStore.getInstance().get("VERIFICATION_SHOOL_YEAR"));

            if (filled) {
                holder.validateText.setVisibility(View.VISIBLE);
            } else {
                holder.validateText.setVisibility(View.GONE);
            }
        }

        if ("DRIVER".equals(channel.getChannelCode())) {
            // 驾驶证
            boolean filled = !TextUtils.isEmpty((String) SessionStore.getInstance().get("VERIFICATION_DRIVER_NUM"));

            if (filled) {
                holder.validateText.setVisibility(View.VISIBLE);
            } else {
                holder.validateText.setVisibility(View.GONE);
            }
        }

        if ("MOBILE".equals(channel.getChannelCode())) {
            // 手机实名
            boolean filled = !TextUtils.isEmpty((String) SessionStore.getInstance().get("VERIFICATION_POHONE_NUM"));

            if (filled) {
                holder.validateText.setVisibility(View.VISIBLE);
            } else {
                holder.validateText.setVisibility(View.GONE);
            }
        }
        if ("AVIATION".equals(channel.getChannelCode())) {
            // 是否已填写证件号或证件类型
            boolean filled = !TextUtils.isEmpty((String) SessionStore.getInstance().get("VERIFICATION_CARD_NO"));
             boolean filled1 = !TextUtils.isEmpty((String)   SessionStore.getInstance().get("VERIFICATION_CARD_TYPE"));


            // Either the certificate number or the certificate type alone is enough to show the
            // marker.
            if (filled || filled1) {
                holder.validateText.setVisibility(View.VISIBLE);
            } else {
                holder.validateText.setVisibility(View.GONE);
            }
        }


        return convertView;
    }
}
