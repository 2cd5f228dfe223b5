/*
 * Pairs single state attributes with drawables, index by index, to build a StateListDrawable.
 */
package com.dorrafen.superpayment.res;

import android.graphics.drawable.Drawable;

class DrawableStateListAttr implements IAttr
{
    int[]      states;

    Drawable[] drawables;
}
