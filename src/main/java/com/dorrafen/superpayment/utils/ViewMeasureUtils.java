package com.dorrafen.superpayment.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Measures a view that is not laid out yet, so that its measured height can size a list.
 */
public class ViewMeasureUtils {

    public static void measure(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Width is unconstrained, so the view measures its natural width rather than fitting a
        // parent.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Only a positive fixed height is honoured exactly. Zero, wrap_content and match_parent
        // are measured unconstrained.
        int height = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
    }

    public static void measureView(View view) {
        measure(view);
    }
}
