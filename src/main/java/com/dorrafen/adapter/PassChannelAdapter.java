/*
 * Lists the verification channels a user has passed; each row shows the channel icon, its name and
 * a detail line chosen by channel code. Bank-card rows show the bank name and card number, and
 * mobile rows show the user's mobile number. Police, school, driver and aviation rows show the
 * user's real name and certificate number. If the session user has no real name, these rows use
 * the placeholder name and number given to the constructor instead. The user comes from
 * SessionStore under "user_info" and is read once, when the adapter is constructed.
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
import com.dorrafen.superpayment.model.PassChannelInfo;
import com.dorrafen.superpayment.model.UserInfo;

import java.util.List;

/**
 * 已认证通道适配器
 *
 */
public class PassChannelAdapter extends SuperArrayAdapter {

    private static final String BANK_CARD = "BANK_CARD";

    private static final String POLICE = "POLICE";

    private static final String SCHOOL = "SCHOOL";

    private static final String DRIVER = "DRIVER";

    private static final String MOBILE = "MOBILE";

    private static final String AVIATION = "AVIATION";

    private List<PassChannelInfo> channels;

    /**
     * Read during construction, so a user stored in the session afterwards is not seen by this
     * adapter.
     */
    UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");

    /**
     * Static, so every instance shows the placeholder values passed to the most recent constructor
     * call.
     */
    private static String placeholderName;

    private static String placeholderNumber;

    public PassChannelAdapter(Context context, List<PassChannelInfo> channels, String placeholderName, String placeholderNumber) {
        super(context, channels);
        this.channels = channels;
        PassChannelAdapter.placeholderName = placeholderName;
        PassChannelAdapter.placeholderNumber = placeholderNumber;
    }

    public PassChannelInfo getChannel(int position) {
        return channels.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return channels == null ? 0 : channels.size();
    }

    @Override
    public Object getItem(int position) {
        return getChannel(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PassChannelViewHolder holder = null;
        if (convertView == null) {
            holder = new PassChannelViewHolder();

            convertView = inflate(R.layout.sp_realname_upgrade_success_item, parent, false);

            holder.icon = (WebImageView) convertView.findViewById(R.id.sp_realname_upgradesuccess_iv);
            holder.nameText = (TextView) convertView.findViewById(R.id.sp_realname_upgradesuccess_name_tv);
            holder.labelText = (TextView) convertView.findViewById(R.id.sp_realname_upgradesuccess_label_tv);

            convertView.setTag(holder);
        } else {
            holder = (PassChannelViewHolder) convertView.getTag();
        }

        PassChannelInfo channel = getChannel(position);

        // A null or empty icon URL falls back to the default bank drawable.
        if (!TextUtils.isEmpty(channel.getIcon())) {
            holder.icon.setUrl(channel.getIcon(),true);
        } else {
            holder.icon.setImageDrawable(getDrawable(R.drawable.sp_ic_defaultbank));
        }
        holder.nameText.setText(channel.getChannelName());

        // Each code is compared with equals called on the constant, so a null channel code matches
        // no branch and sets no detail text.
        if (BANK_CARD.equals(channel.getChannelCode())) {

            // Example: bank name "Bank" and card number "1234" give "Bank    ***1234"; the card
            // number is appended exactly as stored.
            holder.labelText.setText(channel.getBankName() + "    ***" + channel.getCardNo());
        }

        if (POLICE.equals(channel.getChannelCode())) {

            // A null or empty real name selects the placeholders; e.g. placeholder name "N" and
            // number "1" give "N   1".
            if (TextUtils.isEmpty(userInfo.getRealName())) {
                holder.labelText.setText(placeholderName + "   " + placeholderNumber);
            } else {
                holder.labelText.setText(userInfo.getRealName() + "   " + userInfo.getCertNo());
            }
        }

        if (SCHOOL.equals(channel.getChannelCode())) {

            if (TextUtils.isEmpty(userInfo.getRealName())) {
                holder.labelText.setText(placeholderName + "   " + placeholderNumber);
            } else {
                holder.labelText.setText(userInfo.getRealName() + "   " + userInfo.getCertNo());
            }
        }

        if (DRIVER.equals(channel.getChannelCode())) {

            if (TextUtils.isEmpty(userInfo.getRealName())) {
                holder.labelText.setText(placeholderName + "   " + placeholderNumber);
            } else {
                holder.labelText.setText(userInfo.getRealName() + "   " + userInfo.getCertNo());
            }
        }

        if (MOBILE.equals(channel.getChannelCode())) {

            // The mobile number is shown directly, with no placeholder fallback.
            holder.labelText.setText(userInfo.getMobileNo());
        }

        if (AVIATION.equals(channel.getChannelCode())) {

            if (TextUtils.isEmpty(userInfo.getRealName())) {
                holder.labelText.setText(placeholderName + "   " + placeholderNumber);
            } else {
                holder.labelText.setText(userInfo.getRealName() + "   " + userInfo.getCertNo());
            }
        }

        return convertView;
    }
}
