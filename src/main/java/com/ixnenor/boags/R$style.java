/*
 * Maps each style name the app uses to a fixed integer style resource id, so Java code can name a
 * theme or style through a checked constant rather than a string. Each value is a public static
 * final int initialised with a literal, which Java treats as a compile-time constant and copies
 * into every class that reads it; a caller keeps the number it was compiled against rather than
 * reading this class at runtime. The number is then resolved against the app's packaged resources,
 * so it only points at the intended style while it matches the resource table shipped in the same
 * build. The class holds no mutable state and has no methods.
 */
package com.ixnenor.boags;

/**
 * Declared final and holding nothing but constants, the class serves only as a namespace; code
 * reads the fields statically and has no reason to create or extend it.
 */
public final class R$style {
    /**
     * The ids follow the Android resource id layout of one package byte, one type byte and a
     * 16-bit entry index. Every constant here shares the upper half 0x7f0e, so only the low 16
     * bits tell the styles apart. This line's entry is 0x00b1 (177) while the next line's is
     * 0x00b0 (176), so the fields are listed in name order, not id order, and no id can be
     * inferred from a neighbour's.
     */
    public static final int ActionSheetDialogAnimation = 0x7f0e00b1;
    public static final int ActionSheetDialogStyle = 0x7f0e00b0;
    public static final int AlertDialogStyle = 0x7f0e00af;
    /**
     * AppBaseTheme (0x0095) and AppTheme (0x0096) hold adjacent entries. That adjacency is not
     * something callers may rely on: no arithmetic on these ids yields another valid style.
     */
    public static final int AppBaseTheme = 0x7f0e0095;
    public static final int AppTheme = 0x7f0e0096;
    public static final int CommonTextSize = 0x7f0e00a9;
    public static final int CommonTextSize10SP = 0x7f0e00ae;
    public static final int CustomCheckboxTheme = 0x7f0e009f;
    public static final int CustomCheckboxTheme2 = 0x7f0e00a1;
    public static final int CustomTextHuge = 0x7f0e00ad;
    public static final int CustomTextLarge = 0x7f0e00ac;
    public static final int CustomTextMedium = 0x7f0e00ab;
    public static final int CustomTextSmall = 0x7f0e00aa;
    /**
     * Dialog, DialogText and DialogText_Title take entries 0x009c, 0x009d and 0x009e. Each name
     * has its own id, so changing one of these three numbers redirects only that name.
     */
    public static final int Dialog = 0x7f0e009c;
    public static final int DialogText = 0x7f0e009d;
    public static final int DialogText_Title = 0x7f0e009e;
    public static final int ExpTabButton = 0x7f0e0099;
    public static final int IndividualCenterActivityPadding = 0x7f0e00b7;
    public static final int IndividualCenterActivityPaddingHead = 0x7f0e00b8;
    public static final int IndividualTextColorBlackL = 0x7f0e00b6;
    public static final int IndividualTextColorBlackM = 0x7f0e00b5;
    public static final int IndividualTextColorBlackS = 0x7f0e00b3;
    public static final int IndividualTextColorWrithS = 0x7f0e00b4;
    public static final int MMOrderCenterButtonLeft = 0x7f0e009a;
    public static final int MMOrderCenterButtonRight = 0x7f0e009b;
    public static final int MMTabButton = 0x7f0e0098;
    public static final int PopupAnimation = 0x7f0e00bb;
    public static final int StyleProgressBarMini = 0x7f0e00b2;
    /**
     * From here on the TextAppearance constants use lower entries, between 0x0005 and 0x0072,
     * interleaved with the Theme and Widget constants further down. Their positions in the file
     * and their ids are unrelated. The split between Base and non-Base names exists only in the
     * names; the ids carry no grouping.
     */
    public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 0x7f0e0063;
    public static final int TextAppearance_AppCompat_Base_SearchResult = 0x7f0e006d;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 0x7f0e006f;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Title = 0x7f0e006e;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 0x7f0e0069;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 0x7f0e006a;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult = 0x7f0e0070;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 0x7f0e0072;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 0x7f0e0071;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 0x7f0e006b;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 0x7f0e006c;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f0e0035;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f0e0034;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0e0030;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0e0031;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0e0033;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f0e0032;
    /**
     * If two constants held the same id, both names would resolve to one style, and whichever
     * style lost its number would be unreachable from Java. Keep a new or edited value distinct
     * from every other value in the class.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0e001a;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0e0006;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0e0008;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0e0005;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0e0007;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0e001e;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f0e0020;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0e001d;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f0e001f;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 0x7f0e0054;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 0x7f0e0056;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 0x7f0e0058;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 0x7f0e0055;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 0x7f0e0057;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 0x7f0e0051;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 0x7f0e0053;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 0x7f0e0050;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 0x7f0e0052;
    public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem = 0x7f0e0061;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0e0021;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0e002e;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0e002f;
    public static final int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item = 0x7f0e0062;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0e0028;
    /**
     * Theme ids such as this are the kind of int that Android APIs taking a theme expect. Every
     * constant in this class is a plain int, though, so passing a TextAppearance or Widget id
     * where a theme is wanted still compiles. The mistake shows up only at runtime as wrong or
     * missing styling.
     */
    public static final int Theme_AppCompat = 0x7f0e0077;
    public static final int Theme_AppCompat_Base_CompactMenu = 0x7f0e0083;
    public static final int Theme_AppCompat_Base_CompactMenu_Dialog = 0x7f0e0084;
    public static final int Theme_AppCompat_CompactMenu = 0x7f0e007c;
    public static final int Theme_AppCompat_CompactMenu_Dialog = 0x7f0e007d;
    public static final int Theme_AppCompat_DialogWhenLarge = 0x7f0e007a;
    public static final int Theme_AppCompat_Light = 0x7f0e0078;
    public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f0e0079;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f0e007b;
    public static final int Theme_Base = 0x7f0e007e;
    public static final int Theme_Base_AppCompat = 0x7f0e0080;
    public static final int Theme_Base_AppCompat_DialogWhenLarge = 0x7f0e0085;
    public static final int Theme_Base_AppCompat_DialogWhenLarge_Base = 0x7f0e0089;
    public static final int Theme_Base_AppCompat_Dialog_FixedSize = 0x7f0e0087;
    public static final int Theme_Base_AppCompat_Dialog_Light_FixedSize = 0x7f0e0088;
    public static final int Theme_Base_AppCompat_Light = 0x7f0e0081;
    public static final int Theme_Base_AppCompat_Light_DarkActionBar = 0x7f0e0082;
    public static final int Theme_Base_AppCompat_Light_DialogWhenLarge = 0x7f0e0086;
    public static final int Theme_Base_AppCompat_Light_DialogWhenLarge_Base = 0x7f0e008a;
    public static final int Theme_Base_Light = 0x7f0e007f;
    /**
     * Theme_NoBackground sits at 0x00a5, inside the span the app-specific styles use rather than
     * next to the other Theme constants near 0x0077 to 0x008a. The Theme prefix alone therefore
     * says nothing about where the id falls.
     */
    public static final int Theme_NoBackground = 0x7f0e00a5;
    public static final int Theme_NoTitleBar = 0x7f0e0097;
    /**
     * This is the lowest entry in the class, 0x0000. The full value 0x7f0e0000 is still nonzero.
     * That matters because an int of 0 is what Android resource APIs treat as no resource, so none
     * of these constants collides with that sentinel even when its entry index is zero.
     */
    public static final int Widget_AppCompat_ActionBar = 0x7f0e0000;
    public static final int Widget_AppCompat_ActionBar_Solid = 0x7f0e0002;
    public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f0e0011;
    public static final int Widget_AppCompat_ActionBar_TabText = 0x7f0e0017;
    public static final int Widget_AppCompat_ActionBar_TabView = 0x7f0e0014;
    public static final int Widget_AppCompat_ActionButton = 0x7f0e000b;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f0e000d;
    public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f0e000f;
    public static final int Widget_AppCompat_ActionMode = 0x7f0e001b;
    public static final int Widget_AppCompat_ActivityChooserView = 0x7f0e0038;
    public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f0e0036;
    public static final int Widget_AppCompat_Base_ActionBar = 0x7f0e003a;
    public static final int Widget_AppCompat_Base_ActionBar_Solid = 0x7f0e003c;
    public static final int Widget_AppCompat_Base_ActionBar_TabBar = 0x7f0e0045;
    public static final int Widget_AppCompat_Base_ActionBar_TabText = 0x7f0e004b;
    public static final int Widget_AppCompat_Base_ActionBar_TabView = 0x7f0e0048;
    public static final int Widget_AppCompat_Base_ActionButton = 0x7f0e003f;
    public static final int Widget_AppCompat_Base_ActionButton_CloseMode = 0x7f0e0041;
    public static final int Widget_AppCompat_Base_ActionButton_Overflow = 0x7f0e0043;
    public static final int Widget_AppCompat_Base_ActionMode = 0x7f0e004e;
    public static final int Widget_AppCompat_Base_ActivityChooserView = 0x7f0e0075;
    public static final int Widget_AppCompat_Base_AutoCompleteTextView = 0x7f0e0073;
    public static final int Widget_AppCompat_Base_DropDownItem_Spinner = 0x7f0e005d;
    public static final int Widget_AppCompat_Base_ListPopupWindow = 0x7f0e0065;
    public static final int Widget_AppCompat_Base_ListView_DropDown = 0x7f0e005f;
    public static final int Widget_AppCompat_Base_ListView_Menu = 0x7f0e0064;
    public static final int Widget_AppCompat_Base_PopupMenu = 0x7f0e0067;
    public static final int Widget_AppCompat_Base_ProgressBar = 0x7f0e005a;
    public static final int Widget_AppCompat_Base_ProgressBar_Horizontal = 0x7f0e0059;
    public static final int Widget_AppCompat_Base_Spinner = 0x7f0e005b;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f0e0024;
    /**
     * Each Light variant takes the entry just after its plain counterpart, as with 0x0000 above
     * and 0x0001 here, or 0x000b and 0x000c for ActionButton. Each field is still independent, and
     * reordering or inserting lines changes no id.
     */
    public static final int Widget_AppCompat_Light_ActionBar = 0x7f0e0001;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f0e0003;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f0e0004;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0e0012;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f0e0013;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f0e0018;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0e0019;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f0e0015;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f0e0016;
    public static final int Widget_AppCompat_Light_ActionButton = 0x7f0e000c;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f0e000e;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f0e0010;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f0e001c;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f0e0039;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0e0037;
    public static final int Widget_AppCompat_Light_Base_ActionBar = 0x7f0e003b;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid = 0x7f0e003d;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse = 0x7f0e003e;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar = 0x7f0e0046;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse = 0x7f0e0047;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText = 0x7f0e004c;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse = 0x7f0e004d;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView = 0x7f0e0049;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse = 0x7f0e004a;
    public static final int Widget_AppCompat_Light_Base_ActionButton = 0x7f0e0040;
    public static final int Widget_AppCompat_Light_Base_ActionButton_CloseMode = 0x7f0e0042;
    public static final int Widget_AppCompat_Light_Base_ActionButton_Overflow = 0x7f0e0044;
    public static final int Widget_AppCompat_Light_Base_ActionMode_Inverse = 0x7f0e004f;
    public static final int Widget_AppCompat_Light_Base_ActivityChooserView = 0x7f0e0076;
    public static final int Widget_AppCompat_Light_Base_AutoCompleteTextView = 0x7f0e0074;
    public static final int Widget_AppCompat_Light_Base_DropDownItem_Spinner = 0x7f0e005e;
    public static final int Widget_AppCompat_Light_Base_ListPopupWindow = 0x7f0e0066;
    public static final int Widget_AppCompat_Light_Base_ListView_DropDown = 0x7f0e0060;
    public static final int Widget_AppCompat_Light_Base_PopupMenu = 0x7f0e0068;
    public static final int Widget_AppCompat_Light_Base_Spinner = 0x7f0e005c;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f0e0025;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f0e002a;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f0e0027;
    public static final int Widget_AppCompat_Light_PopupMenu = 0x7f0e002c;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f0e0023;
    public static final int Widget_AppCompat_ListPopupWindow = 0x7f0e0029;
    public static final int Widget_AppCompat_ListView_DropDown = 0x7f0e0026;
    public static final int Widget_AppCompat_ListView_Menu = 0x7f0e002d;
    public static final int Widget_AppCompat_PopupMenu = 0x7f0e002b;
    /**
     * ProgressBar is 0x000a and ProgressBar_Horizontal is 0x0009. The longer name gets the smaller
     * id here, another case where sorted names and sorted ids disagree.
     */
    public static final int Widget_AppCompat_ProgressBar = 0x7f0e000a;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f0e0009;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0e0022;
    /**
     * Widget_KeyboardView (0x00a7) belongs to the app's own span near 0x0095 to 0x00bf, not to the
     * Widget_AppCompat span below 0x0077. It sorts among the Widget names only by spelling.
     */
    public static final int Widget_KeyboardView = 0x7f0e00a7;
    public static final int XifuCerIdText = 0x7f0e00a3;
    public static final int XifuFlowText = 0x7f0e00a2;
    public static final int XifuNextText = 0x7f0e00a4;
    /**
     * Constants keep the exact spelling and case of the style names, including all-lowercase ones
     * such as this. The identifier is the only link from Java to the style, so renaming the field
     * without renaming the style breaks that link.
     */
    public static final int custom_button = 0x7f0e00a6;
    public static final int new_xifu_title_white = 0x7f0e00ba;
    public static final int notitle = 0x7f0e00a0;
    public static final int qr_notice = 0x7f0e00bc;
    /**
     * This holds the highest entry in the class, 0x00bf (191). Together with 0x0000 on
     * Widget_AppCompat_ActionBar, the entries span 192 slots, the same as the number of constants
     * declared here. A new style added without widening that span would have to take an id that is
     * already in use.
     */
    public static final int qr_pay_order_setting_item_text = 0x7f0e00bf;
    public static final int qr_pay_order_setting_notice = 0x7f0e00be;
    public static final int qr_setting = 0x7f0e00bd;
    public static final int register_text = 0x7f0e00b9;
    public static final int translucent = 0x7f0e00a8;
    /**
     * The ten ysf constants hold the consecutive entries 0x008b to 0x0094, and no other constant
     * in the class uses an entry in that range. In name order they are scattered, for example
     * 0x008d here, 0x0091 next and 0x008b for ysf_list_view.
     */
    public static final int ysf_custom_dialog_message_text_style = 0x7f0e008d;
    public static final int ysf_dialog_button_text_style = 0x7f0e0091;
    public static final int ysf_dialog_default_style = 0x7f0e0090;
    public static final int ysf_dialog_message_text_style = 0x7f0e008f;
    public static final int ysf_dialog_title_text_style = 0x7f0e008e;
    public static final int ysf_dialog_window_animation_style = 0x7f0e0092;
    public static final int ysf_horizontal_light_thin_divider = 0x7f0e008c;
    public static final int ysf_list_view = 0x7f0e008b;
    public static final int ysf_title_bar_background = 0x7f0e0093;
    /**
     * The last field is ysf_window_theme at 0x0094, the top of the ysf block. The next entry,
     * 0x0095, belongs to AppBaseTheme near the top of the file.
     */
    public static final int ysf_window_theme = 0x7f0e0094;
}
