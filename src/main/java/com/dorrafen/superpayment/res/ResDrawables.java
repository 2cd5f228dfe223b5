/*
 * Builds drawables at run time from a table kept in code, loading images from the app's assets
 * instead of through the normal resource lookup. The static block maps each R.drawable id to a
 * DrawableAttr whose density slots hold an asset image path, a shape description or a state list.
 * getDrawable picks a slot for the screen density and turns it into a decoded image, a
 * GradientDrawable or a StateListDrawable. The table is written only during class initialization
 * and is only read afterwards. State-list entries call getDrawable while the block is still
 * running, so the ids they use must be registered above them, and the app context from
 * SuperPaymentPlugin must be reachable before the class is first used.
 */
package com.dorrafen.superpayment.res;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.SuperPaymentPlugin;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * All members are static and the only state is the table below, which no method clears or edits
 * after initialization.
 */
public class ResDrawables
{
    /**
     * Keyed by R.drawable id. Written only inside the static block, then read by containsDrawables
     * and getDrawable.
     */
    private static final Map<Integer, DrawableAttr> drawables = new HashMap<Integer, DrawableAttr>();

    /**
     * Runs once, when the class initializes. Each braced block registers one id, top to bottom.
     * The order matters for the state lists near the end: they build their child drawables by
     * calling getDrawable on ids registered earlier in this block.
     */
    static
    {

        // Reused by every block below. drawableNameTemp becomes the entry's name, which
        // getDrawable puts into its error messages.
        DrawableAttr drawableAttrTemp;
        String drawableNameTemp;
        {
            // Get-or-create: if an id already has an entry, a block fills one more slot of it
            // instead of replacing it, so two blocks for the same id would merge their density
            // sources.
            drawableAttrTemp = drawables.get(R.drawable.sp_balance_notenought);
            drawableNameTemp = "sp_balance_notenought";
            // Each id in this table appears in only one block, so this branch runs for every
            // block.
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                // The name must be non-empty, or getDrawable throws IllegalArgumentException for
                // this id.
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_balance_notenought, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            // Opened through AssetManager, so the file must exist at exactly this path relative to
            // the assets root.
            imageTemp.path = "res/drawable/sp_balance_notenought.png";
            // Only the density-neutral path slot is filled. Trace on a 320 dpi screen:
            // getDrawableAttr tries xhpath, finds it null, and falls back to path while
            // value.density still holds 320 from its first pass. Below 160 dpi it picks path
            // directly and leaves the TypedValue density untouched.
            drawableAttrTemp.path = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_addcard);
            drawableNameTemp = "sp_ic_addcard";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_addcard, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_addcard.png";
            // From here on the images fill only xhpath, decoded as 320 dpi. On a 480 dpi screen
            // the fallback lands on this slot, so a 96 px file is scaled to 144 px (96 × 480 /
            // 320). On a 240 dpi screen it is scaled to 72 px.
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_addcard_2);
            drawableNameTemp = "sp_ic_addcard_2";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_addcard_2, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_addcard_2.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_addcard_blue);
            drawableNameTemp = "sp_ic_addcard_blue";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_addcard_blue, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_addcard_blue.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            // Used below as the default face of sp_selector_arrow_up_down, so it must stay
            // registered above that block.
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_arrow_down);
            drawableNameTemp = "sp_ic_arrow_down";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_arrow_down, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_arrow_down.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_arrow_left);
            drawableNameTemp = "sp_ic_arrow_left";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_arrow_left, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_arrow_left.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_arrow_right);
            drawableNameTemp = "sp_ic_arrow_right";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_arrow_right, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_arrow_right.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            // The pressed and selected face of sp_selector_arrow_up_down, which calls getDrawable
            // for it during this same static block.
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_arrow_up);
            drawableNameTemp = "sp_ic_arrow_up";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_arrow_up, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_arrow_up.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_balance);
            drawableNameTemp = "sp_ic_balance";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_balance, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_balance.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_btn_close);
            drawableNameTemp = "sp_ic_btn_close";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_btn_close, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_btn_close.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_btn_nextarrow);
            drawableNameTemp = "sp_ic_btn_nextarrow";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_btn_nextarrow, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_btn_nextarrow.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            // Looked up by sp_selector_agreement_checkbox below for its checked state.
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_btncheck);
            drawableNameTemp = "sp_ic_btncheck";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_btncheck, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_btncheck.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            // The unchecked face in both checkbox selectors below. Moving this block under them
            // would make their getDrawable calls return null.
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_btnchoose_n);
            drawableNameTemp = "sp_ic_btnchoose_n";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_btnchoose_n, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_btnchoose_n.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            // The checked and selected face of sp_selector_checkbox below.
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_btnchoose_s);
            drawableNameTemp = "sp_ic_btnchoose_s";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_btnchoose_s, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_btnchoose_s.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_btndefault);
            drawableNameTemp = "sp_ic_btndefault";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_btndefault, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_btndefault.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_btnhide);
            drawableNameTemp = "sp_ic_btnhide";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_btnhide, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_btnhide.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_call);
            drawableNameTemp = "sp_ic_call";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_call, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_call.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_cancle);
            drawableNameTemp = "sp_ic_cancle";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_cancle, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_cancle.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_car);
            drawableNameTemp = "sp_ic_car";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_car, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_car.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_card);
            drawableNameTemp = "sp_ic_card";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_card, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_card.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_cardpay);
            drawableNameTemp = "sp_ic_cardpay";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_cardpay, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_cardpay.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_default_img);
            drawableNameTemp = "sp_ic_default_img";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_default_img, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_default_img.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_defaultbank);
            drawableNameTemp = "sp_ic_defaultbank";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_defaultbank, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_defaultbank.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_delete);
            drawableNameTemp = "sp_ic_delete";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_delete, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_delete.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_fingerprint);
            drawableNameTemp = "sp_ic_fingerprint";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_fingerprint, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_fingerprint.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_fingerprint_red);
            drawableNameTemp = "sp_ic_fingerprint_red";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_fingerprint_red, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_fingerprint_red.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_garbage);
            drawableNameTemp = "sp_ic_garbage";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_garbage, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_garbage.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_id);
            drawableNameTemp = "sp_ic_id";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_id, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_id.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_idback);
            drawableNameTemp = "sp_ic_idback";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_idback, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_idback.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_lable);
            drawableNameTemp = "sp_ic_lable";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_lable, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_lable.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_nextarrow_blue);
            drawableNameTemp = "sp_ic_nextarrow_blue";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_nextarrow_blue, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_nextarrow_blue.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_note);
            drawableNameTemp = "sp_ic_note";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_note, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_note.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_order);
            drawableNameTemp = "sp_ic_order";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_order, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_order.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_pay_fail);
            drawableNameTemp = "sp_ic_pay_fail";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_pay_fail, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_pay_fail.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_pay_loading);
            drawableNameTemp = "sp_ic_pay_loading";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_pay_loading, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_pay_loading.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_pay_process);
            drawableNameTemp = "sp_ic_pay_process";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_pay_process, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_pay_process.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_pay_success);
            drawableNameTemp = "sp_ic_pay_success";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_pay_success, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_pay_success.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_payfail);
            drawableNameTemp = "sp_ic_payfail";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_payfail, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_payfail.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_payprocess);
            drawableNameTemp = "sp_ic_payprocess";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_payprocess, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_payprocess.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_paysuc);
            drawableNameTemp = "sp_ic_paysuc";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_paysuc, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_paysuc.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_plane);
            drawableNameTemp = "sp_ic_plane";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_plane, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_plane.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_police);
            drawableNameTemp = "sp_ic_police";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_police, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_police.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_quali);
            drawableNameTemp = "sp_ic_quali";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_quali, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_quali.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_ques);
            drawableNameTemp = "sp_ic_ques";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_ques, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_ques.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_realname_apply_fail);
            drawableNameTemp = "sp_ic_realname_apply_fail";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_realname_apply_fail, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_realname_apply_fail.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_realname_apply_process);
            drawableNameTemp = "sp_ic_realname_apply_process";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_realname_apply_process, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_realname_apply_process.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_realname_apply_suc);
            drawableNameTemp = "sp_ic_realname_apply_suc";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_realname_apply_suc, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_realname_apply_suc.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_reupload);
            drawableNameTemp = "sp_ic_reupload";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_reupload, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_reupload.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_right_hubble1);
            drawableNameTemp = "sp_ic_right_hubble1";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_right_hubble1, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            // The only path with ".9." in it, so getDrawable takes its nine-patch branch for this
            // entry alone.
            imageTemp.path = "res/drawable-xhdpi/sp_ic_right_hubble1.9.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_setting);
            drawableNameTemp = "sp_ic_setting";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_setting, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_setting.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_tip);
            drawableNameTemp = "sp_ic_tip";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_tip, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_tip.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_unionpay);
            drawableNameTemp = "sp_ic_unionpay";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_unionpay, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_unionpay.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_user);
            drawableNameTemp = "sp_ic_user";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_user, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_user.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_wechatpay);
            drawableNameTemp = "sp_ic_wechatpay";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_wechatpay, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_wechatpay.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_withdrawfail);
            drawableNameTemp = "sp_ic_withdrawfail";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_withdrawfail, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_withdrawfail.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_ic_xianxiapay);
            drawableNameTemp = "sp_ic_xianxiapay";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_ic_xianxiapay, drawableAttrTemp);
            }
            ImageAttr imageTemp = new ImageAttr();
            imageTemp.path = "res/drawable-xhdpi/sp_ic_xianxiapay.png";
            drawableAttrTemp.xhpath = imageTemp;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_customdialog_bg);
            drawableNameTemp = "sp_customdialog_bg";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_customdialog_bg, drawableAttrTemp);
            }
            // Shapes go into the path slot. On every screen, getDrawableAttr reaches path through
            // its fallback, and getFromShapeAttr ignores the density it wrote. The dimension and
            // color values are computed once here and stored as ints.
            ShapeAttr shapeAttr = new ShapeAttr();
            // Four equal per-corner radii. getFromShapeAttr passes them to setCornerRadii as
            // {r,r,r,r,r,r,r,r} rather than through setCornerRadius.
            shapeAttr.corners_topLeftRadius = ResDimens.getPx("15px");
            shapeAttr.corners_topRightRadius = ResDimens.getPx("15px");
            shapeAttr.corners_bottomLeftRadius = ResDimens.getPx("15px");
            shapeAttr.corners_bottomRightRadius = ResDimens.getPx("15px");
            // Color.parseColor on a #RRGGBB string gives an opaque, non-zero color, so this white
            // passes the solid_color != 0 check.
            shapeAttr.solid_color = Color.parseColor("#ffffff");
            drawableAttrTemp.path = shapeAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_customdialog_checkleftbtn);
            drawableNameTemp = "sp_customdialog_checkleftbtn";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_customdialog_checkleftbtn, drawableAttrTemp);
            }
            ShapeAttr shapeAttr = new ShapeAttr();
            // Only the bottom-left corner is set, so the radii array becomes {0,0,0,0,0,0,r,r}.
            shapeAttr.corners_bottomLeftRadius = ResDimens.getPx("15px");
            // #EAEAEA is the fill of the "check" shapes, which the dialog selectors below show
            // when pressed. The plain leftbtn, rightbtn and singlebtn shapes are white.
            shapeAttr.solid_color = Color.parseColor("#EAEAEA");
            drawableAttrTemp.path = shapeAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_customdialog_checkrightbtn);
            drawableNameTemp = "sp_customdialog_checkrightbtn";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_customdialog_checkrightbtn, drawableAttrTemp);
            }
            ShapeAttr shapeAttr = new ShapeAttr();
            // Only bottom-right is set, giving radii {0,0,0,0,r,r,0,0}.
            shapeAttr.corners_bottomRightRadius = ResDimens.getPx("15px");
            shapeAttr.solid_color = Color.parseColor("#EAEAEA");
            drawableAttrTemp.path = shapeAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_customdialog_checksinglebtn);
            drawableNameTemp = "sp_customdialog_checksinglebtn";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_customdialog_checksinglebtn, drawableAttrTemp);
            }
            ShapeAttr shapeAttr = new ShapeAttr();
            // Both bottom corners are set, giving radii {0,0,0,0,r,r,r,r}; the top corners stay
            // square.
            shapeAttr.corners_bottomLeftRadius = ResDimens.getPx("15px");
            shapeAttr.corners_bottomRightRadius = ResDimens.getPx("15px");
            shapeAttr.solid_color = Color.parseColor("#EAEAEA");
            drawableAttrTemp.path = shapeAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_customdialog_leftbtn);
            drawableNameTemp = "sp_customdialog_leftbtn";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_customdialog_leftbtn, drawableAttrTemp);
            }
            ShapeAttr shapeAttr = new ShapeAttr();
            // Same corner layout as the check variant, with a white fill.
            // sp_customdialog_leftbtn_select pairs the two.
            shapeAttr.corners_bottomLeftRadius = ResDimens.getPx("15px");
            shapeAttr.solid_color = Color.parseColor("#FFFFFF");
            drawableAttrTemp.path = shapeAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_customdialog_rightbtn);
            drawableNameTemp = "sp_customdialog_rightbtn";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_customdialog_rightbtn, drawableAttrTemp);
            }
            ShapeAttr shapeAttr = new ShapeAttr();
            shapeAttr.corners_bottomRightRadius = ResDimens.getPx("15px");
            shapeAttr.solid_color = Color.parseColor("#FFFFFF");
            drawableAttrTemp.path = shapeAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_customdialog_singlebtn);
            drawableNameTemp = "sp_customdialog_singlebtn";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_customdialog_singlebtn, drawableAttrTemp);
            }
            ShapeAttr shapeAttr = new ShapeAttr();
            shapeAttr.corners_bottomLeftRadius = ResDimens.getPx("15px");
            shapeAttr.corners_bottomRightRadius = ResDimens.getPx("15px");
            shapeAttr.solid_color = Color.parseColor("#FFFFFF");
            drawableAttrTemp.path = shapeAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_shape_bindcard);
            drawableNameTemp = "sp_shape_bindcard";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_shape_bindcard, drawableAttrTemp);
            }
            ShapeAttr shapeAttr = new ShapeAttr();
            // No per-corner field is set, so this single radius goes through setCornerRadius and
            // rounds all four corners equally.
            shapeAttr.corners_radius = ResDimens.getPx("20dp");
            shapeAttr.solid_color = ResColors.getColor(R.color.sp_secondPrimary);
            drawableAttrTemp.path = shapeAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_shape_button);
            drawableNameTemp = "sp_shape_button";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_shape_button, drawableAttrTemp);
            }
            ShapeAttr shapeAttr = new ShapeAttr();
            shapeAttr.corners_radius = ResDimens.getPx("7dp");
            shapeAttr.solid_color = ResColors.getColor(R.color.sp_secondPrimary);
            drawableAttrTemp.path = shapeAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_shape_button_white);
            drawableNameTemp = "sp_shape_button_white";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_shape_button_white, drawableAttrTemp);
            }
            ShapeAttr shapeAttr = new ShapeAttr();
            shapeAttr.corners_radius = ResDimens.getPx("7dp");
            shapeAttr.solid_color = ResColors.getColor(R.color.white);
            drawableAttrTemp.path = shapeAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_shape_gray_button);
            drawableNameTemp = "sp_shape_gray_button";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_shape_gray_button, drawableAttrTemp);
            }
            ShapeAttr shapeAttr = new ShapeAttr();
            shapeAttr.corners_radius = ResDimens.getPx("7dp");
            // Reads a platform color straight from the app's Resources. This runs during class
            // initialization, so SuperPaymentPlugin.getAppContext() must already return a usable
            // context.
            shapeAttr.solid_color = SuperPaymentPlugin.getAppContext().getResources().getColor(android.R.color.darker_gray);
            drawableAttrTemp.path = shapeAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_shape_paydialog);
            drawableNameTemp = "sp_shape_paydialog";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_shape_paydialog, drawableAttrTemp);
            }
            ShapeAttr shapeAttr = new ShapeAttr();
            // The stroke uses the same color as the solid fill. The stroke is applied because both
            // its width and color are non-zero.
            shapeAttr.stroke_width = ResDimens.getPx("2dp");
            shapeAttr.stroke_color = ResColors.getColor(R.color.background);
            shapeAttr.corners_topLeftRadius = ResDimens.getPx("10dp");
            shapeAttr.corners_topRightRadius = ResDimens.getPx("10dp");
            shapeAttr.corners_bottomLeftRadius = ResDimens.getPx("10dp");
            shapeAttr.corners_bottomRightRadius = ResDimens.getPx("10dp");
            shapeAttr.solid_color = ResColors.getColor(R.color.background);
            drawableAttrTemp.path = shapeAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_shape_payfinish_select);
            drawableNameTemp = "sp_shape_payfinish_select";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_shape_payfinish_select, drawableAttrTemp);
            }
            ShapeAttr shapeAttr = new ShapeAttr();
            shapeAttr.corners_radius = ResDimens.getPx("10dp");
            shapeAttr.solid_color = ResColors.getColor(R.color.sp_secondPrimary);
            drawableAttrTemp.path = shapeAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_shape_payfinish_unselect);
            drawableNameTemp = "sp_shape_payfinish_unselect";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_shape_payfinish_unselect, drawableAttrTemp);
            }
            // No solid_color is set, so getFromShapeAttr never calls setColor for this shape; only
            // the 1dp outline and the 10dp radius are configured.
            ShapeAttr shapeAttr = new ShapeAttr();
            shapeAttr.stroke_width = ResDimens.getPx("1dp");
            shapeAttr.stroke_color = ResColors.getColor(R.color.sp_lineColor);
            shapeAttr.corners_radius = ResDimens.getPx("10dp");
            drawableAttrTemp.path = shapeAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_shape_pwdet);
            drawableNameTemp = "sp_shape_pwdet";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_shape_pwdet, drawableAttrTemp);
            }
            ShapeAttr shapeAttr = new ShapeAttr();
            // Outline, 6dp radius and white fill together. Stroke and fill are separate
            // GradientDrawable settings, so setting the fill last keeps the stroke.
            shapeAttr.stroke_width = ResDimens.getPx("1dp");
            shapeAttr.stroke_color = ResColors.getColor(R.color.sp_lineColor);
            shapeAttr.corners_radius = ResDimens.getPx("6dp");
            shapeAttr.solid_color = ResColors.getColor(R.color.white);
            drawableAttrTemp.path = shapeAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_shape_unbindcard);
            drawableNameTemp = "sp_shape_unbindcard";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_shape_unbindcard, drawableAttrTemp);
            }
            ShapeAttr shapeAttr = new ShapeAttr();
            shapeAttr.stroke_width = ResDimens.getPx("1dp");
            shapeAttr.stroke_color = ResColors.getColor(R.color.sp_lineColor);
            // Same 20dp radius as sp_shape_bindcard but outline-only. It is the fallback face of
            // sp_selector_defaultbindcard.
            shapeAttr.corners_radius = ResDimens.getPx("20dp");
            drawableAttrTemp.path = shapeAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_shape_wx);
            drawableNameTemp = "sp_shape_wx";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_shape_wx, drawableAttrTemp);
            }
            ShapeAttr shapeAttr = new ShapeAttr();
            shapeAttr.stroke_width = ResDimens.getPx("2dp");
            shapeAttr.stroke_color = ResColors.getColor(R.color.background);
            shapeAttr.corners_topLeftRadius = ResDimens.getPx("5dp");
            shapeAttr.corners_topRightRadius = ResDimens.getPx("5dp");
            shapeAttr.corners_bottomLeftRadius = ResDimens.getPx("5dp");
            shapeAttr.corners_bottomRightRadius = ResDimens.getPx("5dp");
            // 270 maps to Orientation.TOP_BOTTOM in getFromShapeAttr, so the fill runs from the
            // start color at the top to white at the bottom. No solid_color is set here, since
            // setColor would replace the gradient.
            shapeAttr.gradient_angle = 270;
            shapeAttr.gradient_startColor = ResColors.getColor(R.color.sp_wxtradeinfo_titlebg);
            shapeAttr.gradient_endColor = ResColors.getColor(R.color.white);
            drawableAttrTemp.path = shapeAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_shape_wxbtn_select);
            drawableNameTemp = "sp_shape_wxbtn_select";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_shape_wxbtn_select, drawableAttrTemp);
            }
            ShapeAttr shapeAttr = new ShapeAttr();
            shapeAttr.corners_radius = ResDimens.getPx("5dp");
            shapeAttr.solid_color = ResColors.getColor(R.color.sp_wxtradeinfo_title);
            drawableAttrTemp.path = shapeAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_shape_wxbtn_unselect);
            drawableNameTemp = "sp_shape_wxbtn_unselect";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_shape_wxbtn_unselect, drawableAttrTemp);
            }
            ShapeAttr shapeAttr = new ShapeAttr();
            // Outline-only partner of the select shape above; both use a 5dp radius and the same
            // color.
            shapeAttr.stroke_width = ResDimens.getPx("1dp");
            shapeAttr.stroke_color = ResColors.getColor(R.color.sp_wxtradeinfo_title);
            shapeAttr.corners_radius = ResDimens.getPx("5dp");
            drawableAttrTemp.path = shapeAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_upload_id);
            drawableNameTemp = "sp_upload_id";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_upload_id, drawableAttrTemp);
            }
            ShapeAttr shapeAttr = new ShapeAttr();
            shapeAttr.stroke_width = ResDimens.getPx("1dp");
            // The stroke width is given in dp but the corner radius in px, and each string is
            // passed to ResDimens.getPx as written.
            shapeAttr.stroke_color = Color.parseColor("#D5D5D5");
            shapeAttr.corners_radius = ResDimens.getPx("10px");
            shapeAttr.solid_color = Color.parseColor("#FFFFFF");
            drawableAttrTemp.path = shapeAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_customdialog_leftbtn_select);
            drawableNameTemp = "sp_customdialog_leftbtn_select";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_customdialog_leftbtn_select, drawableAttrTemp);
            }
            // Each state is a single attribute, and getFromDrawableStateListAttr turns each into a
            // one-element state set. StateListDrawable uses the first entry that matches, so
            // pressed picks the #EAEAEA check shape and focused without pressed picks the white
            // shape.
            DrawableStateListAttr drawableStateListAttr = new DrawableStateListAttr();
            drawableStateListAttr.states = new int[] { android.R.attr.state_pressed,
                                                       android.R.attr.state_focused,
                                                       android.R.attr.state_focused,
                                                       android.R.attr.state_focused };
            // getDrawable runs here, during class initialization, and builds a new
            // GradientDrawable for each shape registered above. These instances are stored once,
            // and every StateListDrawable later built for this id wraps the same objects. The
            // array has one drawable per state, in the same order.
            drawableStateListAttr.drawables = new Drawable[] { getDrawable(R.drawable.sp_customdialog_checkleftbtn),
                                                               getDrawable(R.drawable.sp_customdialog_leftbtn),
                                                               getDrawable(R.drawable.sp_customdialog_checkleftbtn),
                                                               getDrawable(R.drawable.sp_customdialog_leftbtn) };
            drawableAttrTemp.path = drawableStateListAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_customdialog_rightbtn_select);
            drawableNameTemp = "sp_customdialog_rightbtn_select";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_customdialog_rightbtn_select, drawableAttrTemp);
            }
            DrawableStateListAttr drawableStateListAttr = new DrawableStateListAttr();
            // Same pattern as leftbtn_select, using the bottom-right shapes: pressed gives the
            // #EAEAEA shape, focused the white one.
            drawableStateListAttr.states = new int[] { android.R.attr.state_pressed,
                                                       android.R.attr.state_focused,
                                                       android.R.attr.state_focused,
                                                       android.R.attr.state_focused };
            drawableStateListAttr.drawables = new Drawable[] { getDrawable(R.drawable.sp_customdialog_checkrightbtn),
                                                               getDrawable(R.drawable.sp_customdialog_rightbtn),
                                                               getDrawable(R.drawable.sp_customdialog_checkrightbtn),
                                                               getDrawable(R.drawable.sp_customdialog_rightbtn) };
            drawableAttrTemp.path = drawableStateListAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_customdialog_singlebtn_select);
            drawableNameTemp = "sp_customdialog_singlebtn_select";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_customdialog_singlebtn_select, drawableAttrTemp);
            }
            DrawableStateListAttr drawableStateListAttr = new DrawableStateListAttr();
            // Same pattern with the two-bottom-corner shapes, for a dialog with a single button.
            drawableStateListAttr.states = new int[] { android.R.attr.state_pressed,
                                                       android.R.attr.state_focused,
                                                       android.R.attr.state_focused,
                                                       android.R.attr.state_focused };
            drawableStateListAttr.drawables = new Drawable[] { getDrawable(R.drawable.sp_customdialog_checksinglebtn),
                                                               getDrawable(R.drawable.sp_customdialog_singlebtn),
                                                               getDrawable(R.drawable.sp_customdialog_checksinglebtn),
                                                               getDrawable(R.drawable.sp_customdialog_singlebtn) };
            drawableAttrTemp.path = drawableStateListAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_selector_agreement_checkbox);
            drawableNameTemp = "sp_selector_agreement_checkbox";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_selector_agreement_checkbox, drawableAttrTemp);
            }
            DrawableStateListAttr drawableStateListAttr = new DrawableStateListAttr();
            // A 0 ends a state set, so the entry {0} matches any state and acts as the catch-all;
            // it must stay last. Checked shows sp_ic_btncheck, and any other state shows
            // sp_ic_btnchoose_n.
            drawableStateListAttr.states = new int[] { android.R.attr.state_checked, 0 };
            drawableStateListAttr.drawables = new Drawable[] { getDrawable(R.drawable.sp_ic_btncheck),
                                                               getDrawable(R.drawable.sp_ic_btnchoose_n) };
            drawableAttrTemp.path = drawableStateListAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_selector_arrow_up_down);
            drawableNameTemp = "sp_selector_arrow_up_down";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_selector_arrow_up_down, drawableAttrTemp);
            }
            DrawableStateListAttr drawableStateListAttr = new DrawableStateListAttr();
            // Selected or pressed shows the up arrow; any other state falls to the trailing 0
            // entry and shows the down arrow.
            drawableStateListAttr.states = new int[] { android.R.attr.state_selected, android.R.attr.state_pressed, 0 };
            drawableStateListAttr.drawables = new Drawable[] { getDrawable(R.drawable.sp_ic_arrow_up),
                                                               getDrawable(R.drawable.sp_ic_arrow_up),
                                                               getDrawable(R.drawable.sp_ic_arrow_down) };
            drawableAttrTemp.path = drawableStateListAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_selector_checkbox);
            drawableNameTemp = "sp_selector_checkbox";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_selector_checkbox, drawableAttrTemp);
            }
            DrawableStateListAttr drawableStateListAttr = new DrawableStateListAttr();
            // Checked or selected shows sp_ic_btnchoose_s; everything else shows
            // sp_ic_btnchoose_n.
            drawableStateListAttr.states = new int[] { android.R.attr.state_checked, android.R.attr.state_selected, 0 };
            drawableStateListAttr.drawables = new Drawable[] { getDrawable(R.drawable.sp_ic_btnchoose_s),
                                                               getDrawable(R.drawable.sp_ic_btnchoose_s),
                                                               getDrawable(R.drawable.sp_ic_btnchoose_n) };
            drawableAttrTemp.path = drawableStateListAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_selector_defaultbindcard);
            drawableNameTemp = "sp_selector_defaultbindcard";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_selector_defaultbindcard, drawableAttrTemp);
            }
            DrawableStateListAttr drawableStateListAttr = new DrawableStateListAttr();
            // Selected, checked or pressed all show the filled bindcard shape, otherwise the
            // outlined one. The three getDrawable calls give three separate GradientDrawable
            // objects with the same settings.
            drawableStateListAttr.states = new int[] { android.R.attr.state_selected, android.R.attr.state_checked, android.R.attr.state_pressed, 0 };
            drawableStateListAttr.drawables = new Drawable[] { getDrawable(R.drawable.sp_shape_bindcard),
                                                               getDrawable(R.drawable.sp_shape_bindcard),
                                                               getDrawable(R.drawable.sp_shape_bindcard),
                                                               getDrawable(R.drawable.sp_shape_unbindcard) };
            drawableAttrTemp.path = drawableStateListAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_selector_payfinish);
            drawableNameTemp = "sp_selector_payfinish";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_selector_payfinish, drawableAttrTemp);
            }
            DrawableStateListAttr drawableStateListAttr = new DrawableStateListAttr();
            // Pressed or checked picks the filled select shape. Any other state falls through to
            // the trailing 0 entry and gets the outlined unselect shape.
            drawableStateListAttr.states = new int[] { android.R.attr.state_pressed, android.R.attr.state_checked, android.R.attr.state_checked, 0 };
            drawableStateListAttr.drawables = new Drawable[] { getDrawable(R.drawable.sp_shape_payfinish_select),
                                                               getDrawable(R.drawable.sp_shape_payfinish_select),
                                                               getDrawable(R.drawable.sp_shape_payfinish_unselect),
                                                               getDrawable(R.drawable.sp_shape_payfinish_unselect) };
            drawableAttrTemp.path = drawableStateListAttr;
        }

        {
            drawableAttrTemp = drawables.get(R.drawable.sp_selector_wxbtn);
            drawableNameTemp = "sp_selector_wxbtn";
            if (null == drawableAttrTemp)
            {
                drawableAttrTemp = new DrawableAttr();
                drawableAttrTemp.name = drawableNameTemp;
                drawables.put(R.drawable.sp_selector_wxbtn, drawableAttrTemp);
            }
            DrawableStateListAttr drawableStateListAttr = new DrawableStateListAttr();
            // Same state order as sp_selector_payfinish: pressed or checked gives the filled
            // button shape, and anything else the outlined one.
            drawableStateListAttr.states = new int[] { android.R.attr.state_pressed, android.R.attr.state_checked, android.R.attr.state_checked, 0 };
            drawableStateListAttr.drawables = new Drawable[] { getDrawable(R.drawable.sp_shape_wxbtn_select),
                                                               getDrawable(R.drawable.sp_shape_wxbtn_select),
                                                               getDrawable(R.drawable.sp_shape_wxbtn_unselect),
                                                               getDrawable(R.drawable.sp_shape_wxbtn_unselect) };
            drawableAttrTemp.path = drawableStateListAttr;
        }
    }

    /**
     * Lets a caller test an id before getDrawable without building a drawable; getDrawable itself
     * returns null for the same ids.
     */
    public static boolean containsDrawables(int key)
    {
        return drawables.containsKey(key);
    }

    /**
     * Builds a new top-level drawable on each call. It returns null for an id not in the table. It
     * throws IllegalArgumentException for an entry without a name, and IllegalStateException when
     * no slot is filled or an asset cannot be read. Otherwise it returns a decoded asset image, a
     * GradientDrawable or a StateListDrawable.
     */
    public static Drawable getDrawable(int key)
    {

        // Unknown ids give null rather than an exception, including the ids that state lists in
        // the static block look up.
        if (!drawables.containsKey(key))
            return null;

        DrawableAttr drawableAttr = drawables.get(key);

        // Entries made by the static block always carry a non-empty name, so this check only
        // rejects a null or unnamed entry put in the table some other way.
        if (null == drawableAttr || null == drawableAttr.name || 0 == drawableAttr.name.length())
            throw new IllegalArgumentException();

        // Rejects entries with all six slots empty before the density lookup. Past this check,
        // getDrawableAttr always finds a slot, because its fallback walks all six.
        if (null == drawableAttr.path && null == drawableAttr.mpath && null == drawableAttr.hpath
            && null == drawableAttr.xhpath && null == drawableAttr.xxhpath && null == drawableAttr.xxxhpath)
            throw new IllegalStateException("drawable '" + drawableAttr.name + "' not found.");

        Drawable drawable = null;

        // Carries the chosen slot's density to the image decoder so the bitmap is scaled to the
        // screen. getDrawableAttr fills it in; shapes and state lists never read it.
        TypedValue value = new TypedValue();
        IAttr drawableInnerAttr = getDrawableAttr(drawableAttr, value);
        if (null == drawableInnerAttr)
            throw new IllegalStateException("drawable '" + drawableAttr.name + "' not found.");

        if (drawableInnerAttr instanceof ImageAttr)
        {
            // Both branches open a new asset stream for each call and decode it with value, so
            // every call reads the file again.
            try
            {
                // Nine-patch detection looks at the character right after the first '.' in the
                // whole path. For res/drawable-xhdpi/sp_ic_right_hubble1.9.png that is '9'; for
                // res/drawable-xhdpi/sp_ic_card.png it is 'p'. A path with no '.' makes indexOf
                // return -1, so charAt(0) is tested, and a dot in a folder name would be found
                // first.
                String urlString = ((ImageAttr) drawableInnerAttr).path;
                // a ".9." suffix marks a nine-patch image
                if ('9' == urlString.charAt(urlString.indexOf('.') + 1))
                    drawable = NinePatchDrawable.createFromResourceStream(
                                                                          SuperPaymentPlugin.getAppContext()
                                                                                            .getResources(),
                                                                          value,
                                                                          SuperPaymentPlugin.getAppContext()
                                                                                            .getAssets()
                                                                                            .open(urlString), urlString);
                else
                    drawable = Drawable.createFromResourceStream(
                                                                 SuperPaymentPlugin.getAppContext().getResources(),
                                                                 value,
                                                                 SuperPaymentPlugin.getAppContext()
                                                                                   .getAssets()
                                                                                   .open(urlString), urlString);
            }
            catch (IOException e)
            {
                // Any IOException, such as a missing asset file, becomes an IllegalStateException
                // that names the drawable and keeps the cause.
                throw new IllegalStateException("get drawable '" + drawableAttr.name + "' fail. reason:"
                                                + e.getMessage(), e);
            }
        }
        else if (drawableInnerAttr instanceof ShapeAttr)
            drawable = getFromShapeAttr((ShapeAttr) drawableInnerAttr);
        else if (drawableInnerAttr instanceof DrawableStateListAttr)
            drawable = getFromDrawableStateListAttr((DrawableStateListAttr) drawableInnerAttr);

        // Null here only if the chosen slot holds an IAttr that is none of the three kinds tested
        // above.
        return drawable;
    }

    /**
     * Picks the slot for the screen's density bucket and writes that bucket's dpi into value. If
     * that slot is empty, it falls back to the highest-density slot that is filled. Returns null
     * only when all six slots are empty.
     */
    private static IAttr getDrawableAttr(DrawableAttr drawableAttr, TypedValue value)
    {
        if (null == drawableAttr || null == value)
            throw new IllegalArgumentException();

        IAttr drawableInnerAttr = null;

        // Read on every call from the app context, so it takes whatever density the display
        // metrics report at that moment.
        int screenDensity = SuperPaymentPlugin.getAppContext().getResources().getDisplayMetrics().densityDpi;
        // Buckets: 640 and up uses xxxhpath, 480–639 xxhpath, 320–479 xhpath, 240–319 hpath,
        // 160–239 mpath, and anything below 160 uses path.
        if (screenDensity >= 640)
        {
            drawableInnerAttr = drawableAttr.xxxhpath;
            // The density is written even when the slot turns out empty. The fallback below
            // overwrites it unless it lands on path.
            value.density = 640;
        }
        else if (screenDensity >= 480 && screenDensity < 640)
        {
            drawableInnerAttr = drawableAttr.xxhpath;
            value.density = 480;
        }
        else if (screenDensity >= 320 && screenDensity < 480)
        {
            drawableInnerAttr = drawableAttr.xhpath;
            value.density = 320;
        }
        else if (screenDensity >= 240 && screenDensity < 320)
        {
            drawableInnerAttr = drawableAttr.hpath;
            value.density = 240;
        }
        else if (screenDensity >= 160 && screenDensity < 240)
        {
            drawableInnerAttr = drawableAttr.mpath;
            value.density = 160;
        }
        else
        {
            // path has no density, so value.density is left as the caller passed it; from
            // getDrawable that is a fresh TypedValue.
            drawableInnerAttr = drawableAttr.path;
        }

        // The fallback prefers the highest filled density, so a larger source is chosen over a
        // smaller one. Example: a 240 dpi screen whose entry fills only xhpath gets xhpath at 320,
        // and the decoder scales the image to three quarters of its pixel size.
        if (null == drawableInnerAttr)
        {
            if (null != drawableAttr.xxxhpath)
            {
                drawableInnerAttr = drawableAttr.xxxhpath;
                value.density = 640;
            }
            else if (null != drawableAttr.xxhpath)
            {
                drawableInnerAttr = drawableAttr.xxhpath;
                value.density = 480;
            }
            else if (null != drawableAttr.xhpath)
            {
                drawableInnerAttr = drawableAttr.xhpath;
                value.density = 320;
            }
            else if (null != drawableAttr.hpath)
            {
                drawableInnerAttr = drawableAttr.hpath;
                value.density = 240;
            }
            else if (null != drawableAttr.mpath)
            {
                drawableInnerAttr = drawableAttr.mpath;
                value.density = 160;
            }
            else if (null != drawableAttr.path)
            {
                // Reached only when all density slots are empty but path is filled. value.density
                // keeps the bucket value from the first pass, such as 320 on a 320 dpi screen.
                drawableInnerAttr = drawableAttr.path;
            }
        }

        return drawableInnerAttr;
    }

    /**
     * Wraps the stored drawables in a new StateListDrawable, adding entries in array order,
     * because the first matching entry is the one shown.
     */
    private static Drawable getFromDrawableStateListAttr(DrawableStateListAttr drawableStateListAttr)
    {

        StateListDrawable stateListDrawable = null;
        stateListDrawable = new StateListDrawable();
        // Null arrays give an empty StateListDrawable rather than an error. Arrays of unequal
        // length stop at the shorter one: 3 states with 2 drawables adds 2 entries.
        if (null != drawableStateListAttr.states && null != drawableStateListAttr.drawables)
        {
            // Each entry gets a one-element state set, so an entry can require one state only,
            // never a combination such as pressed and checked together.
            for (int i = 0; i < drawableStateListAttr.states.length && i < drawableStateListAttr.drawables.length; i++)
                stateListDrawable.addState(new int[] { drawableStateListAttr.states[i] },
                                           drawableStateListAttr.drawables[i]);
        }

        return stateListDrawable;
    }

    /**
     * Turns a ShapeAttr into a GradientDrawable in a fixed order: gradient, single radius,
     * per-corner radii, stroke, then solid color. Each step is applied only when its fields are
     * non-zero, and later steps override earlier ones where they set the same property.
     */
    private static Drawable getFromShapeAttr(ShapeAttr shapeAttr)
    {

        Drawable drawable = null;

        int gradientOrientation = shapeAttr.gradient_angle;
        Orientation orientationValue = null;
        // -1 marks "no gradient", so orientation stays null and no gradient is built even if
        // gradient colors are set.
        if (-1 != gradientOrientation)
        {
            // Normalizes to 0–359. Java's % keeps the sign, so -90 % 360 is -90, and adding 360
            // gives 270; 405 becomes 45.
            gradientOrientation = gradientOrientation % 360;
            if (gradientOrientation < 0)
            {
                gradientOrientation += 360;
            }
            // Only the eight 45-degree steps map to an Orientation. An angle such as 30 throws
            // here rather than being rounded.
            if (gradientOrientation % 45 != 0)
            {
                throw new IllegalStateException("<gradient> tag requires 'angle' attribute to be multiple of 45");
            }
            // Angles turn counter-clockwise from left-to-right: 90 runs bottom to top, and 270,
            // the value the gradient shape in the static block uses, runs top to bottom.
            switch (gradientOrientation)
            {
                case 0:
                    orientationValue = Orientation.LEFT_RIGHT;
                    break;
                case 45:
                    orientationValue = Orientation.BL_TR;
                    break;
                case 90:
                    orientationValue = Orientation.BOTTOM_TOP;
                    break;
                case 135:
                    orientationValue = Orientation.BR_TL;
                    break;
                case 180:
                    orientationValue = Orientation.RIGHT_LEFT;
                    break;
                case 225:
                    orientationValue = Orientation.TR_BL;
                    break;
                case 270:
                    orientationValue = Orientation.TOP_BOTTOM;
                    break;
                case 315:
                    orientationValue = Orientation.TL_BR;
                    break;
            }
        }

        int[] colors = null;
        // 0 means unset for colors, so a gradient needs a non-zero start and end. A fully
        // transparent color (0) cannot serve as either.
        if (0 != shapeAttr.gradient_startColor && 0 != shapeAttr.gradient_endColor)
        {
            // A non-zero center color gives three stops (start, center, end); otherwise there are
            // two.
            boolean centerColorExists = 0 != shapeAttr.gradient_centerColor;
            if (centerColorExists)
            {
                colors = new int[] { shapeAttr.gradient_startColor,
                                     shapeAttr.gradient_centerColor,
                                     shapeAttr.gradient_endColor };
            }
            else
            {
                colors = new int[] { shapeAttr.gradient_startColor, shapeAttr.gradient_endColor };
            }
        }

        // Both an orientation and colors are required. An angle without colors, or colors with the
        // -1 angle, falls through to a plain GradientDrawable.
        if (null != orientationValue && null != colors)
        {
            drawable = new GradientDrawable(orientationValue, colors);
        }

        if (null == drawable)
        {
            // Every path through this method ends with a GradientDrawable here, which is what the
            // casts below rely on.
            drawable = new GradientDrawable();
        }

        // One radius for all four corners, such as 7dp for sp_shape_button.
        if (0 != shapeAttr.corners_radius)
        {
            ((GradientDrawable) drawable).setCornerRadius(shapeAttr.corners_radius);
        }

        // When any corner is set, setCornerRadii runs after setCornerRadius, and GradientDrawable
        // draws from that array. Corners left at 0 come out square even if corners_radius was
        // non-zero.
        if (0 != shapeAttr.corners_topLeftRadius || 0 != shapeAttr.corners_topRightRadius
            || 0 != shapeAttr.corners_bottomRightRadius || 0 != shapeAttr.corners_bottomLeftRadius)
        {

            // Eight floats, an x and a y radius per corner, clockwise from top-left: top-left,
            // top-right, bottom-right, bottom-left. sp_customdialog_checkrightbtn sets only
            // bottom-right, giving {0,0,0,0,r,r,0,0}.
            float[] radii = { 0, 0, 0, 0, 0, 0, 0, 0 };

            if (0 != shapeAttr.corners_topLeftRadius)
            {
                // Both radii of a corner get the same value, so each rounded corner is circular,
                // not elliptical.
                radii[0] = shapeAttr.corners_topLeftRadius;
                radii[1] = shapeAttr.corners_topLeftRadius;
            }

            if (0 != shapeAttr.corners_topRightRadius)
            {
                radii[2] = shapeAttr.corners_topRightRadius;
                radii[3] = shapeAttr.corners_topRightRadius;
            }

            if (0 != shapeAttr.corners_bottomRightRadius)
            {
                radii[4] = shapeAttr.corners_bottomRightRadius;
                radii[5] = shapeAttr.corners_bottomRightRadius;
            }

            if (0 != shapeAttr.corners_bottomLeftRadius)
            {
                radii[6] = shapeAttr.corners_bottomLeftRadius;
                radii[7] = shapeAttr.corners_bottomLeftRadius;
            }

            ((GradientDrawable) drawable).setCornerRadii(radii);
        }

        // The stroke needs both a non-zero width and a non-zero color. sp_shape_payfinish_unselect
        // passes with 1dp and sp_lineColor.
        if (0 != shapeAttr.stroke_width && 0 != shapeAttr.stroke_color)
        {
            ((GradientDrawable) drawable).setStroke(shapeAttr.stroke_width, shapeAttr.stroke_color);
        }

        // Applied last. GradientDrawable.setColor replaces any gradient colors with this solid
        // fill, so when a ShapeAttr sets both, the solid color is what shows.
        if (0 != shapeAttr.solid_color)
        {
            ((GradientDrawable) drawable).setColor(shapeAttr.solid_color);
        }

        return drawable;
    }
}
