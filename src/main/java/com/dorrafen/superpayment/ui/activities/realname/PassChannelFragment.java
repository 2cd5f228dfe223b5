/*
 * Shows the verification channels the user has already passed. newInstance stores its arguments in
 * static fields and initViews hands them to a PassChannelAdapter. Every instance therefore shows
 * the values from the most recent newInstance call.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.widget.ListView;

import com.dorrafen.adapter.PassChannelAdapter;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.PassChannelInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

import java.util.List;

public class PassChannelFragment extends BaseActivityFragment {

    private TitleBar titleBar;
    private ListView channelList;
    private PassChannelAdapter adapter;

    /**
     * These fields are static, so they outlive the fragment and are shared by all instances;
     * newInstance must set them before initViews runs.
     */
    private static List<PassChannelInfo> passChannels ;
    private static String verifyNum;
    private static String verifyType;

    public static PassChannelFragment newInstance(List<PassChannelInfo> pc,String num,String type){
        passChannels = pc;
        verifyNum = num;
        verifyType = type;
        return new PassChannelFragment();
    }

    private void showPassChannels() {
        adapter = new PassChannelAdapter(getContext(),passChannels,verifyNum,verifyType);
        channelList.setAdapter(adapter);
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_realname_passedway_factivity);

        titleBar = (TitleBar) findView(R.id.sp_realname_passedway_factivity_titlebar);
        channelList = (ListView) findView(R.id.realname_passedway_factivity_lv);
        titleBar.setTitleText(getString2(R.string.sp_realname_passedway_title));
        titleBar.setLeftText(null);
        showPassChannels();
    }
}
