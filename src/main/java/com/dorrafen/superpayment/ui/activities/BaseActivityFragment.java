/*
 * A base fragment that sends navigation requests to its host activity and copies the activity
 * result mechanism between fragments. The navigation methods first reject a null argument, or a
 * host that is missing or does not implement FragmentNavigator, by logging and returning.
 * Otherwise they hide the soft keyboard and delegate to the host. A target fragment records a
 * result with setResult or setResultCode. When it is popped through navigateBack or destroyed,
 * deliverFragmentResult hands requestCode, resultCode and resultIntent to the fragment just below
 * it, but only if requestCode differs from the -9999 sentinel.
 */
package com.dorrafen.superpayment.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.dorrafen.callback.FragmentNavigator;
import com.dorrafen.fragment.BaseFragment;
import com.dorrafen.superpayment.utils.KeyboardUtil2;

public abstract class BaseActivityFragment extends BaseFragment implements
        FragmentNavigator {

    /**
     * requestCode
     */
    protected int requestCode = -9999;
    /**
     * respons resultCode
     */
    protected int resultCode = Activity.RESULT_CANCELED;
    /**
     * respons resultIntent
     */
    protected Intent resultIntent;

    /**
     * Treats the second-to-last entry of getFragments() as the caller. For example, with [A, B]
     * the size is 2, index 0 is picked, and A receives the result. With fewer than two fragments,
     * or a caller that is not a BaseActivityFragment, nothing is delivered.
     */
    private void deliverFragmentResult() {

        // Once the fragment is detached there is no fragment manager to reach, so the result is
        // dropped.
        if (getActivity() == null) {
            Log.i("BaseActivityFragment",
                    "callOnForwardResult: IllegalState.");
            return;
        }

        FragmentManager fragmentManager = getActivity()
                .getSupportFragmentManager();
        if (-9999 != this.requestCode
                && null != fragmentManager.getFragments()
                && 1 < fragmentManager.getFragments()
                .size()) {
            Fragment preFragment = fragmentManager.getFragments()
                    .get(fragmentManager.getFragments().size() - 2);
            if (preFragment instanceof BaseActivityFragment) {
                ((BaseActivityFragment) preFragment).onFragmentResult(
                        requestCode, resultCode, resultIntent);
            }
        }
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * 获取从B界面回来的响应 由A 界面实现
     *
     * @param requestCode
     * @param resultCode
     * @param data        : 从B界面返回的数据
     */
    public void onFragmentResult(int requestCode, int resultCode,
                                 Intent data) {
    }

    /**
     * 返回用户界面 由B界面实现 向A界面抛出返回值
     *
     * @param resultCode 返回用户页面代码
     * @param data       : 返回的数据
     */
    public void setResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.resultIntent = data;
    }

    /**
     * 隐藏键盘后交给所在 Activity 显示新的界面
     */
    @Override
    public void showFragment(Fragment bContext) {
        if (bContext == null) {
            Log.i("BaseActivityFragment", "forwardTo: IllegalParameter");
            return;
        }

        if (getActivity() == null
                || !(getActivity() instanceof FragmentNavigator)) {
            Log.i("BaseActivityFragment", "forwardTo: IllegalState");
            return;
        }

        // Hiding the keyboard before the host swaps screens keeps the soft keyboard from staying
        // over the new fragment.
        KeyboardUtil2.hideKeyboard(getContext());

        ((FragmentNavigator) getActivity()).showFragment(bContext);
    }

    @Override
    public void startForResult(BaseActivityFragment bContext, int requestCode) {
        if (bContext == null) {
            Log.i("BaseActivityFragment", "forwardTo: IllegalParameter");
            return;
        }

        if (getActivity() == null
                || !(getActivity() instanceof FragmentNavigator)) {
            Log.i("BaseActivityFragment", "forwardTo: IllegalState");
            return;
        }

        KeyboardUtil2.hideKeyboard(getContext());

        ((FragmentNavigator) getActivity())
                .startForResult(bContext, requestCode);
    }

    @Override
    public void showFragmentClass(Class<? extends Fragment> fragment) {
        if (fragment == null) {
            Log.i("BaseActivityFragment", "goBackTo: IllegalParameter");
            return;
        }

        if (getActivity() == null
                || !(getActivity() instanceof FragmentNavigator)) {
            Log.i("BaseActivityFragment", "goBackTo: IllegalState");
            return;
        }

        KeyboardUtil2.hideKeyboard(getContext());

        ((FragmentNavigator) getActivity()).showFragmentClass(
                fragment);
    }

    /**
     * 返回 true 表示已自行处理返回键
     */
    public boolean handleBackPressed() {
        // Returning false by default leaves the back press to the host; subclasses return true
        // once they have consumed it.
        return false;
    }

    /**
     * 回退成功后把结果交给上一个界面
     */
    public void navigateBack() {
        // popBackStackImmediate returns false when nothing could be popped, and then no result is
        // delivered. This call needs the fragment to be attached.
        if (getActivity().getSupportFragmentManager()
                .popBackStackImmediate()) {
            deliverFragmentResult();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Delivery happens here too, so a requesting fragment reports its result even when it is
        // destroyed without going through navigateBack.
        if (this.requestCode != -9999) {
            deliverFragmentResult();
        }
    }

    /**
     * 返回结果码给上一个页面
     *
     * @param resultCode
     */
    public void setResultCode(int resultCode) {
        // Passes a null intent, which replaces any data set by an earlier setResult call.
        setResult(resultCode, null);
    }

}
