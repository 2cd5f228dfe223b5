package com.dorrafen.superpayment.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.dorrafen.bindcard.BindCardListFragment;

/**
 * Scroll view of the card manager: a touch that starts a scroll closes the card list's open swipe
 * menu first.
 */
public class SuperScrollView extends ScrollView {
    private BindCardListFragment bindCardsList;

    public SuperScrollView(Context context) {
        this(context, null);
    }

    public SuperScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBindCardsListFragment(BindCardListFragment bindCardsList) {
        this.bindCardsList = bindCardsList;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Runs once per gesture, on its first touch. The fragment check skips a list that is not
        // attached.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && bindCardsList != null && bindCardsList.isAdded()) {
            bindCardsList.resetListView();
        }
        // The reset does not consume the touch, so the scroll view still decides whether to take
        // over the gesture.
        return super.onInterceptTouchEvent(ev);
    }
}
