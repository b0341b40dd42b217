/*
 * Gives integer IDs for layout resources, which are passed to calls such as
 * Activity.setContentView or LayoutInflater.inflate to build a view tree from XML. Each value uses
 * type byte 0x0c, so activity_clear_anim = 0x7f0c001c has entry index 0x1c, which is 28.
 */
package com.android.best.trans;

public final class R$layout {
    public static final int activity_clear_anim = 0x7f0c001c;
    public static final int activity_index = 0x7f0c001d;
    public static final int activity_language = 0x7f0c001e;
    public static final int activity_ocr = 0x7f0c001f;
    public static final int activity_privacy = 0x7f0c0020;
    public static final int activity_result = 0x7f0c0021;
    public static final int activity_splash = 0x7f0c0022;
    public static final int activity_tabs = 0x7f0c0023;
    public static final int activity_trans_failed = 0x7f0c0024;
    public static final int activity_trans_result = 0x7f0c0025;
    public static final int activity_translate = 0x7f0c0026;
    public static final int activity_vpn = 0x7f0c0027;
    /**
     * item_tab is 0x7f0c0041, index 65. The values carry no meaning beyond identity, so code must
     * not compute one layout ID from another or rely on their order.
     */
    public static final int item_tab = 0x7f0c0041;
    public static final int item_web = 0x7f0c0042;
    public static final int layout_ad = 0x7f0c0043;
    public static final int layout_ad2 = 0x7f0c0044;
    public static final int layout_ad3 = 0x7f0c0045;
    public static final int layout_ad_big = 0x7f0c0046;
    public static final int layout_clear_dialog = 0x7f0c0047;
    public static final int layout_lang_item = 0x7f0c0048;
    public static final int layout_lang_select = 0x7f0c0049;
    public static final int layout_op = 0x7f0c004a;
    public static final int layout_permission_dialog = 0x7f0c004b;
    public static final int layout_setting_dialog = 0x7f0c004c;
    public static final int layout_text_input = 0x7f0c004d;
    public static final int layout_title_bar = 0x7f0c004e;
    public static final int layout_trans_loading_dialog = 0x7f0c004f;
    public static final int layout_translate_result = 0x7f0c0050;
    public static final int layout_vpn_guide_dialog = 0x7f0c0051;

    /**
     * The private constructor keeps the class from being instantiated by other code.
     */
    private R$layout() {
    }
}
