package com.dorrafen.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.utils.ResourceHelper;

/**
 * Base of the SDK's dialogs: no title bar; setContentView with an SDK layout id builds the
 * layout in code through the SDK's resources. Helpers build the plain views the SDK's own
 * dialogs are made of.
 */
public class BaseDialog extends android.app.Dialog {

    public BaseDialog(Context context) {
        super(context);
        // A window feature must be requested before any content is set, so it is done in the
        // constructor.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every layout id passes through ResourceHelper instead of the platform inflater.
        setContentView(ResourceHelper.inflateLayout(getContext(), layoutResID, null));
    }

    protected int dp(int value) {
        // Converts dp to pixels and truncates, so 16 dp at density 2.0 gives 32 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    /** A white rounded panel laid out top to bottom. */
    protected LinearLayout panel() {
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        // The bottom padding is smaller because buttons already carry an 8 dp top margin.
        panel.setPadding(dp(16), dp(16), dp(16), dp(12));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        panel.setBackground(bg);
        panel.setMinimumWidth(dp(280));
        return panel;
    }

    protected TextView text(CharSequence value, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(value);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, dp(6), 0, dp(6));
        return tv;
    }

    protected Button button(CharSequence label, int color) {
        Button b = new Button(getContext());
        b.setText(label);
        b.setTextColor(Color.WHITE);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dp(4));
        b.setBackground(bg);
        // Zero width with weight 1 makes buttons in a row share its width equally.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        lp.setMargins(dp(4), dp(8), dp(4), 0);
        b.setLayoutParams(lp);
        return b;
    }

    protected LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    /**
     * ARGB colours with full alpha.
     */
    static final int BLUE = 0xFF3F8EF4;
    static final int GREY = 0xFF9E9E9E;
    static final int DARK = 0xFF333333;
}
