/*
 * Title bar built in code as a RelativeLayout with three TextViews: a left text with an arrow
 * drawable, a right-aligned text, and a centered, full-width, single-line title. The constructor
 * creates the views and then installs the default left click, which pops the support fragment back
 * stack or finishes the activity. Setters change the text, drawables, visibility and click
 * listeners of the three views. Most of them check for a missing view and log a message instead of
 * throwing.
 */
package com.dorrafen.superpayment.ui.customviews;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.ResourceHelper;

public class TitleBar extends RelativeLayout
{

    public TitleBar(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        // initViews must run before initDefaultEvents, because the default listener is attached to
        // mLeftTextTV, which initViews creates.
        initViews();
        initDefaultEvents();
    }

    final void handleLeftDefaultOnClick()
    {
        // Only a FragmentActivity context has a support FragmentManager to pop, so with any other
        // context the click does nothing.
        if(!(getContext() instanceof FragmentActivity))
        {
            return;
        } else
        {
            // Example: with two back-stack entries, one press pops to one entry and the activity
            // stays; with one entry, the pop leaves zero and the activity finishes as well.
            FragmentManager fragmentmanager = ((FragmentActivity)getContext()).getSupportFragmentManager();
            // Finishes the activity unless a back-stack entry was popped and entries remain.
            if(!fragmentmanager.popBackStackImmediate() || fragmentmanager.getBackStackEntryCount() <= 0)
                ((FragmentActivity)getContext()).finish();
            return;
        }
    }

    private void initDefaultEvents()
    {
        // Any later setLeftOnClickListener call replaces this default, because a view holds only
        // one click listener.
        setLeftOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                handleLeftDefaultOnClick();
            }
        }
);
    }

    private void initViews()
    {
        // Every color, size and drawable below comes from ResourceHelper; text sizes use
        // COMPLEX_UNIT_PX, so the dimension values are taken as raw pixels.
        setBackgroundColor(ResourceHelper.getColor(getContext(), R.color.sp_colorPrimary));
        TextView leftText = new TextView(getContext());
        // Fixed ids let RelativeLayout rules and view lookups find each child.
        leftText.setId(R.id.sp_view_titleBar_leftText_tv);
        // setCompoundDrawables keeps the drawable's current bounds as they are; the
        // intrinsic-bounds call further down sets the arrow again, sized from the drawable itself.
        leftText.setCompoundDrawables(ResourceHelper.getDrawable(getContext(), R.drawable.sp_ic_arrow_left), null, null, null);
        leftText.setText("");
        leftText.setTextColor(ResourceHelper.getColor(getContext(), R.color.sp_textColor));
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(getContext(), R.dimen.sp_textSize_x));
        int leftTextPadding = ResourceHelper.getDimension(getContext(), R.dimen.sp_margin);
        leftText.setPadding(leftTextPadding, 0, leftTextPadding, 0);
        leftText.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(getContext(), R.drawable.sp_ic_arrow_left), null, null, null);
        leftText.setCompoundDrawablePadding(ResourceHelper.getDimension(getContext(), R.dimen.sp_margin_sss));
        leftText.setGravity(Gravity.CENTER_VERTICAL);
        // The height comes from sp_titleBar_height; with no alignment rule, the left text sits at
        // the parent's left edge.
        leftText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ResourceHelper.getDimension(getContext(), R.dimen.sp_titleBar_height)));
        addView(leftText);
        mLeftTextTV = leftText;
        TextView rightText = new TextView(getContext());
        rightText.setId(R.id.sp_view_titleBar_rightText_tv);
        rightText.setText("");
        rightText.setTextColor(ResourceHelper.getColor(getContext(), R.color.sp_textColorLabel));
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(getContext(), R.dimen.sp_textSize_x));
        int rightTextPadding = ResourceHelper.getDimension(getContext(), R.dimen.sp_margin);
        rightText.setPadding(rightTextPadding, 0, rightTextPadding, 0);
        rightText.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ResourceHelper.getDimension(getContext(), R.dimen.sp_titleBar_height));
        // ALIGN_PARENT_RIGHT pins the right text to the right edge at the same fixed height.
        layoutparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightText.setLayoutParams(layoutparams);
        addView(rightText);
        mRightTextTV = rightText;
        TextView titleText = new TextView(getContext());
        titleText.setId(R.id.sp_view_titleBar_titleText_tv);
        titleText.setText("");
        titleText.setTextColor(ResourceHelper.getColor(getContext(), R.color.sp_textColor));
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        // Single line with end ellipsis, so a long title is cut to one line ending in an ellipsis.
        titleText.setSingleLine();
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(getContext(), R.dimen.sp_textSizeTitle));
        // The title is full width, so it lies beneath both side texts.
        titleText.setGravity(Gravity.CENTER);
        // Added last, then the side texts are brought to the front so they keep their touches
        // where they overlap.
        titleText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ResourceHelper.getDimension(getContext(), R.dimen.sp_titleBar_height)));
        addView(titleText);
        leftText.bringToFront();
        rightText.bringToFront();
        mTitleTV = titleText;
    }

    public void setLeftDrawable(int resId)
    {
        mLeftTextTV.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(getContext(), resId), null, null, null);
    }

    /**
     * A listener passed here replaces the default back handling installed by the constructor.
     */
    public void setLeftOnClickListener(android.view.View.OnClickListener listener)
    {
        if(mLeftTextTV == null)
            Log.i("TitleBar", "setLeftOnClickListener: IllegalState");
        else
            mLeftTextTV.setOnClickListener(listener);
    }

    /**
     * Resolves the string resource and delegates to the CharSequence overload; the right and title
     * int overloads work the same way.
     */
    public void setLeftText(int resId)
    {
        setLeftText(ResourceHelper.getString(getContext(), resId));
    }

    public void setLeftText(CharSequence text)
    {
        if(mLeftTextTV == null)
            Log.i("TitleBar", "setLeftText: IllegalState");
        else
            mLeftTextTV.setText(text);
    }

    /**
     * INVISIBLE keeps the view's space in the layout, whereas GONE would remove it.
     */
    public void setLeftTextVisible(boolean visible)
    {
        if(mLeftTextTV == null)
            Log.i("TitleBar", "setLeftTextVisible: IllegalState");
        else
            mLeftTextTV.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The drawable goes on the left of the right text, in front of its label.
     */
    public void setRightDrawable(int resId)
    {
        if(mRightTextTV == null)
            Log.i("TitleBar", "setRightDrawable: IllegalState");
        else
            mRightTextTV.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(getContext(), resId), null, null, null);
    }

    public void setRightOnClickListener(android.view.View.OnClickListener listener)
    {
        if(mRightTextTV == null)
            Log.i("TitleBar", "setRightOnClickListener: IllegalState");
        else
            mRightTextTV.setOnClickListener(listener);
    }

    public void setRightText(int resId)
    {
        setRightText(ResourceHelper.getString(getContext(), resId));
    }

    public void setRightText(CharSequence text)
    {
        if(mRightTextTV == null)
            Log.i("TitleBar", "setRightText: IllegalState");
        else
            mRightTextTV.setText(text);
    }

    /**
     * The title lies under the two side texts, so it receives only the clicks that fall outside
     * their areas.
     */
    public void setTitleOnClickListener(android.view.View.OnClickListener listener)
    {
        if(mTitleTV == null)
            Log.i("TitleBar", "setTitleOnClickListener: IllegalState");
        else
            mTitleTV.setOnClickListener(listener);
    }

    public void setTitleText(int resId)
    {
        setTitleText(ResourceHelper.getString(getContext(), resId));
    }

    public void setTitleText(CharSequence text)
    {
        if(mTitleTV == null)
            Log.i("TitleBar", "setTitleText: IllegalState");
        else
            mTitleTV.setText(text);
    }

    private static final String TAG = "TitleBar";
    /**
     * Protected, so subclasses can reach the three views directly; each is assigned once in
     * initViews.
     */
    protected TextView mLeftTextTV;
    protected TextView mRightTextTV;
    protected TextView mTitleTV;
}
