/*
 * Hosts the phone-recharge entry screen: a ViewPager with two tabs, phone fare and flow, labelled
 * by a PagerSlidingTabStrip, plus a back button and a link to the recharge record screen. onCreate
 * inflates the layout, binds the views and listeners, builds the adapter and then calls initTab,
 * which needs both the views and the adapter to exist. Back, whether by button or key, just
 * finishes this activity.
 */
package com.ixnenor.boags.ui.phone_recharge.fragment_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.phone_recharge.PhoneRechargeAccountActivity;
import com.ixnenor.boags.ui.phone_recharge.fragment.PhonePayBaseFragment;
import com.ixnenor.boags.ui.phone_recharge.fragment.PhonePayFareFragment;
import com.ixnenor.boags.ui.phone_recharge.fragment.PhonePayFlowFragment;
import com.ixnenor.boags.views.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

public class PhonePayMainFragmentActivity extends PhonePayBaseFragmentActivity {
    private PagerAdapter adapter;
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(view.getId() == R.id.back_btn){//返回按钮
                goBack();
            }
            else if(view.getId() == R.id.phonepay_mai_recharge_record){//充值记录
                Intent intent = new Intent();
                intent.setClass(getContext(), PhoneRechargeAccountActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
            }
        }
    };
    private ViewPager mPager;
    private PagerSlidingTabStrip mTabs;

    final void goBack(){
        finish();
    }

    public void initTab(){
        // The adapter must already be assigned, which is why onCreate builds it before calling
        // this method.
        mPager.setAdapter(adapter);
        mTabs.setViewPager(mPager);
        adapter.notifyDataSetChanged();
        mTabs.notifyDataSetChanged();
        // Converts 14sp to pixels and truncates the result; at a scaled density of 3 this gives
        // 42.
        mTabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                14,getResources().getDisplayMetrics()));
        mTabs.setTextColorResource(R.color.color_text_chosen,R.color.tab_bg_chosen);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.phone_pay_main_content);
        mTabs = (PagerSlidingTabStrip) findViewById(R.id.phonepay_main_tabs);
        mPager = (ViewPager) findViewById(R.id.phonepay_main_vpage);

        ((ImageView) findViewById(R.id.back_btn)).setOnClickListener(listener);
        ((TextView) findViewById(R.id.phonepay_mai_recharge_record)).setOnClickListener(listener);

        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            // Filled from the activity's resources when the adapter is created, and its length
            // fixes the tab count at two.
            private final String[] TITLES = { getResources().getString(R.string.phone_fare_title),
                    getResources().getString(R.string.phone_flow_title)
            };

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public Fragment getItem(int position) {
                PhonePayBaseFragment fragment;
                // Position 0 gives the fare fragment, and any other position gives the flow
                // fragment. FragmentPagerAdapter calls getItem only when it has to create a
                // fragment, so each analytics event marks a creation, not every tab switch.
                if(position==0){
                    MobclickAgent.onEvent(PhonePayMainFragmentActivity.this,"3_tele_recharge");
                    fragment = PhonePayFareFragment.newInstance();
                }
                else{
                    MobclickAgent.onEvent(PhonePayMainFragmentActivity.this,"3_flow_recharge");
                    fragment = PhonePayFlowFragment.newInstance();
                }
                return fragment;
            }
        };

        initTab();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // goBack finishes the activity, and the key event then still goes on to the default
        // handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }
}
