/*
 * Maps dimension names to int resource identifiers that Android code hands to
 * Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset to get the actual size.
 * Every value shares the upper half 0x7f0a. Because each field is a compile-time constant, callers
 * built against older values keep those literals until they are recompiled. The fields hold ids,
 * not sizes: a dp, sp or pixel count in a name says nothing about the int stored.
 */
package com.ixnenor.boags;

public final class R$dimen {
    /**
     * Values are not in list order. This first field holds 0x7f0a0002, while the lowest value,
     * 0x7f0a0000, belongs to abc_config_prefDialogWidth further down.
     */
    public static final int abc_action_bar_default_height = 0x7f0a0002;
    public static final int abc_action_bar_icon_vertical_padding = 0x7f0a0003;
    public static final int abc_action_bar_progress_bar_size = 0x7f0a000a;
    public static final int abc_action_bar_stacked_max_height = 0x7f0a0009;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f0a0001;
    public static final int abc_action_bar_subtitle_bottom_margin = 0x7f0a0007;
    public static final int abc_action_bar_subtitle_text_size = 0x7f0a0005;
    public static final int abc_action_bar_subtitle_top_margin = 0x7f0a0006;
    public static final int abc_action_bar_title_text_size = 0x7f0a0004;
    public static final int abc_action_button_min_width = 0x7f0a0008;
    public static final int abc_config_prefDialogWidth = 0x7f0a0000;
    public static final int abc_dropdownitem_icon_width = 0x7f0a0010;
    public static final int abc_dropdownitem_text_padding_left = 0x7f0a000e;
    public static final int abc_dropdownitem_text_padding_right = 0x7f0a000f;
    public static final int abc_panel_menu_list_width = 0x7f0a000b;
    public static final int abc_search_view_preferred_width = 0x7f0a000d;
    public static final int abc_search_view_text_min_width = 0x7f0a000c;
    public static final int activity_horizontal_margin = 0x7f0a0036;
    /**
     * The 10dp in the name is not the stored value, which is the id 0x7f0a004e; the size comes
     * from the lookup. The five panding entries hold 0x7f0a004c through 0x7f0a0050, ordered by
     * numeric suffix (5, 8, 10, 15, 16) rather than by list order, which puts 10 first.
     */
    public static final int activity_layout_panding_10dp = 0x7f0a004e;
    public static final int activity_layout_panding_15dp = 0x7f0a004f;
    public static final int activity_layout_panding_16dp = 0x7f0a0050;
    public static final int activity_layout_panding_5dp = 0x7f0a004c;
    public static final int activity_layout_panding_8dp = 0x7f0a004d;
    public static final int activity_vertical_margin = 0x7f0a0037;
    public static final int bank_icon_size = 0x7f0a0048;
    public static final int btn_padding_left_right = 0x7f0a0066;
    public static final int button_size = 0x7f0a003c;
    public static final int common_row_space16 = 0x7f0a004b;
    public static final int common_row_space8 = 0x7f0a004a;
    public static final int common_text_l = 0x7f0a0055;
    public static final int common_text_m = 0x7f0a0054;
    public static final int common_text_number_l = 0x7f0a0056;
    public static final int common_text_number_s = 0x7f0a0053;
    public static final int common_text_s = 0x7f0a0052;
    public static final int common_text_size_huge = 0x7f0a005e;
    public static final int common_text_size_medium = 0x7f0a005f;
    public static final int common_text_size_small = 0x7f0a0060;
    public static final int common_text_size_small_10sp = 0x7f0a0061;
    public static final int common_text_sl = 0x7f0a0057;
    public static final int count_size = 0x7f0a0042;
    public static final int count_text_size = 0x7f0a005a;
    public static final int count_top_size = 0x7f0a005b;
    public static final int dialog_fixed_height_major = 0x7f0a0013;
    public static final int dialog_fixed_height_minor = 0x7f0a0014;
    public static final int dialog_fixed_width_major = 0x7f0a0011;
    public static final int dialog_fixed_width_minor = 0x7f0a0012;
    /**
     * This field holds the resource id 0x7f0a0040, not a scale factor. Multiplying a size by it
     * would give a meaningless number; the dimension has to be read through a Resources lookup
     * first.
     */
    public static final int dip2pix = 0x7f0a0040;
    public static final int edittext_size = 0x7f0a0039;
    public static final int feature_position_bottom_size = 0x7f0a005d;
    public static final int feature_top_size = 0x7f0a005c;
    public static final int five_home_avater_height = 0x7f0a0068;
    public static final int five_home_cell_imageview_size = 0x7f0a006b;
    public static final int five_home_cell_left_margin = 0x7f0a0069;
    public static final int five_home_cell_top_margin = 0x7f0a006a;
    public static final int h_big_size = 0x7f0a0045;
    public static final int h_content_size = 0x7f0a0043;
    public static final int h_little_size = 0x7f0a0044;
    public static final int individual_head = 0x7f0a0065;
    public static final int individual_padding_left = 0x7f0a0062;
    public static final int individual_padding_right = 0x7f0a0063;
    public static final int individual_padding_top = 0x7f0a0064;
    public static final int key_height = 0x7f0a0046;
    public static final int list_titlename_size = 0x7f0a0038;
    public static final int margin_top_40dp = 0x7f0a0059;
    public static final int menu_paddingtop = 0x7f0a003d;
    public static final int normal_button_height = 0x7f0a0051;
    /**
     * Differs from padding_left_right below only by one capital letter, yet it is a separate field
     * with the id 0x7f0a0049, while the other holds 0x7f0a0067. A reference must use the exact
     * case to reach the intended entry.
     */
    public static final int padding_left_Right = 0x7f0a0049;
    public static final int padding_left_right = 0x7f0a0067;
    public static final int photosize = 0x7f0a0041;
    public static final int popmenu_width = 0x7f0a003e;
    public static final int popmenu_yoff = 0x7f0a003f;
    public static final int register_text = 0x7f0a0058;
    public static final int set_text_size = 0x7f0a003b;
    /**
     * Holds 0x7f0a006c, the highest value in this class.
     */
    public static final int title_hight = 0x7f0a006c;
    public static final int titlebar_text_size = 0x7f0a003a;
    public static final int width_input_tv_cutline = 0x7f0a0047;
    public static final int ysf_action_bar_height = 0x7f0a0015;
    public static final int ysf_avatar_size = 0x7f0a0019;
    public static final int ysf_bottom_component_margin_horizontal = 0x7f0a0025;
    public static final int ysf_bottom_component_margin_vertical = 0x7f0a0026;
    public static final int ysf_bubble_head_margin_horizontal = 0x7f0a002c;
    public static final int ysf_bubble_layout_margin_side = 0x7f0a002b;
    public static final int ysf_bubble_margin_top = 0x7f0a002d;
    public static final int ysf_bubble_name_layout_margin_bottom = 0x7f0a002a;
    public static final int ysf_bubble_time_layout_margin_bottom = 0x7f0a0028;
    public static final int ysf_bubble_time_layout_margin_top = 0x7f0a0027;
    public static final int ysf_bubble_unread_tip_layout_margin_top = 0x7f0a0029;
    public static final int ysf_custom_dialog_padding_vertical = 0x7f0a0022;
    public static final int ysf_dark_line_size = 0x7f0a0023;
    public static final int ysf_dialog_big_text_size = 0x7f0a001d;
    public static final int ysf_dialog_light_line_size = 0x7f0a001e;
    public static final int ysf_dialog_medium_text_size = 0x7f0a001b;
    public static final int ysf_dialog_normal_text_size = 0x7f0a001c;
    public static final int ysf_dialog_padding_vertical = 0x7f0a0021;
    public static final int ysf_dialog_small_text_size = 0x7f0a001a;
    public static final int ysf_dialog_text_margin_horizontal = 0x7f0a0020;
    public static final int ysf_dialog_thick_line_size = 0x7f0a001f;
    public static final int ysf_input_panel_image_margin_bottom = 0x7f0a002f;
    public static final int ysf_input_panel_image_margin_top = 0x7f0a0030;
    public static final int ysf_input_send_button_corner = 0x7f0a0033;
    public static final int ysf_input_send_button_padding_hor = 0x7f0a0032;
    public static final int ysf_input_send_button_padding_ver = 0x7f0a0031;
    public static final int ysf_max_text_bubble_width = 0x7f0a0024;
    public static final int ysf_message_action_list_height = 0x7f0a002e;
    public static final int ysf_message_input_height = 0x7f0a0035;
    public static final int ysf_message_thumb_corner = 0x7f0a0034;
    public static final int ysf_split_one_pixels = 0x7f0a0016;
    public static final int ysf_title_bar_height = 0x7f0a0017;
    /**
     * Every ysf_ field here holds a value from 0x7f0a0015 to 0x7f0a0035. Adding or reordering
     * fields in the list leaves those values unchanged.
     */
    public static final int ysf_title_bar_text_size = 0x7f0a0018;
}
