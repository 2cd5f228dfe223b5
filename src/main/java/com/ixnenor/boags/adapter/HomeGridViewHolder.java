/*
 * Plain holder of a home-page cell's name, amount, time and status texts, plus a section layout
 * with its count, size and time texts.
 */
package com.ixnenor.boags.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class HomeGridViewHolder {
	TextView home_page_cell_name;
	TextView home_page_cell_amount;
	TextView home_page_cell_time;
	TextView home_page_cell_statue;
	RelativeLayout home_page_cell_section_layout;
	TextView home_page_cell_time_section_count;
	TextView home_page_cell_time_section_size;
	TextView home_page_cell_section_time;

}
