package com.dorrafen.superpayment;

/**
 * Style ids of type 0x09, entries 0x00 to 0x07 in alphabetical order with uppercase first. Apply
 * them through a theme or a layout style attribute.
 */
public final class R$style {
    public static int GridView_PhotoGallery=0x7f090000;
    public static int agreementBox=0x7f090001;
    public static int basebtn=0x7f090002;
        /**
         * commonbtn and graybtn follow basebtn in numeric order. These ids alone do not show
         * whether they inherit from it.
         */
        public static int commonbtn=0x7f090003;
        public static int graybtn=0x7f090004;
        public static int payCompleteDialog=0x7f090005;
        public static int selectBox=0x7f090006;
        public static int setDefault=0x7f090007;
}
