/*
 * Stand-in for the Baidu map SDK's MapView (the SDK can't be had): a plain grey view holding a
 * BaiduMap; it draws no real map.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
	private final BaiduMap map = new BaiduMap();

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.LTGRAY);
	}

	public BaiduMap getMap() {
		return map;
	}

	/**
	 * These do nothing here, unlike Baidu's MapView, which places its logo, shows scale and zoom
	 * controls, and runs the map's lifecycle.
	 */
	public void setLogoPosition(LogoPosition position) {
	}

	public void showScaleControl(boolean show) {
	}

	public void showZoomControls(boolean show) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}
}
