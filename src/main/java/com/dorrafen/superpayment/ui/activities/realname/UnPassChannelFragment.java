/*
 * Lists the verification channels the user has not yet passed and opens the matching verification
 * screen when a channel is tapped. Once the activity is created it queries the channel info.
 * QueryVerifyChannelCallback stores the result in this fragment's fields, reports counts and
 * totals through the three listeners the parent sets, and then calls showChannelList. newInstance
 * writes the static failMessage and flagLocked, which all instances share, and totalNum is static
 * as well.
 */
package com.dorrafen.superpayment.ui.activities.realname;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrafen.adapter.UnpassChannelAdapter;
import com.dorrafen.b.SessionStore;
import com.dorrafen.mpay.QueryVerifyChannelApi;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.PassChannelInfo;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.model.unPassChannelInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class UnPassChannelFragment extends BaseActivityFragment implements AdapterView.OnItemClickListener{

    private ListView channelList;

    private UnpassChannelAdapter adapter;
    private View headerView;
    /**
     * Static and set by newInstance; initViews uses it to show or hide the fail banner, and the
     * query callback formats it into failText.
     */
    static String  failMessage;
    TextView     failText;
    private TextView titleText;
    private LinearLayout failLayout;
    public NumsTextListener textListener;
    public TotalCountListener totalListener;

    /**
     * Filled by QueryVerifyChannelCallback and null until the query succeeds.
     */
    List<PassChannelInfo> passChannels;
    String requireNum;
    String realName;
    String certNo;
    String mobileNo;

    public static UnPassChannelFragment newInstance(boolean flag, String info){
        flagLocked = flag;
        failMessage = info;
        return new UnPassChannelFragment();
    }

    UserInfo userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
    /**
     * Set in onAttach and used for the adapter and for failure toasts.
     */
    Context  context;
    public CountListener countListener;
    /**
     * The last required total parsed from the query, shared across instances.
     */
    public static int totalNum = 0;
    static boolean flagLocked = false;

    // 银行卡渠道排在最前，其余渠道随后
    void showChannelList(List<unPassChannelInfo> channels){
        // When no BANK_CARD channel exists, every channel is shown in its original order.
        List<unPassChannelInfo> unPassChannelInfos = new ArrayList<>();
        // A null input leaves the list untouched. Only the first BANK_CARD entry is moved to the
        // front, further BANK_CARD entries are dropped, and the other entries keep their order.
        // Example: [MOBILE, BANK_CARD, POLICE] becomes [BANK_CARD, MOBILE, POLICE].
        if(channels!=null){
            for(int i=0;i<channels.size();i++){
                if("BANK_CARD".equals(channels.get(i).getChannelCode())){
                    unPassChannelInfos.add(channels.get(i));
                    for(int j=0;j<channels.size();j++){
                        if(!"BANK_CARD".equals(channels.get(j).getChannelCode())){
                            unPassChannelInfos.add(channels.get(j));
                        }
                    }
                    break;
                }
            }
            if(unPassChannelInfos.isEmpty()){
                unPassChannelInfos.addAll(channels);
            }
            // The adapter is created only once, so later calls do not replace the list on screen.
            if(adapter==null){
                adapter = new UnpassChannelAdapter(context,unPassChannelInfos);
                channelList.setAdapter(adapter);
            }
        }
    }

    private void loadUserInfo(){
        // The query only runs while attached, and QueryVerifyChannelCallback checks attachment
        // again when the reply arrives.
        if (getActivity() != null) {
            QueryVerifyChannelApi.queryVerifyChannelInfo(userInfo.getUserId(), new QueryVerifyChannelCallback(this,getContext()));
        }
    }

    public void setCountListener(CountListener mCountListener){
        this.countListener = mCountListener;
    }

    public void setTextListener(NumsTextListener listener){
        this.textListener = listener;
    }

    public void setTotalListener(TotalCountListener listener){
        this.totalListener = listener;
    }

    @Override
    public void initViews() {
        inflateLayout(R.layout.sp_realname_unpasschannel_fragment);

        // The header is inflated separately and added here, before showChannelList sets the
        // adapter, so it takes list position 0.
        headerView = ResourceHelper.inflateLayout(getActivity(), R.layout.sp_realname_upgradefail_headlist,null);
        failLayout = (LinearLayout)headerView.findViewById(R.id.sp_realname_upgradefail_top_ly);
        failText = (TextView) headerView.findViewById(R.id.sp_realname_upgradefail_data);
        titleText = (TextView) headerView.findViewById(R.id.sp_realname_upgradefail_title_tv);
        // Status "0" or "3" selects the verification-failed header title and any other status the
        // upgrade-failed one, matching the open-account versus promote-account choice in
        // CommitClickListener.
        if("0".equals(userInfo.getAccountStatus()) || "3".equals(userInfo.getAccountStatus())){
            titleText.setText("校验失败");
        }else{
            titleText.setText("升级失败");
        }
        if(!TextUtils.isEmpty(failMessage)){
            failLayout.setVisibility(View.VISIBLE);
        }else{
            failLayout.setVisibility(View.GONE);
        }
        channelList = (ListView) findView(R.id.sp_realname_unpasschannel_chooseway_lv);
        channelList.addHeaderView(headerView);
        channelList.setOnItemClickListener(this);
    }

    public List<PassChannelInfo> getPassChannels() {
        return passChannels;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the channel query once the host activity exists.
        loadUserInfo();
    }
    @Override
    public void onAttach(Context context){
        this.context = context;
        super.onAttach(context);
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView,View view, int i, long l) {
        // 位置0是列表头
        if(i-1>=0){
            // Tapping the first channel gives i = 1 and adapter index 0. The request codes are
            // POLICE 2, MOBILE 3, SCHOOL 4, AVIATION 5 and DRIVER 6. BANK_CARD opens without a
            // result and passes the bank name, and unknown codes do nothing.
            unPassChannelInfo temp = adapter.getChannel(i-1);
            if("POLICE".equals(temp.getChannelCode())){
                startForResult(UploadIdCardFragment.newInstance(true,false,null),2);
            }else if("MOBILE".equals(temp.getChannelCode())){
                startForResult(RealNameByMobileFragment.newInstance(), 3);
            }else if("BANK_CARD".equals(temp.getChannelCode())){
                showFragment(RealNameByBankFragment.newInstance(temp.getBankName()));
            }else if("SCHOOL".equals(temp.getChannelCode())){
                startForResult(BySchoolActivity.newInstance(), 4);
            }else if("DRIVER".equals(temp.getChannelCode())){
                startForResult(RealNameByDriverFragment.newInstance(),6);
            }else if("AVIATION".equals(temp.getChannelCode())){
                startForResult(RealNameByAirActivity.newInstance(),5);
            }
        }
    }
}
