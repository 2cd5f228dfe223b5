/*
 * Resolves dimensions, colors, strings, drawables and layouts through the plugin's Res lookup
 * classes, falling back to the context. Each value getter catches only IllegalStateException from
 * its lookup, prints it and then reads the same id from the context's resources. Any other
 * exception from the lookup reaches the caller.
 */
package com.dorrafen.superpayment.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResLayouts;
import com.dorrafen.superpayment.res.ResStrings;

public final class ResourceHelper {
	public static int getDimension(Context context, int id) {
		try {
			return ResDimens.getDimen(id);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			// The fallback returns the dimension as a pixel size rounded to a whole number.
			return context.getResources().getDimensionPixelSize(id);
		}
	}

	public static View inflateLayout(Context context, int layoutResID, ViewGroup root) {
		return inflateLayoutAttach(context, layoutResID, root, root != null);
	}

	public static View inflateLayoutAttach(Context context, int layoutResID, ViewGroup root,
			boolean attachToRoot) {
		// Layouts have no fallback: whatever ResLayouts.getLayout returns or throws goes straight
		// to the caller.
		return ResLayouts.getLayout(layoutResID, context);
	}

	public static int getColor(Context context, int resId) {
		try {
			return ResColors.getColor(resId);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			return context.getResources().getColor(resId);
		}
	}

	public static String getString(Context context, int resId) {
		try {
			return ResStrings.getString(resId);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			return context.getString(resId);
		}
	}
	public static Drawable getDrawable(Context context, int resId) {
		try {
			return ResDrawables.getDrawable(resId);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			return context.getResources().getDrawable(resId);
		}
	}
}
