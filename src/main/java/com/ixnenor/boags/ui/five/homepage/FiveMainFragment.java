/*
 * Drives the home screen: a pull-to-refresh scroll view whose list has a banner header and rows
 * that merge server-configured business items with message entries. onCreateView wires the views,
 * then starts requests for the avatar, message feeds, banners, item list and credit usage, and
 * registers a receiver that rebuilds messages; onDestroyView unregisters it and clears
 * bannerHandler. Every list refresh sets mHomeConfigActivityEntityList and then appends
 * localMessageList. Payment and vein entries first query the binding state and route to binding,
 * info or QR screens, with request codes 19 and 20 handled in onActivityResult.
 */
package com.ixnenor.boags.ui.five.homepage;

import android.animation.IntEvaluator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.ConfigActivityEntity;
import com.ixnenor.boags.bean.ElectricityFeeEntity;
import com.ixnenor.boags.bean.HomeBannerEntity;
import com.ixnenor.boags.bean.NormalResultEntity;
import com.ixnenor.boags.bean.ProFileEntity;
import com.ixnenor.boags.bean.YKTGoodsInfo;
import com.ixnenor.boags.http.BaseJsonResponseHandler;
import com.ixnenor.boags.http.DisposeDataListener;
import com.ixnenor.boags.http.NormalHttpModel;
import com.ixnenor.boags.invokeitem.AppShowList;
import com.ixnenor.boags.invokeitem.GetElectricityFeeBalance;
import com.ixnenor.boags.invokeitem.GetHomeBanner;
import com.ixnenor.boags.invokeitem.QueryCreditAmount;
import com.ixnenor.boags.invokeitem.QueryGoodsInfo;
import com.ixnenor.boags.invokeitem.QueryVeinIsNeedBind;
import com.ixnenor.boags.newxifu.NewBizBase;
import com.ixnenor.boags.newxifu.individual.IndividualCenterActivity;
import com.ixnenor.boags.newxifu.message.BuildMsg;
import com.ixnenor.boags.newxifu.message.Msg.EventFlowMsg;
import com.ixnenor.boags.newxifu.message.Msg.XifuSayMsg;
import com.ixnenor.boags.newxifu.message.Msg.YktMsg;
import com.ixnenor.boags.newxifu.qr.QRcodeActivity;
import com.ixnenor.boags.ui.HistoryEventFlowActivity;
import com.ixnenor.boags.ui.VeinBindActivity;
import com.ixnenor.boags.ui.five.homepage.adapter.FiveHomeListAdapter;
import com.ixnenor.boags.ui.five.homepage.adapter.HomeBannerPageAdapter;
import com.ixnenor.boags.ui.servicecenter.ServiceCenterServiceActivity;
import com.ixnenor.boags.ui.servicecenter.ServiceCenterYktActivity;
import com.ixnenor.boags.ui.vein.VeinInfoActivity;
import com.ixnenor.boags.utils.Config;
import com.ixnenor.boags.utils.SharePrefenceManager;
import com.ixnenor.boags.views.AlertDialogView;
import com.ixnenor.boags.views.CircleImageView;
import com.ixnenor.boags.views.FixedSpeedScroller;
import com.ixnenor.boags.views.NoRecycleListView;
import com.ixnenor.boags.views.PullToRefreshLayout;
import com.ixnenor.boags.views.PullableScrollView;
import com.ixnenor.boags.zxing.CaptureActivity;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页碎片
 */
public class FiveMainFragment extends Fragment implements OnClickListener, FiveHomeListAdapter.BtnOnClickedCallback, PullToRefreshLayout.OnRefreshListener {


    /**
     * Assigned in onAttachToContext by casting the host context, so attaching to any other host
     * type throws ClassCastException. Serves as the context for requests and dialogs, and gives
     * access to the drawer toggle and the side menu adapter.
     */
    FiveMainActivity mActivity;
    private TextView mName;
    /**
     * Package-visible so AvatarResponseHandler can load the portrait into it. onResume also
     * reloads the cached URL into it, and the scroll callback in initViews scales it.
     */
    CircleImageView mCirCleImageView;
    /**
     * Message rows, first read from the local database in initMsg and then merged with each feed
     * reply through BuildMsg.getMsgEntity. Every list refresh appends these rows after the home
     * items, so reassigning this field is how new or cleared messages reach the screen.
     */
    List<ConfigActivityEntity> localMessageList;

    /**
     * 首页消息盒子
     */

    private NoRecycleListView mNoRecycleListView;
    private ImageButton mQrBtn;
    private ImageButton mScanBtn;
    private ImageButton mVeinBtn;
    /**
     * Its refresh gesture calls onRefresh; the item list callbacks in getAppShowList end the
     * refresh on success, failure and finish.
     */
    PullToRefreshLayout mPullToRefreshLayout;
    PullableScrollView mPullToRefreshScrollView;
    RelativeLayout mTitleBarLayout;
    //---------------------------------------------

    ImageView mMaskingHead;
    ImageView mMaskingOrder;
    RelativeLayout mMaskingRl;

    //---------------------------------------------
    LinearLayout home_page_cradit_toast_layout;

    private TextView mAllFanction;

    ViewPager mViewPager;
    FiveHomeListAdapter mFiveHomeListAdapter;
    /**
     * Home rows from element 0 of the app show list response. getAppShowList assigns a new list
     * object to this field, so the message callbacks read the field each time rather than keeping
     * an older reference.
     */
    List<ConfigActivityEntity> mHomeConfigActivityEntityList = new ArrayList<>();

    private View mMainView;
    //--------------------------------------------
    int mmPullToRefreshScrollView;
    /**
     * Scroll distance over which the title bar margin and avatar scale are animated; at or past it
     * both stay at their collapsed values.
     */
    int scrollLength = 200;

    /**
     * Side menu rows from element 1 of the app show list response, passed to the activity's
     * setMenuAdapter.
     */
    public List<ConfigActivityEntity> mMenuConfigActivityEntityList = new ArrayList<>();

    /**
     * Message code for the banner auto play loop only, so removeMessages can cancel that loop
     * without dropping runnables posted on the same handler.
     */
    private static final int WHAT_AUTO_PLAY = 1000;


    /**
     * Parsed banners. A size above one enables the looping pager and lets onResume and
     * setUserVisibleHint restart auto play; a single banner is shown as a static image instead.
     */
    ArrayList<HomeBannerEntity> mBannerDatList = new ArrayList<>();

    // 引导遮罩的点击次数
    int _acount = 0;

    //
    ImageView mDefaultBannerImageView;
    /**
     * Row of indicator dots in the banner header, filled by groupPoint and hidden when there is
     * not more than one banner.
     */
    private LinearLayout mPointsLayout;

    /**
     * 这是一个公开的获取碎片的方法，进行了一次封装，
     *
     * @return 碎片本身
     */

    public static FiveMainFragment newInstance() {
        return new FiveMainFragment();
    }


//-----------------------------------接口回调接口---start------------------------------------

    /**
     * 查询电费余额的接口
     */

    private void GetElectricityFeeBalance() {
        // Requests the electricity fee balance. On retcode "000000" with non-empty data, it copies
        // the adapter's rows into a new list and changes the title of the first row with biz_id
        // "5". That title becomes the fee amount when a room exists, and otherwise a recharge
        // prompt. The copy is then set back on the adapter. Any other retcode or empty data
        // changes nothing.
        GetElectricityFeeBalance balance = new GetElectricityFeeBalance();
        new NormalHttpModel<NormalResultEntity>().invoke(balance, new BaseJsonResponseHandler(new DisposeDataListener<NormalResultEntity>() {

            @Override
            public void onSuccess(NormalResultEntity data) {
                if (data.getRetcode().equals("000000")) {
                    String str = data.getData();
                    if (!TextUtils.isEmpty(str)) {

                        ElectricityFeeEntity elecFeeEntity = JSON.parseObject(str, ElectricityFeeEntity.class);
                        // Only the exact string "1" counts as having a room; empty, null or any
                        // other value takes the recharge prompt branch.
                        if (!TextUtils.isEmpty(elecFeeEntity.getExistRoom()) && elecFeeEntity.getExistRoom().equals("1")) {//说明存在房间
                            List<ConfigActivityEntity> tempList = mFiveHomeListAdapter.getList();
                            List<ConfigActivityEntity> resultList = new ArrayList<>();

                            // Only the list is copied. The row objects are the ones getList
                            // returned, so setBiz_title edits those rows in place before setDatas
                            // refreshes the adapter.
                            if (null != tempList && !tempList.isEmpty()) {
                                resultList.addAll(tempList);
                            }

                            for (int i = 0; i < resultList.size(); i++) {
                                ConfigActivityEntity item = resultList.get(i);
                                String act_id = item.getBiz_id();
                                if (!TextUtils.isEmpty(act_id) && act_id.equals("5")) {
                                    item.setBiz_title(elecFeeEntity.getAmount());
                                    // Only the first matching row is updated.
                                    break;
                                }
                            }
                            mFiveHomeListAdapter.setDatas(resultList);
                        } else {
                            List<ConfigActivityEntity> tempList = mFiveHomeListAdapter.getList();
                            List<ConfigActivityEntity> resultList = new ArrayList<>();
                            if (null != tempList && !tempList.isEmpty()) {
                                resultList.addAll(tempList);
                            }

                            for (int i = 0; i < resultList.size(); i++) {
                                ConfigActivityEntity item = resultList.get(i);
                                String act_id = item.getBiz_id();
                                if (!TextUtils.isEmpty(act_id) && act_id.equals("5")) {
                                    item.setBiz_title("一键充值，火速来电");
                                    break;
                                }
                            }
                            mFiveHomeListAdapter.setDatas(resultList);
                        }
                    }
                }
            }

            @Override
            public void onFailure(NormalResultEntity data) {
                // Both failure and finish hide the progress indicator, so it is dismissed
                // whichever way the request ends.
                Config.hideProgress();
            }

            @Override
            public void onFinish() {
                Config.hideProgress();
            }
        }), Config.getSessionId(mActivity));
    }

    /**
     * 检测是否需要初始化一卡通余额与电费余额数据
     */

    final void checkIsNeedQueryGoodsInfo() {
        // Walks the current adapter rows and starts one card balance query for each row with
        // biz_id "18" and one fee query for each row with biz_id "5". The card query needs both
        // the student number and the school id from the cached profile; without either, that row
        // keeps the "--" set by getAppShowList. Two rows with the same id start two requests.
        List<ConfigActivityEntity> clist = mFiveHomeListAdapter.getList();
        for (ConfigActivityEntity e : clist) {
            String act_id = e.getBiz_id();
            if (!TextUtils.isEmpty(act_id) && act_id.equals("18")) {
                String studentid = ProFileEntity.getInstance(mActivity).getStudentno();
                String userid = ProFileEntity.getInstance(mActivity).getSchool_id();
                if (!(TextUtils.isEmpty(studentid) || TextUtils.isEmpty(userid))) {
                    queryGoodsInfo(studentid, userid);
                }
            }
            if (!TextUtils.isEmpty(act_id) && act_id.equals("5")) {
                GetElectricityFeeBalance();
            }
        }
    }

    /**
     * Clears the row's message count, label and new-message text so its badge disappears. It then
     * merges the cleared entry back into localMessageList and rebuilds the adapter from home rows
     * followed by messages. The item click handler calls it just before opening the message's
     * screen, after reading any extra it needs from new_msg.
     */
    final void disapperareMsg(ConfigActivityEntity item) {
        item.setMsg_total("");
        item.setBiz_label("");
        item.setNew_msg("");
        localMessageList = BuildMsg.getMsgEntity(localMessageList, item);
        mFiveHomeListAdapter.setDatas(mHomeConfigActivityEntityList);
        mFiveHomeListAdapter.addData(localMessageList);
    }
//----------------------------------接口回调接口---end--------------------------------------


    public FiveMainFragment() {//构造方法，必须是无参的
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Skipped from API 23 on, where onAttach(Context) below sets mActivity; below 23 this
        // overload sets it.
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     *ESTABLISHING CONTEXT
     *
     * @param context
     */

    protected void onAttachToContext(Context context) {
        // Every later use of mActivity, starting in onCreateView, depends on this assignment
        // having run.
        mActivity = (FiveMainActivity) context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no container layout params are applied to the root view.
        mMainView = LayoutInflater.from(getActivity()).inflate(
                2130903161, null);

        // initViews must come first because every later step reads views it finds. setUpHeaderView
        // adds the banner header before initDatas attaches the adapter, and initDatas creates
        // mFiveHomeListAdapter, which the callbacks of the requests started here write to.
        initViews();
        getStudentInformation();
        initMsg();
        setUpHeaderView();//滚动图初始化
        initDatas();//数据初始化
        getHomeBanner();

        getAppShowList();

        // Registered on the activity here and removed in onDestroyView, so the receiver lives
        // exactly as long as this view.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ixnenor.wallet.event.flow");
        filter.addAction("com.ixnenor.wallet.event.flow.form.pay.new.result");
        mActivity.registerReceiver(receiver, filter);
        // Its reply decides whether the credit warning found by initViews is shown.
        queryCreditAmount();
        return mMainView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView. Clearing every bannerHandler callback and
        // message also drops a pending delayed message rebuild posted by the receiver, so it
        // cannot touch the adapter after the view is gone.
        mActivity.unregisterReceiver(receiver);
        stopAutoPlay();
        bannerHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 初始界面
     */

    private void initViews() {
        // Finds the views in mMainView and sets this fragment as their click listener. The avatar
        // and the name lead to the same case in onClick.
        mMaskingRl = (RelativeLayout) mMainView.findViewById(R.id.home_page_masking_rl);
        mMaskingHead = (ImageView) mMainView.findViewById(R.id.home_page_masking_head);
        mMaskingOrder = (ImageView) mMainView.findViewById(R.id.home_page_masking_order);

        mName = (TextView) mMainView.findViewById(R.id.home_page_name_tv);
        mName.setOnClickListener(this);
        // The name comes from the cached profile at view creation; the avatar request does not
        // update it.
        mName.setText(ProFileEntity.getInstance(getContext()).getReal_name());
        mCirCleImageView = (CircleImageView) mMainView.findViewById(R.id.home_page_user_avater);
        mCirCleImageView.setOnClickListener(this);

        mTitleBarLayout = (RelativeLayout) mMainView.findViewById(R.id.title_bar_layout);
        mQrBtn = (ImageButton) mMainView.findViewById(R.id.home_page_qr_code_pay);
        mQrBtn.setOnClickListener(this);
        mVeinBtn = (ImageButton) mMainView.findViewById(R.id.home_page_vein_pay);
        mVeinBtn.setOnClickListener(this);
        mScanBtn = (ImageButton) mMainView.findViewById(R.id.home_page_scan_pay);
        mScanBtn.setOnClickListener(this);

        mNoRecycleListView = (NoRecycleListView) mMainView.findViewById(R.id.home_page_message_lv);
        mPullToRefreshLayout = (PullToRefreshLayout) mMainView.findViewById(R.id.home_page_refresh_layout);
        mPullToRefreshLayout.setOnRefreshListener(this);
        mPullToRefreshScrollView = (PullableScrollView) mMainView.findViewById(R.id.home_page_scroll_view);
        mPullToRefreshScrollView.setPullScrollViewCallback(new PullableScrollView.PullScrollViewCallback() {

            private IntEvaluator intEvaluator = new IntEvaluator();
            private LinearLayout.LayoutParams layoutParams;

            /**
             * 根据滚动距离缩放头像并调整标题栏的上边距
             * @param y
             *          使用距离来驱动动画
             */

            @Override
            public void onScrollYChanged(int y) {
                // Worked example with scrollLength 200: y = 20 gives fraction 0.9, evaluate(0.9,
                // 30, 0) = 3, a top margin of 27 and avatar scale 0.9. y = 60 gives fraction 0.7,
                // evaluate = 9, a margin of 21 and the minimum scale 0.7. y = 0 gives a margin of
                // 30 and scale 1. Math.abs makes a pull in either direction count the same.
                int currenty = Math.abs(y);
                if (scrollLength - currenty > 0) {
                    float fraction = (float) (scrollLength - currenty) / (float) scrollLength;
                    if (fraction > 1f) {
                        return;
                    }
                    Integer evaluate = intEvaluator.evaluate(fraction, 30, 0);
                    layoutParams = (LinearLayout.LayoutParams) mTitleBarLayout.getLayoutParams();
                    layoutParams.setMargins(0, 30 - evaluate, 0, 0);
                    // The scale is floored at 0.7, so from 60 px of scroll on the avatar stays at
                    // 70% while the margin keeps shrinking.
                    if (fraction <= 0.7) {
                        mCirCleImageView.setScaleX(0.7f);
                        mCirCleImageView.setScaleY(0.7f);
                    } else {
                        mCirCleImageView.setScaleX(fraction);
                        mCirCleImageView.setScaleY(fraction);
                    }
                    mCirCleImageView.requestLayout();
                    mTitleBarLayout.requestLayout();
                    mPullToRefreshScrollView.requestLayout();
                } else {
                    // layoutParams is set only by an earlier in-range call. If the first reported
                    // distance is already 200 or more, nothing is reset; otherwise the margin goes
                    // to 0 and the avatar to its minimum scale.
                    if (layoutParams != null) {
                        layoutParams.setMargins(0, 0, 0, 0);
                        mTitleBarLayout.requestLayout();

                        mCirCleImageView.setScaleX(0.7f);
                        mCirCleImageView.setScaleY(0.7f);
                        mPullToRefreshScrollView.requestLayout();
                        return;
                    }
                }
            }
        });


        // Shown or hidden by the queryCreditAmount reply. Tapping it opens vein info or binding,
        // and the dismiss button hides it.
        home_page_cradit_toast_layout = (LinearLayout) mMainView.findViewById(R.id.home_page_cradit_toast_layout);
        home_page_cradit_toast_layout.setOnClickListener(this);
        mMainView.findViewById(R.id.home_page_cradit_toast_dissmiss_btn).setOnClickListener(this);
    }

    /**
     * 数据初始化
     */
    private void initDatas() {
        // The adapter gets this fragment as its button callback, which routes to click().
        mFiveHomeListAdapter = new FiveHomeListAdapter(mActivity, this);
        mNoRecycleListView.setAdapter(mFiveHomeListAdapter);

        mNoRecycleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //客服中心可能也会从这里进
                ConfigActivityEntity item = (ConfigActivityEntity) parent.getAdapter().getItem(position);
                // Clicking the banner header gives a null item, because addHeaderView was called
                // without data, so the header is ignored here.
                if (null != item) {
                    String bizType = item.getBiz_type();
                    // Three message types are recognised by comparing biz_type with string
                    // resources. Each one logs an analytics event, clears the row's badge through
                    // disapperareMsg and opens its screen. All other rows are routed by biz_id
                    // below.
                    if (bizType.equals(getContext().getString(2131559330))) {//流水事件
                        MobclickAgent.onEvent(getContext(), "home_eventClicked");
                        Intent intent1 = new Intent(getContext(), HistoryEventFlowActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        disapperareMsg(item);
                        startActivity(intent1);
                    } else if (bizType.equals(getContext().getString(2131559339))) {//客服中心
                        MobclickAgent.onEvent(getContext(), "home_square_xifu_sey");
                        Intent intent1 = new Intent(getContext(), ServiceCenterServiceActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        // new_msg is read before disapperareMsg clears it; swapping these steps
                        // would always drop the extra. The service screen gets only a marker that
                        // new data exists, while the card screen below gets the message text
                        // itself.
                        if (!TextUtils.isEmpty(item.getNew_msg())) {
                            intent1.putExtra("dataFromServer", "hase_data");
                        }
                        disapperareMsg(item);
                        startActivity(intent1);
                    } else if (bizType.equals(getContext().getString(2131559340))) {//一卡通事件
                        MobclickAgent.onEvent(getContext(), "home_square_one_card");
                        Intent intent1 = new Intent(getContext(), ServiceCenterYktActivity.class);
                        String msg = item.getNew_msg();
                        if (!TextUtils.isEmpty(msg)) {
                            intent1.putExtra("dataFromServer", msg);
                        }
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        disapperareMsg(item);
                        startActivity(intent1);
                    } else {
                        // Other rows log their biz_id as the analytics event. biz_id "19" opens
                        // vein info or binding, "20" checks binding and then opens QR payment, and
                        // any other id is opened by NewBizBase.
                        MobclickAgent.onEvent(getContext(), item.getBiz_id());
                        String biz_id = item.getBiz_id();
                        if (!TextUtils.isEmpty(biz_id) && biz_id.equals("19")) {
                            queryIsBindVeinWithIntent();
                        } else if (!TextUtils.isEmpty(biz_id) && biz_id.equals("20")) {
                            queryIsBindVein(20);
                        } else {
                            /**
                             * 进行页面判断
                             *
                             */
                            NewBizBase newBizBase = new NewBizBase();
                            newBizBase.gotoProjectByById(mActivity, item.getBiz_id());
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化数据：消息列表数据
     * 并且写进列表
     */

    final void initMsg() {
        // Resets localMessageList from the local database, then starts three feed requests. Each
        // reply merges its entry into the list and refills the adapter with home rows followed by
        // messages. The card and service feeds pass begin times read from the "datas" preferences,
        // which are empty strings when nothing is stored. The flow event reply is merged the same
        // way. The broadcast receiver calls this again to pick up new flow data.
        localMessageList = BuildMsg.addSortData(new BuildMsg(mActivity).defaultDB());
        SharedPreferences userdatas = getContext().getSharedPreferences("datas", Context.MODE_PRIVATE);
        String ykt_begin_time = userdatas.getString("ykt_begin_time", "");
        String xf_begin_time = userdatas.getString("xf_begin_time", "");
        YktMsg yktMsg = new YktMsg(mActivity);
        yktMsg.getYktDatFromServer(ykt_begin_time, new YktMsg.YKTData() {
            @Override
            public void responseData(ConfigActivityEntity entity) {
                Config.putLog("hmsg", entity.toString());
                localMessageList = BuildMsg.getMsgEntity(localMessageList, entity);
                mFiveHomeListAdapter.setDatas(mHomeConfigActivityEntityList);
                mFiveHomeListAdapter.addData(localMessageList);
            }
        });
        XifuSayMsg xifuSayMsg = new XifuSayMsg(mActivity);
        xifuSayMsg.getServiceCentreList(xf_begin_time, new XifuSayMsg.XiFuSayData() {
            @Override
            public void responseData(ConfigActivityEntity entity) {
                Config.putLog("hmsg", entity.toString());
                localMessageList = BuildMsg.getMsgEntity(localMessageList, entity);
                mFiveHomeListAdapter.setDatas(mHomeConfigActivityEntityList);
                mFiveHomeListAdapter.addData(localMessageList);
            }
        });
        EventFlowMsg flowService = new EventFlowMsg(mActivity);
        flowService.getFlowEvent(new EventFlowMsg.EventFlowData() {
            @Override
            public void responseData(ConfigActivityEntity entity) {
                localMessageList = BuildMsg.getMsgEntity(localMessageList, entity);
                mFiveHomeListAdapter.setDatas(mHomeConfigActivityEntityList);
                mFiveHomeListAdapter.addData(localMessageList);
            }
        });
    }


    /**
     * Adapter button callback. It waits for the next global layout of the scroll view, reads its
     * measured height and smooth-scrolls down by that height. Each call adds one new listener,
     * which removes itself on its first run.
     */
    @Override
    public void click(View view) {
        // 布局完成后按测量高度平滑滚动
        this.mPullToRefreshScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                mmPullToRefreshScrollView = mPullToRefreshScrollView.getMeasuredHeight();
                // Removed before scrolling so that later layouts of the scroll view do not scroll
                // it again.
                mPullToRefreshScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mPullToRefreshScrollView.smoothScrollBy(0, mmPullToRefreshScrollView);
            }

        });


    }

    /**
     * 一卡通流水保持更新
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Flow events rebuild the messages at once. Pay result events wait 10000 ms before
            // rebuilding, giving the new payment time to appear in the message feeds.
            String action = intent.getAction();
            if (action.equals("com.ixnenor.wallet.event.flow")) {
                initMsg();
            } else if (action.equals("com.ixnenor.wallet.event.flow.form.pay.new.result")) {
                // The delayed runnable is posted on bannerHandler, on the main thread, and is
                // cancelled when the view is destroyed.
                bannerHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //需要处理二维码支付数据
                        initMsg();
                    }
                }, 10000);
            }
        }
    };


    /**
     * 获取学生基本信息
     * 主要是学生头像
     */

    private void getStudentInformation() {
        // Posts the OS info params to the user detail endpoint; AvatarResponseHandler applies the
        // portrait to mCirCleImageView.
        String url = Config.BASE_URL + "/app/member/v1/get_user_detail_info";
        AsyncHttpClient client = Config.getHttpClientWithParams(getContext(), true);
        client.post(url, Config.addOSInfo(getContext()), new AvatarResponseHandler(this));

    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A pull refresh reloads the item list, whose callbacks end the refresh, and re-requests
        // only the event flow feed. The card and service message feeds are not fetched again here.
        getAppShowList();
        //获取流水刷新列表
        EventFlowMsg eventFlowMsg = new EventFlowMsg(mActivity);
        eventFlowMsg.getFlowEvent(new EventFlowMsg.EventFlowData() {
            @Override
            public void responseData(ConfigActivityEntity entity) {

                localMessageList = BuildMsg.getMsgEntity(localMessageList, entity);
                mFiveHomeListAdapter.setDatas(mHomeConfigActivityEntityList);
                mFiveHomeListAdapter.addData(localMessageList);
            }
        });


    }

    /**
     * 处理二维码支付与静脉绑定的返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 20 with result 200 comes from a screen started for code 20, such as the binding
        // screen opened by BindNowClickListener, and moves on to QR payment.
        if (requestCode == 20 && resultCode == 200) {
            Intent intent = new Intent(getContext(), QRcodeActivity.class);
            startActivity(intent);
        }
        // Code 19 comes from the binding screen opened by queryIsBindVeinWithIntent. A result of
        // 200 re-checks the binding and, if bound, opens QR payment for request code 19.
        if (requestCode == 19 && resultCode == 200) {
            //此处是静脉信息的绑定回调
            queryIsBindVein(19);
        }
    }


    /**
     * 按钮的点击事件
     *
     * @param view 被点击的view
     */
    @Override
    public void onClick(View view) {
        // The vein button and the credit warning both go through queryIsBindVeinWithIntent, which
        // opens vein info or binding. The QR button checks binding with request code 20. The
        // all-function text lives in the banner header inflated by setUpHeaderView.
        switch (view.getId()) {
            case R.id.home_page_user_avater:
            case R.id.home_page_name_tv: {
                MobclickAgent.onEvent(getContext(), "home_page_avater_onclick");
                Intent intent = new Intent(getContext(), IndividualCenterActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                break;
            }
            case R.id.home_page_vein_pay:
                MobclickAgent.onEvent(getContext(), "home_page_vein_info_onclick");
                queryIsBindVeinWithIntent();
                break;
            case R.id.home_page_qr_code_pay:
                MobclickAgent.onEvent(getContext(), "home_page_qr_pay_onclick");
                queryIsBindVein(20);
                break;
            case R.id.home_page_scan_pay:
                startActivity(new Intent(getContext(), CaptureActivity.class));
                break;
            case R.id.home_page_cradit_toast_layout:
                MobclickAgent.onEvent(getContext(), "home_page_cradit_toast_layout");
                queryIsBindVeinWithIntent();
                break;
            case R.id.home_page_cradit_toast_dissmiss_btn:
                MobclickAgent.onEvent(getContext(), "home_page_cradit_toast_dissmiss_btn");
                // Hidden only for this view; queryCreditAmount runs again when onCreateView
                // recreates it.
                home_page_cradit_toast_layout.setVisibility(View.GONE);
                break;
            case R.id.home_page_all_function_tv:
                MobclickAgent.onEvent(getContext(), "home_page_all_func");
                mActivity.toggleDrawer();
                break;
            default:
                break;
        }
    }

    /**
     * 下面这些用于查询数据从服务器
     */

    public void getAppShowList() {
        // Shows progress, then requests the item configuration. On retcode "000000" the data must
        // be a JSON array with at least two elements: home rows first, then menu rows. A running
        // pull refresh is ended on success, failure and finish.
        Config.showProgress(mActivity, 2131558698);
        String token = Config.getSessionId(mActivity);
        AppShowList appShowList = new AppShowList();
        new NormalHttpModel<NormalResultEntity>().invoke(appShowList, new BaseJsonResponseHandler(new DisposeDataListener<NormalResultEntity>() {

            @Override
            public void onSuccess(NormalResultEntity data) {
                if (data.getRetcode().equals("000000")) {
                    String dataStr = data.getData();
                    //在数据请求完毕之后就将这个刷新的入口请求关掉
                    if (mPullToRefreshLayout.isRefreshing()) {
                        mPullToRefreshLayout.refreshFinish(0);
                    }
                    if (!TextUtils.isEmpty(dataStr)) {
                        JSONArray active_config = JSON.parseArray(dataStr);
                        JSONArray json_home_activity = active_config.getJSONArray(0);
                        JSONArray json_menu_activity = active_config.getJSONArray(1);
                        // Both fields then get new list objects from parseArray, and the balance
                        // rows are reset before the lists are shown.
                        mHomeConfigActivityEntityList.clear();
                        mMenuConfigActivityEntityList.clear();
                        mHomeConfigActivityEntityList = JSON.parseArray(json_home_activity.toString(), ConfigActivityEntity.class);
                        mMenuConfigActivityEntityList = JSON.parseArray(json_menu_activity.toString(), ConfigActivityEntity.class);
                        for (int i = 0; i < mHomeConfigActivityEntityList.size(); i++) {
                            ConfigActivityEntity entity = mHomeConfigActivityEntityList.get(i);
                            // The two balance rows show "--" until checkIsNeedQueryGoodsInfo's
                            // queries write real values into them.
                            if (entity.getBiz_id().equals("18")||entity.getBiz_id().equals("5")){//使用到余额查询的两个项目，先不要初始化数据
                                entity.setBiz_title("--");
                            }
                        }
                        /**
                         * 1.设置列表数据
                         * 2.根据流水数据重新更新
                         * 3.更新右边栏目数据
                         */

                        mFiveHomeListAdapter.setDatas(mHomeConfigActivityEntityList);
                        // Messages are appended after setDatas, in the same order as every other
                        // refresh path.
                        mFiveHomeListAdapter.addData(localMessageList);
                        mActivity.setMenuAdapter(mMenuConfigActivityEntityList);

                        /**
                         * 查询一卡通与电费的余额
                         */
                        checkIsNeedQueryGoodsInfo();

                    }
                }
            }

            @Override
            public void onFailure(NormalResultEntity data) {
                if (mPullToRefreshLayout.isRefreshing()) {
                    mPullToRefreshLayout.refreshFinish(0);
                }
            }

            @Override
            public void onFinish() {
                Config.hideProgress();
                if (mPullToRefreshLayout.isRefreshing()) {
                    mPullToRefreshLayout.refreshFinish(0);
                }
            }
        }), token);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    }

    /**
     * 查询一卡通余额
     */

    private void queryGoodsInfo(String studentno, String school_id) {
        // Requests the card balance. It uses the same copy-and-update steps as the fee query and
        // sets the title of the first row with biz_id "18" to the returned balance. Nothing
        // changes on another retcode or on empty data. A failure shows a toast made of a fixed
        // prefix and a string resource.
        String token = Config.getSessionId(mActivity);
        QueryGoodsInfo queryGoodsInfo = new QueryGoodsInfo(studentno, school_id);
        new NormalHttpModel<NormalResultEntity>().invoke(queryGoodsInfo, new BaseJsonResponseHandler(new DisposeDataListener<NormalResultEntity>() {
            @Override
            public void onSuccess(NormalResultEntity data) {
                if (data.getRetcode().equals("000000")) {//给予本地的数据

                    String dataints = data.getData();
                    if (!TextUtils.isEmpty(dataints)) {
                        YKTGoodsInfo order = JSON.parseObject(dataints, YKTGoodsInfo.class);
                        List<ConfigActivityEntity> tempList = mFiveHomeListAdapter.getList();
                        List<ConfigActivityEntity> resultList = new ArrayList<>();

                        if (null != tempList && !tempList.isEmpty()) {
                            resultList.addAll(tempList);
                        }

                        for (int i = 0; i < resultList.size(); i++) {
                            ConfigActivityEntity item = resultList.get(i);
                            String act_id = item.getBiz_id();
                            if (!TextUtils.isEmpty(act_id) && act_id.equals("18")) {
                                item.setBiz_title(order.getBalance());
                                break;
                            }
                        }
                        mFiveHomeListAdapter.setDatas(resultList);
                    }
                }
                Config.hideProgress();
            }

            @Override
            public void onFailure(NormalResultEntity data) {
                Config.hideProgress();
                Toast.makeText(mActivity.getApplicationContext(), "查询一卡通余额" + getString(2131559228), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                Config.hideProgress();
            }
        }), token);
    }


    /**
     * 获取潜在的滚动图
     */
    public void getHomeBanner() {
        // The reply goes through HomeBannerCallback, which either shows the default banner or
        // calls parseJsonImage.
        GetHomeBanner getHomeBanner = new GetHomeBanner();
        new NormalHttpModel<NormalResultEntity>().invoke(getHomeBanner, new BaseJsonResponseHandler(new HomeBannerCallback(this)), Config.getSessionId(mActivity));
    }


    /**
     * One dot per banner, built by groupPoint and recoloured by onPageSelected.
     */
    ImageView[] imageDots = null;

    /**
     * 开始Banner的滚动UI刷新工作
     * 如果只有一张图片则不需要加入viewpager的轮播工作
     *
     * @param json
     */

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    final void parseJsonImage(String json) {
        // The cast requires the list returned by fastjson's parseArray to be an ArrayList.
        mBannerDatList.clear();
        mBannerDatList = (ArrayList<HomeBannerEntity>) JSON.parseArray(json, HomeBannerEntity.class);
        // With exactly one banner, the static image view shows it and a click opens its redirect
        // URL. Otherwise the dots, paging and auto play are set up and a new pager adapter is
        // attached. An empty list does not reach here, because HomeBannerCallback handles an empty
        // array first.
        if (mBannerDatList.size() == 1) {
            mDefaultBannerImageView.setBackground(null);
            Glide.with(mActivity).load(mBannerDatList.get(0).getAd_img_url_m()).placeholder(2130837882).into(mDefaultBannerImageView);//默认没有任何的展示图,它会随着服务器的数据进行装载
            mDefaultBannerImageView.setVisibility(View.VISIBLE);
            mDefaultBannerImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String bury_out = mBannerDatList.get(0).getAd_redirect_url();
                    MobclickAgent.onEvent(getContext(), "home_banner", bury_out);
                    NewBizBase base = new NewBizBase();
                    base.gotoProjectByUrl(getContext(), bury_out);
                }
            });
        } else {
            // groupPoint must run before viewpagerEvent installs the page listener, because
            // onPageSelected indexes imageDots.
            groupPoint(mBannerDatList.size());
            viewpagerEvent();
            HomeBannerPageAdapter homeBannerPageAdapter = new HomeBannerPageAdapter(mBannerDatList, mActivity);
            mViewPager.setAdapter(homeBannerPageAdapter);
            homeBannerPageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a non-cancelable dialog used when QR payment needs a vein binding. The negative
     * button, labelled bind now, opens binding for code 20 through BindNowClickListener; the
     * positive button cancels.
     */
    final void initBindYHKalter() {
        AlertDialogView alertDialogView = new AlertDialogView(getContext());
        alertDialogView.builder().setTitle("提示")
                .setMsg("使用二维码付款功能需要绑定静脉信息")
                .setCancelable(false).setNegativeButton("马上绑定",
                new BindNowClickListener(this)).setPositiveButton("取消", new CancelClickListener(this)).show();

    }

    /**
     * Uses reflection to replace ViewPager's private mScroller field with a FixedSpeedScroller
     * built with the given duration. Page changes then animate over that duration. If the field
     * cannot be found or set, the exception is printed and the pager keeps its default scroller.
     */
    public void setSliderTransformDuration(int duration) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller mFixedSpeedScroller = new FixedSpeedScroller(mViewPager.getContext(), null, duration);
            mScroller.set(mViewPager, mFixedSpeedScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passed to setSliderTransformDuration in setUpHeaderView.
     */
    private int scrollDuration = 1000;

    private Dialog dialog = null;



    //发送无界限时效的轮播消息
    private void setBannerWhile(int size){
        // More than one banner starts auto play; otherwise the dot row is hidden.
        if(size>1){
            startAutoPlay();
        }else{
            mPointsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each WHAT_AUTO_PLAY message advances the pager one page with animation and queues the next
     * one after autoPlayDuration. This forms a loop that keeps running until removeMessages or
     * onDestroyView clears it. While mViewPager is null the message is dropped and the loop stops.
     * The receiver's delayed runnable is also posted here.
     */
    Handler bannerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == WHAT_AUTO_PLAY) {
                if (null != mViewPager) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                    //循环发消息驱动循环
                    bannerHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
                }

            }
            // Returning false also lets Handler.handleMessage run, which does nothing for a plain
            // Handler.
            return false;
        }
    });


    /**
     * Milliseconds between automatic page advances, as used by sendEmptyMessageDelayed.
     */
    int autoPlayDuration = 5000;

    /**
     * 开始滚动
     */
    private void startAutoPlay() {
        // Removing first keeps at most one pending advance, so repeated calls from onResume,
        // setUserVisibleHint and viewpagerEvent do not speed up the loop.
        bannerHandler.removeMessages(WHAT_AUTO_PLAY);
        bannerHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
    }

    /**
     * 停止滚动
     */

    private void stopAutoPlay() {
        // Only auto play messages are removed; a pending delayed message rebuild from the receiver
        // stays queued.
        bannerHandler.removeMessages(WHAT_AUTO_PLAY);

    }


    /**
     * 组装点，轮播图的时候要用到
     *
     * @param size
     */
    private void groupPoint(int size) {
        // Clears the old dots and adds one 15 by 15 px dot per banner with 6 px side margins. Only
        // the first dot gets the highlighted background, matching the first page shown.
        mPointsLayout.removeAllViews();
        imageDots = new ImageView[size];
        for (int i = 0; i < imageDots.length; i++) {
            imageDots[i] = new ImageView(mActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    15, 15);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.setMargins(6, 0, 6, 0);
            imageDots[i].setLayoutParams(layoutParams);
            imageDots[i].setPadding(20, 0, 20, 0);
            if (i == 0) {
                imageDots[i].setBackgroundResource(2130837825);
            } else {
                imageDots[i].setBackgroundResource(2130837774);
            }
            mPointsLayout.addView(imageDots[i]);
        }
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // The modulo maps the looping pager position onto a banner. For example, position 7
            // with 3 banners gives i = 1, so dot 1 is highlighted and dots 0 and 2 get the plain
            // background.
            int i = position % mBannerDatList.size();
            for (int j = 0; j < mBannerDatList.size(); j++) {
                imageDots[i].setBackgroundResource(2130837825);
                if (i != j) {
                    imageDots[j].setBackgroundResource(2130837774);
                }
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    private void viewpagerEvent() {
        // The listener is installed before the start position and auto play are set, so page
        // changes update the dots.
        mViewPager.setOnPageChangeListener(pageChangeListener);
        mViewPager.setCurrentItem(1073741823);
        setBannerWhile(mBannerDatList.size());

    }

    /**
     * 初始化列表头部的滚动图
     */
    private void setUpHeaderView() {

        // Inflates the header that holds the pager, the dot row, the default banner image and the
        // all-function entry, then adds it to the list as a header view.
        View view = LayoutInflater.from(mActivity).inflate(2130903188, null);
        mViewPager = (ViewPager) view.findViewById(R.id.home_page_bo_viewpager);
        // Must run after mViewPager is found, because it reads the pager's context and writes into
        // the pager.
        setSliderTransformDuration(scrollDuration);
        mViewPager.setPageMargin(15);

        mPointsLayout = (LinearLayout) view.findViewById(R.id.viewGroup);

        //当需要进行直接存在图片初始化的时候，先让个背景图给他们看
        mDefaultBannerImageView = (ImageView) view.findViewById(R.id.home_page_default_banner);

        mAllFanction = (TextView) view.findViewById(R.id.home_page_all_function_tv);
        mAllFanction.setOnClickListener(this);

        // Added here, before initDatas attaches the adapter in onCreateView.
        mNoRecycleListView.addHeaderView(view);
    }

    /**
     * 查询是否已绑定静脉信息，已绑定则进入静脉信息页，否则进入绑定页
     */

    protected void queryIsBindVeinWithIntent() {
        // Shows progress and queries the vein binding state. With is_bound "1" it opens vein info,
        // passing user_type_name and user_type as extras and using empty strings when they are
        // missing. With "0" it opens binding for request code 19. Any other value does nothing,
        // and a non-success retcode shows the server message.
        Config.showProgress(getContext(), getString(2131558698));
        String token = Config.getSessionId(getContext().getApplicationContext());
        QueryVeinIsNeedBind veinBind = new QueryVeinIsNeedBind();
        new NormalHttpModel<NormalResultEntity>().invoke(veinBind, new BaseJsonResponseHandler(new DisposeDataListener<NormalResultEntity>() {
            @Override
            public void onSuccess(NormalResultEntity data) {
                if (data.getRetcode().equals("000000")) {//去检查是否存在静脉信息
                    Config.hideProgress();
                    String dataints = data.getData();
                    if (!TextUtils.isEmpty(dataints)) {
                        JSONObject order = JSON.parseObject(dataints);
                        String is_bound = order.getString("is_bound");
                        if (!TextUtils.isEmpty(is_bound) && is_bound.equals("1")) {
                            Intent intent = new Intent(getContext(), VeinInfoActivity.class);
                            String user_type_name = order.getString("user_type_name");
                            intent.putExtra("user_type_name", (TextUtils.isEmpty(user_type_name) ? "" : user_type_name));
                            String user_type = order.getString("user_type");
                            intent.putExtra("user_type", (TextUtils.isEmpty(user_type) ? "" : user_type));
                            // Started through the context, so no result comes back to this
                            // fragment.
                            getContext().startActivity(intent);
                        } else if (!TextUtils.isEmpty(is_bound) && is_bound.equals("0")) {
                            //用户并没有绑定静脉信息
                            //此时应该跳出静脉绑定界面
                            Intent intent1 = new Intent(getContext(), VeinBindActivity.class);
                            // Request code 19 returns to onActivityResult, which re-checks the
                            // binding when the result is 200.
                            startActivityForResult(intent1, 19);
                        }
                    }
                } else {

                    Toast.makeText(getContext(), data.getRetmsg(), Toast.LENGTH_SHORT).show();
                    Config.hideProgress();

                }
            }

            @Override
            public void onFailure(NormalResultEntity data) {
                Config.hideProgress();
            }

            @Override
            public void onFinish() {
                Config.hideProgress();
            }
        }), token);
    }

    /**
     * 带参数的静脉查询
     *
     * @param requestCode 请求码
     */

    protected void queryIsBindVein(final int requestCode) {
        // Same binding query as above. A bound user gets QR payment started for the caller's
        // request code; an unbound user gets the binding dialog.
        Config.showProgress(getContext(), getString(2131558698));
        String token = Config.getSessionId(getContext());
        QueryVeinIsNeedBind veinBind = new QueryVeinIsNeedBind();
        new NormalHttpModel<NormalResultEntity>().invoke(veinBind, new BaseJsonResponseHandler(new DisposeDataListener<NormalResultEntity>() {
            @Override
            public void onSuccess(NormalResultEntity data) {
                if (data.getRetcode().equals("000000")) {//去检查是否存在静脉信息
                    Config.hideProgress();
                    String dataints = data.getData();
                    if (!TextUtils.isEmpty(dataints)) {
                        JSONObject order = JSON.parseObject(dataints);
                        String is_bound = order.getString("is_bound");
                        if (!TextUtils.isEmpty(is_bound) && is_bound.equals("1")) {
                            Intent intent = new Intent(getContext(), QRcodeActivity.class);
                            // The caller's code is passed through, so onActivityResult sees 19 or
                            // 20 depending on which path started the payment.
                            startActivityForResult(intent, requestCode);
                        } else if (!TextUtils.isEmpty(is_bound) && is_bound.equals("0")) {
                            //用户并没有绑定静脉信息
                            //此时应该提示去绑定静脉
                            initBindYHKalter();
                        }
                    }
                } else {

                    Toast.makeText(getContext().getApplicationContext(), data.getRetmsg(), Toast.LENGTH_SHORT).show();
                    Config.hideProgress();

                }
            }

            @Override
            public void onFailure(NormalResultEntity data) {
                Config.hideProgress();
            }

            @Override
            public void onFinish() {
                Config.hideProgress();
            }
        }), token);
    }

    /**
     * 查询授信信息
     */

    private void queryCreditAmount() {
        // The user id comes from the "datas" preferences and is null when none is stored.
        SharedPreferences datas = getContext().getSharedPreferences("datas", Context.MODE_PRIVATE);
        String userid = datas.getString("userid", null);
        QueryCreditAmount creditAmount = new QueryCreditAmount(userid);
        new NormalHttpModel<NormalResultEntity>().invoke(creditAmount, new BaseJsonResponseHandler(new DisposeDataListener<NormalResultEntity>() {
            @Override
            public void onSuccess(NormalResultEntity data) {
                if (data.getRetcode().equals("000000")) {//给予本地的数据
                    String dataints = data.getData();
                    if (!TextUtils.isEmpty(dataints)) {
                        JSONObject jsonObj = JSON.parseObject(dataints);
                        String credit_amount_used = jsonObj.getString("credit_amount_used");
                        // Worked example with a limit of 1000: a used amount of 850 gives 0.85 >
                        // 0.8, so the warning is shown. A used amount of 800 gives exactly 0.8,
                        // which is not above the threshold, so the warning is hidden.
                        float credit_amount_limit = Float.valueOf(jsonObj.getString("credit_amount_limit"));
                        float amountUsed = Float.valueOf(credit_amount_used);
                        // A used amount of exactly zero hides the warning, and negative values
                        // leave it as it is.
                        if (amountUsed == 0) {
                            home_page_cradit_toast_layout.setVisibility(View.GONE);
                        } else if (amountUsed > 0) {//达到百分之八十使用
                            if ((amountUsed / credit_amount_limit) > 0.8) {
                                home_page_cradit_toast_layout.setVisibility(View.VISIBLE);
                            } else {
                                home_page_cradit_toast_layout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(NormalResultEntity data) {

            }

            @Override
            public void onFinish() {
                // Failure does nothing; finish always hides the progress indicator.
                Config.hideProgress();
            }
        }), Config.getSessionId(getContext().getApplicationContext()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Auto play runs only while the fragment is visible and has more than one banner.
        // mBannerDatList is a field initializer, so this check works even before onCreateView. The
        // handler drops the advance while mViewPager is null.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(mBannerDatList.size()>1){
                startAutoPlay();
            }
        } else {
            stopAutoPlay();
        }
    }

    /**
     * 从SharePreference中获取头像地址
     */
    @Override
    public void onResume() {
        // Restarts auto play and reloads the avatar from the URL cached by AvatarResponseHandler,
        // so the portrait appears even before a new user detail reply.
        super.onResume();
        if(mBannerDatList.size()>1){
            startAutoPlay();
        }
        String avaterPath = SharePrefenceManager.getLoginAvaterData(getContext());
        if (!TextUtils.isEmpty(avaterPath)) {
            Glide.with(getContext()).load(avaterPath).into(mCirCleImageView);
        }
    }

    private void judge() {
        if (SharePrefenceManager.getMaskingFlag(getContext())) {
            mMaskingRl.setVisibility(View.VISIBLE);
            mMaskingHead.setVisibility(View.VISIBLE);
            mMaskingRl.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (++_acount) {
                        case 1:
                            mMaskingHead.setVisibility(View.GONE);
                            mMaskingOrder.setVisibility(View.VISIBLE);
                            break;
                        default:
                            mMaskingRl.setVisibility(View.GONE);
                    }
                }
            });
            SharePrefenceManager.setMaskingFlag(getContext(), false);
        }
    }

    /**
     * 停止轮询
     */
    @Override
    public void onPause() {
        // Auto play is stopped whenever the fragment pauses and restarted in onResume.
        super.onPause();
        stopAutoPlay();
    }

}
