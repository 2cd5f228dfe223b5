/*
 * A plain View subclass with the two constructors needed to create it in code or inflate it from
 * XML layouts.
 */
package com.ixnenor.boags.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A StatusBar view
 * 
 */
public class StatusBarView extends View
{
	public StatusBarView(Context context)
	{
		super(context);
	}

	public StatusBarView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

}
