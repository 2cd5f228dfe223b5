/*
 * Shows the user's bound cards and lets them add a card, choose a default, or act on a card.
 * initViews wires the title-bar icon and the add row to openAddCard and reads the cached user
 * info. onActivityCreated then embeds the card list child fragment with its two listeners.
 * setDefaultCard sends the change, and its callback updates the cache and the list highlight.
 * openAddCard picks the next screen by whether the cached user has valid certification.
 */
package com.dorrafen.superpayment.ui.activities.bindcard;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dorrafen.bindcard.BindCardListFragment;
import com.dorrafen.callback.FragmentNavigator;
import com.dorrafen.mpay.SetDefaultCardApi;
import com.dorrafen.b.SessionStore;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.model.UserInfo;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;
import com.dorrafen.superpayment.ui.customviews.SuperScrollView;
import com.dorrafen.superpayment.ui.customviews.TitleBar;
import com.dorrafen.superpayment.utils.AppInitializer;
import com.dorrafen.superpayment.utils.PaymentUtil;
import com.dorrafen.superpayment.utils.ToastUtils;

public class BindCardManagerFragment extends BaseActivityFragment
{
    private TitleBar titleBar;
    /**
     * Package-visible so SetDefaultCardCallback can highlight the new default on it; it is null
     * until setupCardList runs.
     */
    BindCardListFragment bindCardsList;
    /**
     * 添加卡
     */
    private View addCardRow;
    /**
     * 绑卡列表层
     */
    private SuperScrollView scrollView;

    /**
     * 用户信息
     */
    private UserInfo userInfo;

    /**
     * Starts empty and is replaced in onCreate by the "fromrealname" argument, which becomes null
     * if the key is absent; it is passed on to BindCardApplyFragment.
     */
    private String fromRealName = "";

    public static BindCardManagerFragment newInstance(String fromRealName)
    {
        BindCardManagerFragment fragment = new BindCardManagerFragment();
        Bundle args = new Bundle();
        args.putString("fromrealname", fromRealName);
        fragment.setArguments(args);
        return fragment;
    }

    void setDefaultCard(String pactNo)
    {
        // Needs userInfo; when it is missing the user is told and no request is sent.
        if (userInfo == null)
        {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_noneuserinfo));
            return;
        }
        // The callback keeps pactNo so that on success it can write it into the cached query and
        // highlight that card.
        SetDefaultCardApi.setDefaultCard(pactNo, userInfo.getUserId(), new SetDefaultCardCallback(this, getContext(), pactNo));
    }

    private void setupCardList()
    {
        // Skipped when the fragment is detached, which leaves bindCardsList null.
        if (getActivity() != null)
        {
            bindCardsList = BindCardListFragment.newInstance();
            // The action listener opens pay-password verification for a card; the select listener
            // tries to make the picked card the default.
            bindCardsList.setActionListener(new BindCardSelectListener(this));
            bindCardsList.setSelectListener(new BindCardDefaultListener(this));
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.sp_bindcard_manager_factivity_cardlistContainer_fl, bindCardsList);
            transaction.commit();
            // The scroll view is given the list fragment right after the replace transaction is
            // queued.
            scrollView.setBindCardsListFragment(bindCardsList);
        }
    }

    final void openAddCard()
    {
        AppInitializer.getInstance(getActivity()).logAction("863");
        // Both branches pass this class so the next screens know where they came from; a null
        // userInfo always takes the application branch because of the short-circuit check.
        if (userInfo != null && PaymentUtil.isCertifyValid(userInfo))
        {
            //有合法的个人实名信息，则进入实名绑卡流程
            ((FragmentNavigator)getActivity()).showFragment(BindCardWithUserInfoFragment.newInstance(getClass()));
        } else
        {
            //否则进入实名认证申请
            ((FragmentNavigator)getActivity()).showFragment(BindCardApplyFragment.newInstance(getClass(), fromRealName));
        }
    }

    @Override
    public void initViews()
    {
        inflateLayout(R.layout.sp_bindcard_manager_factivity);
        titleBar = (TitleBar) findView(R.id.sp_bindcard_manager_factivity_titlebar);
        addCardRow = findView(R.id.sp_bindcard_manager_factivity_addcard_rl);
        scrollView = (SuperScrollView) findView(R.id.sp_bindcard_manager_factivity_content_ssv);
        titleBar.setTitleText(R.string.sp_settings_managercard_titel);
        titleBar.setRightDrawable(R.drawable.sp_ic_addcard_2);

        titleBar.setRightOnClickListener(new TitleBarAddClickListener(this));
        addCardRow.setOnClickListener(new AddCardRowClickListener(this));

        // userInfo is read once here, so setDefaultCard and openAddCard see the value cached when
        // the views were created, not later updates.
        userInfo = (UserInfo) SessionStore.getInstance().get("user_info");
        String userType = (String) SessionStore.getInstance().get("userType");
        // Only an "INNER" user type without cached info gets the warning toast; other types carry
        // on silently with userInfo null.
        if (userInfo == null && "INNER".equals(userType))
        {
            ToastUtils.showShortToast(getActivity(), getString2(R.string.sp_toast_noneuserinfo));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        setupCardList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
            fromRealName = getArguments().getString("fromrealname");
    }
}
