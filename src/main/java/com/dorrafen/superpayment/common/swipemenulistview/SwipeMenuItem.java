/*
 * Holds how one swipe-menu button looks; SwipeMenuLayout reads these values to build a TextView
 * for it.
 */
package com.dorrafen.superpayment.common.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** One button of a row's swipe menu: width, background, title and icon. */
public class SwipeMenuItem {
    private final Context context;
    private Drawable background;
    /**
     * Width in pixels of the button's layout params; the widths of a menu's items add up to how
     * far a row can slide.
     */
    private int width;
    private String title;
    /**
     * A drawable resource id drawn above the title; 0 means no icon.
     */
    private int icon;
    /**
     * Left unset, it stays 0, which TextView draws as fully transparent.
     */
    private int titleColor;
    /**
     * Handed to TextView.setTextSize, which reads it in scaled pixels.
     */
    private int titleSize;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public Context getContext() { return context; }
    public void setBackground(Drawable background) { this.background = background; }
    public Drawable getBackground() { return background; }
    public void setWidth(int width) { this.width = width; }
    public int getWidth() { return width; }
    public void setTitle(String title) { this.title = title; }
    public String getTitle() { return title; }
    public void setIcon(int icon) { this.icon = icon; }
    public int getIcon() { return icon; }
    public void setTitleColor(int titleColor) { this.titleColor = titleColor; }
    public int getTitleColor() { return titleColor; }
    public void setTitleSize(int titleSize) { this.titleSize = titleSize; }
    public int getTitleSize() { return titleSize; }
}
