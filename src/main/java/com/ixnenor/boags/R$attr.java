/*
 * Assigns each attribute resource of the package an int ID, so code can name an attribute by a
 * constant, for instance when resolving a theme value or reading styled attributes. Every value
 * has the form 0x7f01XXXX: the high byte 0x7f is the app package, the next byte 0x01 is the attr
 * type, and the low 16 bits are the entry index, which here runs from 0x0000 to 0x00cc. Fields are
 * declared alphabetically, but the indices group attributes another way, so neighbouring fields
 * seldom hold neighbouring IDs.
 */
package com.ixnenor.boags;

/**
 * All members are static final int fields set from literals, so javac inlines them as compile-time
 * constants into every class that reads them. A class built against an older value keeps that
 * number until it is recompiled, so changing a value here means rebuilding its users too.
 */
public final class R$attr {
    /**
     * Worked decode: 0x7f01000f splits into package 0x7f, type 0x01 and entry 0x000f = 15. That is
     * one above actionBarSize at 0x0e, even though actionBarSize sorts after it by name.
     */
    public static final int actionBarDivider = 0x7f01000f;
    public static final int actionBarItemBackground = 0x7f010010;
    public static final int actionBarSize = 0x7f01000e;
    public static final int actionBarSplitStyle = 0x7f01000c;
    public static final int actionBarStyle = 0x7f01000b;
    public static final int actionBarTabBarStyle = 0x7f010008;
    public static final int actionBarTabStyle = 0x7f010007;
    public static final int actionBarTabTextStyle = 0x7f010009;
    public static final int actionBarWidgetTheme = 0x7f01000d;
    /**
     * actionButtonStyle is entry 0x16 = 22, apart from the actionBar entries at 0x07 to 0x10,
     * which also enclose actionOverflowButtonStyle at 0x0a, so a shared name prefix says nothing
     * about adjacent IDs.
     */
    public static final int actionButtonStyle = 0x7f010016;
    public static final int actionDropDownStyle = 0x7f010047;
    public static final int actionLayout = 0x7f01004e;
    public static final int actionMenuTextAppearance = 0x7f010011;
    public static final int actionMenuTextColor = 0x7f010012;
    /**
     * The actionMode attributes fill 0x3a through 0x46 without gaps, from actionModeStyle at 0x3a
     * to actionModePopupWindowStyle at 0x46. actionDropDownStyle follows at 0x47; for example,
     * actionModeFindDrawable 0x7f010044 has entry 0x44 = 68.
     */
    public static final int actionModeBackground = 0x7f01003c;
    public static final int actionModeCloseButtonStyle = 0x7f01003b;
    public static final int actionModeCloseDrawable = 0x7f01003e;
    public static final int actionModeCopyDrawable = 0x7f010040;
    public static final int actionModeCutDrawable = 0x7f01003f;
    public static final int actionModeFindDrawable = 0x7f010044;
    public static final int actionModePasteDrawable = 0x7f010041;
    public static final int actionModePopupWindowStyle = 0x7f010046;
    public static final int actionModeSelectAllDrawable = 0x7f010042;
    public static final int actionModeShareDrawable = 0x7f010043;
    public static final int actionModeSplitBackground = 0x7f01003d;
    public static final int actionModeStyle = 0x7f01003a;
    public static final int actionModeWebSearchDrawable = 0x7f010045;
    public static final int actionOverflowButtonStyle = 0x7f01000a;
    public static final int actionProviderClass = 0x7f010050;
    public static final int actionViewClass = 0x7f01004f;
    /**
     * activeColor (0x77) through activeRadius (0x7f) form one run with inactiveColor 0x78, radius
     * 0x79, centered 0x7a, fadeOut 0x7b, inactiveType 0x7c, activeType 0x7d and circleSeparation
     * 0x7e.
     */
    public static final int activeColor = 0x7f010077;
    public static final int activeRadius = 0x7f01007f;
    public static final int activeType = 0x7f01007d;
    public static final int activityChooserViewStyle = 0x7f01006c;
    public static final int aspect = 0x7f010073;
    /**
     * autoPlayDuration 0xaa, scrollDuration 0xab, isAutoPlay 0xac and defaultImage 0xad come
     * straight after the indicator entries, which end with indicatorMargin at 0xa9.
     */
    public static final int autoPlayDuration = 0x7f0100aa;
    public static final int autoStart = 0x7f010092;
    public static final int background = 0x7f01002f;
    public static final int backgroundSplit = 0x7f010031;
    public static final int backgroundStacked = 0x7f010030;
    public static final int border_color = 0x7f010075;
    public static final int border_width = 0x7f010074;
    public static final int buttonBarButtonStyle = 0x7f010018;
    public static final int buttonBarStyle = 0x7f010017;
    public static final int centered = 0x7f01007a;
    public static final int circleSeparation = 0x7f01007e;
    /**
     * The civ attributes occupy 0xc3 to 0xca, from civHeight to civClipCircle. Only ratio (0xcb)
     * and prefer (0xcc) come after them, which makes prefer the highest index in this class.
     */
    public static final int civClipCircle = 0x7f0100ca;
    public static final int civClipPadding = 0x7f0100c8;
    public static final int civClipRoundCorner = 0x7f0100c9;
    public static final int civHeight = 0x7f0100c3;
    public static final int civMaskColor = 0x7f0100c7;
    public static final int civTipText = 0x7f0100c5;
    public static final int civTipTextSize = 0x7f0100c6;
    public static final int civWidth = 0x7f0100c4;
    public static final int colorClickableText = 0x7f0100b2;
    public static final int customNavigationLayout = 0x7f010032;
    public static final int defaultImage = 0x7f0100ad;
    public static final int disableChildrenWhenDisabled = 0x7f010054;
    public static final int displayOptions = 0x7f010028;
    public static final int divider = 0x7f01002e;
    public static final int dividerHorizontal = 0x7f01001b;
    public static final int dividerPadding = 0x7f010056;
    public static final int dividerVertical = 0x7f01001a;
    public static final int dropDownListViewStyle = 0x7f010021;
    public static final int dropdownListPreferredItemHeight = 0x7f010048;
    public static final int endValue = 0x7f010090;
    public static final int expandActivityOverflowButtonDrawable = 0x7f01006b;
    public static final int fadeOut = 0x7f01007b;
    public static final int finishTextColor = 0x7f0100c0;
    public static final int formatText = 0x7f010091;
    /**
     * Short names such as height, title, icon, style, type and max are package attributes with the
     * 0x7f high byte. They therefore never equal a platform android.R.attr ID of the same name,
     * whose high byte is 0x01.
     */
    public static final int height = 0x7f010026;
    public static final int homeAsUpIndicator = 0x7f010013;
    public static final int homeLayout = 0x7f010033;
    public static final int icon = 0x7f01002c;
    public static final int iconifiedByDefault = 0x7f01005a;
    public static final int inactiveColor = 0x7f010078;
    public static final int inactiveType = 0x7f01007c;
    public static final int incrementValue = 0x7f01008e;
    public static final int indeterminateProgressStyle = 0x7f010035;
    public static final int indicatorMargin = 0x7f0100a9;
    public static final int indicatorPosition = 0x7f0100a7;
    public static final int indicatorShape = 0x7f0100a2;
    public static final int indicatorSpace = 0x7f0100a8;
    public static final int initialActivityCount = 0x7f01006a;
    public static final int intervalTime = 0x7f0100c2;
    public static final int isAutoPlay = 0x7f0100ac;
    public static final int isLightTheme = 0x7f010059;
    public static final int isOpen = 0x7f010089;
    public static final int itemPadding = 0x7f010037;
    public static final int listChoiceBackgroundIndicator = 0x7f01004c;
    public static final int listPopupWindowStyle = 0x7f010022;
    public static final int listPreferredItemHeight = 0x7f01001c;
    public static final int listPreferredItemHeightLarge = 0x7f01001e;
    public static final int listPreferredItemHeightSmall = 0x7f01001d;
    public static final int listPreferredItemPaddingLeft = 0x7f01001f;
    public static final int listPreferredItemPaddingRight = 0x7f010020;
    public static final int logo = 0x7f01002d;
    /**
     * max at 0x85 belongs to the run 0x80 to 0x93, from roundColor through type, which also holds
     * textColor, textSize, startValue, endValue, prefix and suffix.
     */
    public static final int max = 0x7f010085;
    public static final int navigationMode = 0x7f010027;
    public static final int paddingEnd = 0x7f010039;
    public static final int paddingStart = 0x7f010038;
    public static final int panelMenuListTheme = 0x7f01004b;
    public static final int panelMenuListWidth = 0x7f01004a;
    public static final int popupMenuStyle = 0x7f010049;
    public static final int popupPromptView = 0x7f010053;
    public static final int prefer = 0x7f0100cc;
    public static final int prefix = 0x7f01008b;
    public static final int progressBarPadding = 0x7f010036;
    public static final int progressBarStyle = 0x7f010034;
    public static final int prompt = 0x7f010051;
    /**
     * The psts attributes span 0x94 to 0x9f, with pstsIndicator lowest and pstsTabCountOnScreen
     * highest.
     */
    public static final int pstsDivider = 0x7f010095;
    public static final int pstsDividerPadding = 0x7f010098;
    public static final int pstsIndicator = 0x7f010094;
    public static final int pstsIndicatorHeight = 0x7f010096;
    public static final int pstsItemCountInScreen = 0x7f01009d;
    public static final int pstsScrollOffset = 0x7f01009a;
    public static final int pstsShouldExpand = 0x7f01009c;
    public static final int pstsTabBackground = 0x7f01009b;
    public static final int pstsTabCountOnScreen = 0x7f01009f;
    public static final int pstsTabPaddingLeftRight = 0x7f010099;
    /**
     * pstsTextAllCaps (0x9e) and textAllCaps (0x6d) are separate attributes with separate IDs, so
     * one cannot stand in for the other in a lookup.
     */
    public static final int pstsTextAllCaps = 0x7f01009e;
    public static final int pstsUnderlineHeight = 0x7f010097;
    public static final int queryHint = 0x7f01005b;
    public static final int radius = 0x7f010079;
    public static final int ratio = 0x7f0100cb;
    public static final int roundColor = 0x7f010080;
    public static final int roundProgressColor = 0x7f010081;
    public static final int roundWidth = 0x7f010082;
    public static final int scrollDuration = 0x7f0100ab;
    /**
     * searchDropdownBackground at 0x5c opens the search run, which ends with
     * searchViewAutoCompleteTextView at 0x69. The two textAppearanceSearchResult entries and
     * textColorSearchUrl fall inside that run at 0x66 to 0x68.
     */
    public static final int searchDropdownBackground = 0x7f01005c;
    public static final int searchResultListItemHeight = 0x7f010065;
    public static final int searchViewAutoCompleteTextView = 0x7f010069;
    public static final int searchViewCloseIcon = 0x7f01005d;
    public static final int searchViewEditQuery = 0x7f010061;
    public static final int searchViewEditQueryBackground = 0x7f010062;
    public static final int searchViewGoIcon = 0x7f01005e;
    public static final int searchViewSearchIcon = 0x7f01005f;
    public static final int searchViewTextField = 0x7f010063;
    public static final int searchViewTextFieldRight = 0x7f010064;
    public static final int searchViewVoiceIcon = 0x7f010060;
    public static final int selectableItemBackground = 0x7f010019;
    /**
     * The selection indicators use 0xa0 to 0xa6, with selectedIndicatorColor 0xa0,
     * unSelectedIndicatorColor 0xa1, then indicatorShape 0xa2 between the colours and the sizes.
     * indicatorPosition 0xa7 and indicatorSpace 0xa8 follow.
     */
    public static final int selectedIndicatorColor = 0x7f0100a0;
    public static final int selectedIndicatorHeight = 0x7f0100a3;
    public static final int selectedIndicatorWidth = 0x7f0100a4;
    public static final int shape = 0x7f01008a;
    public static final int showAsAction = 0x7f01004d;
    public static final int showDividers = 0x7f010055;
    /**
     * The trim entries run trimExpandedText 0xae, trimCollapsedText 0xaf, trimLength 0xb0 and
     * showTrimExpandedText 0xb1, then colorClickableText 0xb2.
     */
    public static final int showTrimExpandedText = 0x7f0100b1;
    public static final int sidebuffer = 0x7f010076;
    public static final int spinnerDropDownItemStyle = 0x7f010058;
    public static final int spinnerMode = 0x7f010052;
    public static final int spinnerStyle = 0x7f010057;
    public static final int startValue = 0x7f01008f;
    public static final int style = 0x7f010087;
    public static final int subtitle = 0x7f010029;
    public static final int subtitleTextStyle = 0x7f01002b;
    public static final int suffix = 0x7f01008c;
    public static final int textAllCaps = 0x7f01006d;
    public static final int textAppearanceLargePopupMenu = 0x7f010014;
    public static final int textAppearanceListItem = 0x7f010023;
    public static final int textAppearanceListItemSmall = 0x7f010024;
    public static final int textAppearanceSearchResultSubtitle = 0x7f010067;
    public static final int textAppearanceSearchResultTitle = 0x7f010066;
    public static final int textAppearanceSmallPopupMenu = 0x7f010015;
    public static final int textColor = 0x7f010083;
    public static final int textColorSearchUrl = 0x7f010068;
    public static final int textIsDisplayable = 0x7f010086;
    public static final int textSize = 0x7f010084;
    public static final int themeColor = 0x7f010088;
    public static final int tickTextColor = 0x7f0100bf;
    public static final int timeInterval = 0x7f01008d;
    public static final int title = 0x7f010025;
    public static final int titleTextStyle = 0x7f01002a;
    public static final int totalTime = 0x7f0100c1;
    public static final int trimCollapsedText = 0x7f0100af;
    public static final int trimExpandedText = 0x7f0100ae;
    public static final int trimLength = 0x7f0100b0;
    public static final int type = 0x7f010093;
    /**
     * The umano entries are contiguous from umanoPanelHeight at 0xb3 to umanoScrollInterpolator at
     * 0xbe, and tickTextColor picks up at 0xbf.
     */
    public static final int umanoAnchorPoint = 0x7f0100bc;
    public static final int umanoClipPanel = 0x7f0100bb;
    public static final int umanoDragView = 0x7f0100b8;
    public static final int umanoFadeColor = 0x7f0100b6;
    public static final int umanoFlingVelocity = 0x7f0100b7;
    public static final int umanoInitialState = 0x7f0100bd;
    public static final int umanoOverlay = 0x7f0100ba;
    public static final int umanoPanelHeight = 0x7f0100b3;
    public static final int umanoParallaxOffset = 0x7f0100b5;
    public static final int umanoScrollInterpolator = 0x7f0100be;
    public static final int umanoScrollableView = 0x7f0100b9;
    public static final int umanoShadowHeight = 0x7f0100b4;
    public static final int unSelectedIndicatorColor = 0x7f0100a1;
    public static final int unSelectedIndicatorHeight = 0x7f0100a5;
    public static final int unSelectedIndicatorWidth = 0x7f0100a6;
    /**
     * windowActionBar holds entry 0, the lowest index, and the window attributes fill 0x00 to
     * 0x06. Within that run, windowFixedWidthMajor (3) comes before windowFixedHeightMinor (4),
     * again not in alphabetical order.
     */
    public static final int windowActionBar = 0x7f010000;
    public static final int windowActionBarOverlay = 0x7f010001;
    public static final int windowFixedHeightMajor = 0x7f010006;
    public static final int windowFixedHeightMinor = 0x7f010004;
    public static final int windowFixedWidthMajor = 0x7f010003;
    public static final int windowFixedWidthMinor = 0x7f010005;
    public static final int windowSplitActionBar = 0x7f010002;
    /**
     * The ysf_siv attributes take 0x6e to 0x72, right after textAllCaps at 0x6d, and aspect
     * continues the numbering at 0x73.
     */
    public static final int ysf_siv_border_color = 0x7f01006f;
    public static final int ysf_siv_border_overlay = 0x7f010070;
    public static final int ysf_siv_border_width = 0x7f01006e;
    public static final int ysf_siv_fill_color = 0x7f010071;
    public static final int ysf_siv_shape = 0x7f010072;
}
