/*
 * Caches the seven child views of one driving school row, so CarSchoolAdapter looks them up once
 * per inflated row and reuses them through the view tag.
 */
package com.ixnenor.boags.ui.driving.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 对应的CarSchool的holder
 */
class CarSchoolHolder {

	TextView car_home_cell_textView1;
	TextView car_home_cell_price_textView;
	TextView car_home_cell_textView2;
	TextView car_home_cell_tip_textView;
	TextView car_home_cell_textView3;
	TextView car_home_cell_orign_textView;

	ImageView car_home_cell_imageview;

}
