/*
 * Holds the four text views of one class row, so CarSignUpAdapter finds them only once per
 * inflated row.
 */
package com.ixnenor.boags.ui.driving.home.adapter;

import android.widget.TextView;

//课程列表对应的数据holder
class CarSignUpHolder {
    TextView car_signup_cell_name_tv;
    TextView car_signup_cell_extra_info_tv;
    TextView car_signup_cell_price_tv;
    TextView car_signup_cell_coupon_tv;

}
