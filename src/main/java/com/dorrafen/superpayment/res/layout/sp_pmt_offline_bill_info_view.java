/*
 * Builds an offline payment bill screen entirely in code and returns its root: a ScrollView
 * holding one vertical LinearLayout with a title, two section headings, a two-column table of
 * transaction details, a nested table of transfer details, a table of usage and amounts, a tip
 * line and a blank gap. No grid lines are drawn. Each row is a grey LinearLayout, and its white
 * TextView cells sit inside 1dp margins, so the grey shows through as borders. Label cells get
 * fixed text. Value cells start empty and carry ids, so the caller can find them with findViewById
 * and fill them in. Sizes, colors and the tip text are read from ResDimens, ResColors and
 * ResStrings while the tree is built.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResStrings;

/**
 * Holds no state. Each call to its static method builds a new, separate view tree, and a view can
 * have only one parent, so each result can be attached in one place.
 */
public class sp_pmt_offline_bill_info_view {

    /**
     * Builds the offline bill info layout in code: a scrollable table of
     * transaction and transfer details.
     *
     * @param ctx         to create views with
     */
    public static View getView(Context ctx) {
        // This ScrollView is the returned root. It scrolls the whole bill vertically when the
        // content is taller than the space the caller gives it.
        View vg0 = (View) new ScrollView(ctx, null);
        {
            // The root is as wide as its parent and as tall as its content. These params only take
            // effect once the caller adds the root to a parent.
            android.widget.FrameLayout.LayoutParams lp1 = new android.widget.FrameLayout.LayoutParams(
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.WRAP_CONTENT);
            vg0.setLayoutParams(lp1);
        }
        // vg1 is the single column that holds every row. A ScrollView accepts only one direct
        // child, so all content has to go through this container.
        android.view.ViewGroup vg1 = (android.view.ViewGroup) new LinearLayout(ctx, null);
        {
            // FrameLayout params are used because vg1's parent is the ScrollView, which is a
            // FrameLayout subclass. MATCH_PARENT height does not pin vg1 to the viewport:
            // ScrollView measures its child with an unspecified height, so the column grows to the
            // sum of its rows and can extend below the visible area.
            android.widget.FrameLayout.LayoutParams lp2 = new android.widget.FrameLayout.LayoutParams(
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
            vg1.setLayoutParams(lp2);
        }
        // The id goes on the content column, not on the returned ScrollView, so findViewById for
        // sp_pmt_offline_bill_info on this tree returns the column.
        vg1.setId(R.id.sp_pmt_offline_bill_info);
        // This background shows in the gaps between tables and behind the headings. Inside each
        // table, only the grey row backgrounds and the white cells are visible.
        vg1.setBackgroundColor(ResColors.getColor(R.color.background));
        ((LinearLayout) vg1).setOrientation(LinearLayout.VERTICAL);
        // Padding is horizontal only: sp_margin left and right, zero top and bottom. Every row and
        // text below is inset from the sides by the same amount, and the title's top margin sets
        // where the content starts vertically.
        vg1.setPadding(ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));

        // The title is MATCH_PARENT wide, so CENTER_HORIZONTAL centers the text across the padded
        // column rather than inside a box that only wraps the text.
        android.view.View vg2 = (android.view.View) new TextView(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp3 = new android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            lp3.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
            vg2.setLayoutParams(lp3);
        }
        ((TextView) vg2).setGravity(Gravity.CENTER_HORIZONTAL);
        ((TextView) vg2).setText("线下支付信息单");
        ((TextView) vg2).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getPx("24sp"));
        // Children are appended in order, so the sequence of addView calls on vg1 is the
        // top-to-bottom order of the bill.
        vg1.addView(vg2);

        // Heading for the transaction table. Its wrap-content width leaves it at the left of the
        // padded column, and sp_margin above and below separates it from the title and from the
        // table.
        android.view.View vg3 = (android.view.View) new TextView(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp4 = new android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            lp4.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin);
            lp4.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
            vg3.setLayoutParams(lp4);
        }
        ((TextView) vg3).setText("交易信息");
        ((TextView) vg3).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        vg1.addView(vg3);

        // First transaction row. No orientation is set, so LinearLayout's default, horizontal,
        // places label and value side by side. The row's grey background becomes a visible border
        // wherever a white cell leaves a margin uncovered.
        android.view.ViewGroup vg4 = (android.view.ViewGroup) new LinearLayout(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp5 = new android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            // With WRAP_CONTENT height, the row takes its height from the label cell: its fixed
            // sp_margin_xxx height plus its 1dp top margin. The value cell's MATCH_PARENT height
            // then stretches to that.
            vg4.setLayoutParams(lp5);
        }
        // This grey is the table's border color. The same value is repeated on every table row
        // below.
        vg4.setBackgroundColor(Color.parseColor("#dddddd"));
        android.view.View vg5 = (android.view.View) new TextView(ctx, null);
        {
            // A width of 0 plus a weight lets LinearLayout split the row's leftover width by
            // weight. Here the label has weight 1 and the value has weight 2. For example, if
            // 300px remain after the 3dp of margins, the label gets 100px and the value 200px.
            android.widget.LinearLayout.LayoutParams lp6 = new android.widget.LinearLayout.LayoutParams(
                    ResDimens.getPx("0dp"), ResDimens.getDimen(R.dimen.sp_margin_xxx));
            // The left, right and top 1dp margins expose grey as the table's left edge, the
            // divider between the two cells, and the line above the row. There is no bottom margin
            // because the next row's top margin draws the shared line.
            lp6.leftMargin = ResDimens.getPx("1dp");
            lp6.rightMargin = ResDimens.getPx("1dp");
            lp6.topMargin = ResDimens.getPx("1dp");
            lp6.weight = 1.0f;
            vg5.setLayoutParams(lp6);
        }
        // White fills the whole cell, so only its margins show the grey row behind it.
        vg5.setBackgroundColor(ctx.getResources().getColor(android.R.color.white));
        ((TextView) vg5).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ((TextView) vg5).setText("订单号");
        ((TextView) vg5).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        // Text is right-aligned. A right padding of sp_margin keeps it off the border line, and no
        // padding is needed on the other sides.
        vg5.setPadding(ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
        vg4.addView(vg5);

        // Value cell for the order number, in the same row as its label.
        android.view.View vg6 = (android.view.View) new TextView(ctx, null);
        {
            // There is no left margin because the label's right margin already draws the divider.
            // Adding one here would widen that line to 2dp.
            android.widget.LinearLayout.LayoutParams lp7 = new android.widget.LinearLayout.LayoutParams(
                    ResDimens.getPx("0dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
            lp7.rightMargin = ResDimens.getPx("1dp");
            lp7.topMargin = ResDimens.getPx("1dp");
            // Weight 2 against the label's 1 puts the divider one third of the way across. The
            // other 1:2 rows below use the same split, so their dividers line up.
            lp7.weight = 2.0f;
            vg6.setLayoutParams(lp7);
        }
        // Callers fill this view by its id. The layout sets no text, so the cell stays blank until
        // they do.
        vg6.setId(R.id.sp_pmt_offline_bill_info_order_no_tv);
        vg6.setBackgroundColor(ctx.getResources().getColor(android.R.color.white));
        ((TextView) vg6).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ((TextView) vg6).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        vg6.setPadding(ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
        vg4.addView(vg6);

        vg1.addView(vg4);

        // Second and last transaction row. Here the row has the fixed sp_margin_xxx height and
        // both cells use MATCH_PARENT. That makes this row 1dp shorter than the first row, where
        // the fixed height sits on the label below a 1dp top margin.
        android.view.ViewGroup vg7 = (android.view.ViewGroup) new LinearLayout(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp8 = new android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_margin_xxx));
            vg7.setLayoutParams(lp8);
        }
        vg7.setBackgroundColor(Color.parseColor("#dddddd"));
        android.view.View vg8 = (android.view.View) new TextView(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp9 = new android.widget.LinearLayout.LayoutParams(
                    ResDimens.getPx("0dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
            // Both cells in this row have a bottom margin, which closes the table with a grey line
            // under the last row. Their top margin draws the line shared with the row above.
            lp9.bottomMargin = ResDimens.getPx("1dp");
            lp9.leftMargin = ResDimens.getPx("1dp");
            lp9.rightMargin = ResDimens.getPx("1dp");
            lp9.topMargin = ResDimens.getPx("1dp");
            // Weight 1 here matches the first row's label, so this divider lines up with the one
            // above.
            lp9.weight = 1.0f;
            vg8.setLayoutParams(lp9);
        }
        vg8.setBackgroundColor(ctx.getResources().getColor(android.R.color.white));
        ((TextView) vg8).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ((TextView) vg8).setText("商品名称");
        ((TextView) vg8).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        vg8.setPadding(ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
        vg7.addView(vg8);

        // Value cell for the product name. Its margins mirror the label's, minus the left margin
        // that the divider already covers.
        android.view.View vg9 = (android.view.View) new TextView(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp10 = new android.widget.LinearLayout.LayoutParams(
                    ResDimens.getPx("0dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
            lp10.bottomMargin = ResDimens.getPx("1dp");
            lp10.rightMargin = ResDimens.getPx("1dp");
            lp10.topMargin = ResDimens.getPx("1dp");
            lp10.weight = 2.0f;
            vg9.setLayoutParams(lp10);
        }
        // Of all the value cells, only this one sets end ellipsizing for long text.
        vg9.setId(R.id.sp_pmt_offline_bill_info_productname_tv);
        vg9.setBackgroundColor(ctx.getResources().getColor(android.R.color.white));
        ((TextView) vg9).setEllipsize(TextUtils.TruncateAt.END);
        ((TextView) vg9).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ((TextView) vg9).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        vg9.setPadding(ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
        vg7.addView(vg9);

        // The transaction table is complete once this row is added. The transfer heading follows.
        vg1.addView(vg7);

        // Heading for the transfer block. It sets no text size, so it uses TextView's default size
        // rather than sp_textSize_s like the transaction heading.
        android.view.View vg10 = (android.view.View) new TextView(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp11 = new android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            lp11.bottomMargin = ResDimens.getDimen(R.dimen.sp_margin);
            lp11.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
            vg10.setLayoutParams(lp11);
        }
        ((TextView) vg10).setText("转账信息");
        vg1.addView(vg10);

        // The transfer block is a horizontal row. On the left is a tall payee label, and on the
        // right is a vertical stack of four label/value rows. Because the row's height is
        // WRAP_CONTENT, the block takes the stack's height of four times sp_margin_xxx, and the
        // payee cell stretches to match.
        android.view.ViewGroup vg11 = (android.view.ViewGroup) new LinearLayout(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp12 = new android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            vg11.setLayoutParams(lp12);
        }
        // The stack and its inner rows have no background of their own, so this grey is what shows
        // through every inner margin as well.
        vg11.setBackgroundColor(Color.parseColor("#dddddd"));
        ((LinearLayout) vg11).setOrientation(LinearLayout.HORIZONTAL);
        // The payee cell spans the whole block height. Its text has a line break after each
        // character, so the label reads top to bottom in a narrow column, centered both ways.
        android.view.View vg12 = (android.view.View) new TextView(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp13 = new android.widget.LinearLayout.LayoutParams(
                    ResDimens.getPx("0dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
            // This cell has margins on all four sides because it alone draws the block's left
            // edge, the divider beside the stack, and the block's top and bottom lines at its own
            // height.
            lp13.leftMargin = ResDimens.getPx("1dp");
            lp13.topMargin = ResDimens.getPx("1dp");
            lp13.rightMargin = ResDimens.getPx("1dp");
            lp13.bottomMargin = ResDimens.getPx("1dp");
            // Weight 1 against the stack's 11 gives this cell one twelfth of the block's width.
            lp13.weight = 1.0f;
            vg12.setLayoutParams(lp13);
        }
        vg12.setBackgroundColor(ctx.getResources().getColor(android.R.color.white));
        ((TextView) vg12).setGravity(Gravity.CENTER);
        ((TextView) vg12).setText("收\n款\n人");
        ((TextView) vg12).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        vg11.addView(vg12);

        // vg13 is the stack of inner rows. It is vertical and has no background, so the grey shows
        // through from the block.
        android.view.ViewGroup vg13 = (android.view.ViewGroup) new LinearLayout(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp14 = new android.widget.LinearLayout.LayoutParams(
                    ResDimens.getPx("0dp"), android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            // Worked split, ignoring margins: the stack takes 11/12 of the width, and inside it
            // each label takes 3/11 and each value 8/11. That gives labels 3/12 (one quarter) and
            // values 8/12 (two thirds) of the block. Values in the 1:2 rows also take two thirds,
            // so value columns line up across tables, while the payee cell plus a label fill the
            // same left third (1/12 + 3/12).
            lp14.weight = 11.0f;
            vg13.setLayoutParams(lp14);
        }
        ((LinearLayout) vg13).setOrientation(LinearLayout.VERTICAL);
        // Inner row for the receiving bank. All four inner rows have the fixed sp_margin_xxx
        // height, which sets the height of the stack and therefore of the whole block.
        android.view.ViewGroup vg14 = (android.view.ViewGroup) new LinearLayout(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp15 = new android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_margin_xxx));
            vg14.setLayoutParams(lp15);
        }
        android.view.View vg15 = (android.view.View) new TextView(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp16 = new android.widget.LinearLayout.LayoutParams(
                    ResDimens.getPx("0dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
            // Stack cells have no left margin, because the payee cell's right margin is the
            // divider. Only the last inner row has bottom margins, since each row's top margin
            // draws the line above it.
            lp16.rightMargin = ResDimens.getPx("1dp");
            lp16.topMargin = ResDimens.getPx("1dp");
            // Weight 3 against the value's 8 sets this label's share of the stack's width.
            lp16.weight = 3.0f;
            vg15.setLayoutParams(lp16);
        }
        vg15.setBackgroundColor(ctx.getResources().getColor(android.R.color.white));
        ((TextView) vg15).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ((TextView) vg15).setText("收款银行");
        ((TextView) vg15).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        vg15.setPadding(ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
        vg14.addView(vg15);

        android.view.View vg16 = (android.view.View) new TextView(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp17 = new android.widget.LinearLayout.LayoutParams(
                    ResDimens.getPx("0dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
            lp17.rightMargin = ResDimens.getPx("1dp");
            lp17.topMargin = ResDimens.getPx("1dp");
            lp17.weight = 8.0f;
            vg16.setLayoutParams(lp17);
        }
        // The receiving bank value is looked up by this id and starts empty.
        vg16.setId(R.id.sp_pmt_offline_bill_info_collectbank_tv);
        vg16.setBackgroundColor(ctx.getResources().getColor(android.R.color.white));
        ((TextView) vg16).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ((TextView) vg16).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        vg16.setPadding(ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
        vg14.addView(vg16);

        vg13.addView(vg14);

        // Inner row for the account bank, built the same way as the row above.
        android.view.ViewGroup vg17 = (android.view.ViewGroup) new LinearLayout(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp18 = new android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_margin_xxx));
            vg17.setLayoutParams(lp18);
        }
        android.view.View vg18 = (android.view.View) new TextView(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp19 = new android.widget.LinearLayout.LayoutParams(
                    ResDimens.getPx("0dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
            lp19.rightMargin = ResDimens.getPx("1dp");
            lp19.topMargin = ResDimens.getPx("1dp");
            lp19.weight = 3.0f;
            vg18.setLayoutParams(lp19);
        }
        vg18.setBackgroundColor(ctx.getResources().getColor(android.R.color.white));
        ((TextView) vg18).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ((TextView) vg18).setText("开户行");
        ((TextView) vg18).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        vg18.setPadding(ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
        vg17.addView(vg18);

        android.view.View vg19 = (android.view.View) new TextView(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp20 = new android.widget.LinearLayout.LayoutParams(
                    ResDimens.getPx("0dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
            lp20.rightMargin = ResDimens.getPx("1dp");
            lp20.topMargin = ResDimens.getPx("1dp");
            lp20.weight = 8.0f;
            vg19.setLayoutParams(lp20);
        }
        // The account bank value is found by this id.
        vg19.setId(R.id.sp_pmt_offline_bill_info_deposit_bank_tv);
        vg19.setBackgroundColor(ctx.getResources().getColor(android.R.color.white));
        ((TextView) vg19).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ((TextView) vg19).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        vg19.setPadding(ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
        vg17.addView(vg19);

        vg13.addView(vg17);

        // Inner row for the account number.
        android.view.ViewGroup vg20 = (android.view.ViewGroup) new LinearLayout(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp21 = new android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_margin_xxx));
            vg20.setLayoutParams(lp21);
        }
        android.view.View vg21 = (android.view.View) new TextView(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp22 = new android.widget.LinearLayout.LayoutParams(
                    ResDimens.getPx("0dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
            lp22.rightMargin = ResDimens.getPx("1dp");
            lp22.topMargin = ResDimens.getPx("1dp");
            lp22.weight = 3.0f;
            vg21.setLayoutParams(lp22);
        }
        // This is the only label cell in the tree with an id, R.id.textView, so a lookup of that
        // id reaches the account-number label, not a value.
        vg21.setId(R.id.textView);
        vg21.setBackgroundColor(ctx.getResources().getColor(android.R.color.white));
        ((TextView) vg21).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ((TextView) vg21).setText("银行账号");
        ((TextView) vg21).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        vg21.setPadding(ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
        vg20.addView(vg21);

        android.view.View vg22 = (android.view.View) new TextView(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp23 = new android.widget.LinearLayout.LayoutParams(
                    ResDimens.getPx("0dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
            lp23.rightMargin = ResDimens.getPx("1dp");
            lp23.topMargin = ResDimens.getPx("1dp");
            lp23.weight = 8.0f;
            vg22.setLayoutParams(lp23);
        }
        // The account number value is found by this id.
        vg22.setId(R.id.sp_pmt_offline_bill_info_bankno_tv);
        vg22.setBackgroundColor(ctx.getResources().getColor(android.R.color.white));
        ((TextView) vg22).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ((TextView) vg22).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        vg22.setPadding(ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
        vg20.addView(vg22);

        vg13.addView(vg20);

        // Last inner row, for the account name. Its cells add bottom margins, which close the
        // right part of the block in line with the payee cell's bottom margin.
        android.view.ViewGroup vg23 = (android.view.ViewGroup) new LinearLayout(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp24 = new android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_margin_xxx));
            vg23.setLayoutParams(lp24);
        }
        android.view.View vg24 = (android.view.View) new TextView(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp25 = new android.widget.LinearLayout.LayoutParams(
                    ResDimens.getPx("0dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
            // This bottom margin, together with the payee cell's, forms the block's bottom border.
            lp25.bottomMargin = ResDimens.getPx("1dp");
            lp25.rightMargin = ResDimens.getPx("1dp");
            lp25.topMargin = ResDimens.getPx("1dp");
            lp25.weight = 3.0f;
            vg24.setLayoutParams(lp25);
        }
        vg24.setBackgroundColor(ctx.getResources().getColor(android.R.color.white));
        ((TextView) vg24).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ((TextView) vg24).setText("银行户名");
        ((TextView) vg24).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        vg24.setPadding(ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
        vg23.addView(vg24);

        android.view.View vg25 = (android.view.View) new TextView(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp26 = new android.widget.LinearLayout.LayoutParams(
                    ResDimens.getPx("0dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
            lp26.bottomMargin = ResDimens.getPx("1dp");
            lp26.rightMargin = ResDimens.getPx("1dp");
            lp26.topMargin = ResDimens.getPx("1dp");
            lp26.weight = 8.0f;
            vg25.setLayoutParams(lp26);
        }
        // The account name value is found by this id.
        vg25.setId(R.id.sp_pmt_offline_bill_info_bankname_tv);
        vg25.setBackgroundColor(ctx.getResources().getColor(android.R.color.white));
        ((TextView) vg25).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ((TextView) vg25).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        vg25.setPadding(ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
        vg23.addView(vg25);

        // The stack is added after the payee cell, so it sits to the right of the payee cell in
        // the horizontal block.
        vg13.addView(vg23);

        vg11.addView(vg13);

        // The finished transfer block goes into the column below its heading.
        vg1.addView(vg11);

        // The usage row starts a third table. Its sp_margin top margin leaves a gap after the
        // transfer block, and that gap shows vg1's background, not grey. The row's height is fixed
        // at sp_margin_xxx.
        android.view.ViewGroup vg26 = (android.view.ViewGroup) new LinearLayout(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp27 = new android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_margin_xxx));
            lp27.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
            vg26.setLayoutParams(lp27);
        }
        vg26.setBackgroundColor(Color.parseColor("#dddddd"));
        android.view.View vg27 = (android.view.View) new TextView(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp28 = new android.widget.LinearLayout.LayoutParams(
                    ResDimens.getPx("0dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
            // The left, right and top margins draw this table's left edge, its divider and its top
            // line.
            lp28.leftMargin = ResDimens.getPx("1dp");
            lp28.rightMargin = ResDimens.getPx("1dp");
            lp28.topMargin = ResDimens.getPx("1dp");
            lp28.weight = 1.0f;
            vg27.setLayoutParams(lp28);
        }
        vg27.setBackgroundColor(ctx.getResources().getColor(android.R.color.white));
        ((TextView) vg27).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ((TextView) vg27).setText("用途");
        ((TextView) vg27).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        vg27.setPadding(ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
        vg26.addView(vg27);

        android.view.View vg28 = (android.view.View) new TextView(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp29 = new android.widget.LinearLayout.LayoutParams(
                    ResDimens.getPx("0dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
            lp29.rightMargin = ResDimens.getPx("1dp");
            lp29.topMargin = ResDimens.getPx("1dp");
            lp29.weight = 2.0f;
            vg28.setLayoutParams(lp29);
        }
        // The usage value is found by this id. Only the usage and amount values use red text, and
        // the other values keep the default text color.
        vg28.setId(R.id.sp_pmt_offline_bill_info_usage_tv);
        vg28.setBackgroundColor(ctx.getResources().getColor(android.R.color.white));
        ((TextView) vg28).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ((TextView) vg28).setTextColor(ctx.getResources().getColor(android.R.color.holo_red_light));
        ((TextView) vg28).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        vg28.setPadding(ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
        vg26.addView(vg28);

        // Added with no bottom margins, so the amount row's top margin draws the line below it.
        vg1.addView(vg26);

        // Amount row, in the middle of the third table. Like the usage row, its cells have no
        // bottom margin.
        android.view.ViewGroup vg29 = (android.view.ViewGroup) new LinearLayout(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp30 = new android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_margin_xxx));
            vg29.setLayoutParams(lp30);
        }
        vg29.setBackgroundColor(Color.parseColor("#dddddd"));
        android.view.View vg30 = (android.view.View) new TextView(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp31 = new android.widget.LinearLayout.LayoutParams(
                    ResDimens.getPx("0dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
            lp31.leftMargin = ResDimens.getPx("1dp");
            lp31.rightMargin = ResDimens.getPx("1dp");
            lp31.topMargin = ResDimens.getPx("1dp");
            lp31.weight = 1.0f;
            vg30.setLayoutParams(lp31);
        }
        vg30.setBackgroundColor(ctx.getResources().getColor(android.R.color.white));
        ((TextView) vg30).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ((TextView) vg30).setText("转账金额");
        ((TextView) vg30).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        vg30.setPadding(ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
        vg29.addView(vg30);

        android.view.View vg31 = (android.view.View) new TextView(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp32 = new android.widget.LinearLayout.LayoutParams(
                    ResDimens.getPx("0dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
            lp32.rightMargin = ResDimens.getPx("1dp");
            lp32.topMargin = ResDimens.getPx("1dp");
            lp32.weight = 2.0f;
            vg31.setLayoutParams(lp32);
        }
        // The amount value is found by this id.
        vg31.setId(R.id.sp_pmt_offline_bill_info_money_tv);
        vg31.setBackgroundColor(ctx.getResources().getColor(android.R.color.white));
        ((TextView) vg31).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ((TextView) vg31).setTextColor(ctx.getResources().getColor(android.R.color.holo_red_light));
        ((TextView) vg31).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        vg31.setPadding(ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
        vg29.addView(vg31);

        // The amount row follows usage directly. It has no extra row margin, so the two rows share
        // one border line.
        vg1.addView(vg29);

        // Last row of the third table, for the amount in words. Its bottom margins close the
        // table.
        android.view.ViewGroup vg32 = (android.view.ViewGroup) new LinearLayout(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp33 = new android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ResDimens.getDimen(R.dimen.sp_margin_xxx));
            vg32.setLayoutParams(lp33);
        }
        vg32.setBackgroundColor(Color.parseColor("#dddddd"));
        android.view.View vg33 = (android.view.View) new TextView(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp34 = new android.widget.LinearLayout.LayoutParams(
                    ResDimens.getPx("0dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
            // The bottom margin here, and on the value cell beside it, draws the table's closing
            // line.
            lp34.bottomMargin = ResDimens.getPx("1dp");
            lp34.leftMargin = ResDimens.getPx("1dp");
            lp34.rightMargin = ResDimens.getPx("1dp");
            lp34.topMargin = ResDimens.getPx("1dp");
            lp34.weight = 1.0f;
            vg33.setLayoutParams(lp34);
        }
        vg33.setBackgroundColor(ctx.getResources().getColor(android.R.color.white));
        ((TextView) vg33).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ((TextView) vg33).setText("金额大写");
        ((TextView) vg33).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        vg33.setPadding(ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
        vg32.addView(vg33);

        android.view.View vg34 = (android.view.View) new TextView(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp35 = new android.widget.LinearLayout.LayoutParams(
                    ResDimens.getPx("0dp"), android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
            lp35.bottomMargin = ResDimens.getPx("1dp");
            lp35.rightMargin = ResDimens.getPx("1dp");
            lp35.topMargin = ResDimens.getPx("1dp");
            lp35.weight = 2.0f;
            vg34.setLayoutParams(lp35);
        }
        // The amount-in-words value is found by this id.
        vg34.setId(R.id.sp_pmt_offline_bill_info_money_chinese_tv);
        vg34.setBackgroundColor(ctx.getResources().getColor(android.R.color.white));
        ((TextView) vg34).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ((TextView) vg34).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        vg34.setPadding(ResDimens.getPx("0"), ResDimens.getPx("0"), ResDimens.getDimen(R.dimen.sp_margin), ResDimens.getPx("0"));
        vg32.addView(vg34);

        // All three tables are now in the column, and only the tip and the trailing gap remain.
        vg1.addView(vg32);

        // Tip text under the tables, full width and separated from them by sp_margin.
        android.view.View vg35 = (android.view.View) new TextView(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp36 = new android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            lp36.topMargin = ResDimens.getDimen(R.dimen.sp_margin);
            vg35.setLayoutParams(lp36);
        }
        // The tip text comes from a string resource, and callers can still replace it by looking
        // it up with this id.
        vg35.setId(R.id.sp_pmt_offline_activity_fragment_tip_tv);
        ((TextView) vg35).setText(ResStrings.getString(R.string.sp_pmt_offline_tip));
        ((TextView) vg35).setTextSize(TypedValue.COMPLEX_UNIT_PX, ResDimens.getDimen(R.dimen.sp_textSize_s));
        vg1.addView(vg35);


        // Space draws nothing. It adds 60dp of empty height after the tip, so the scrollable
        // content ends with a blank gap below the last text.
        Space spaceView = new Space(ctx, null);
        {
            android.widget.LinearLayout.LayoutParams lp21 = new android.widget.LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ResDimens.getPx("60dp"));
            spaceView.setLayoutParams(lp21);
        }
        // The Space is the column's last child. The column then becomes the ScrollView's one and
        // only child.
        vg1.addView(spaceView);
        ((ScrollView) vg0).addView(vg1);

        // Returns the ScrollView, not the column. Callers attach this root and look up the value
        // cells by id beneath it.
        return vg0;
    }

}
