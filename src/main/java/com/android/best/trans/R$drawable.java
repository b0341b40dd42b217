/*
 * Holds integer IDs for drawable resources, which callers pass to calls such as
 * ContextCompat.getDrawable or setImageResource instead of naming files. Each ID packs three
 * fields. The top byte is the package, 0x7f for the app itself, the next byte is the resource
 * type, and the low 16 bits are the entry index.
 */
package com.android.best.trans;

public final class R$drawable {
    /**
     * In bg_et_web = 0x7f08005f the type byte is 0x08, shared by every drawable here, and the
     * entry is 0x005f, so it is index 95 in the drawable table.
     */
    public static final int bg_et_web = 0x7f08005f;
    public static final int bg_pb_clear = 0x7f080060;
    public static final int bg_pb_web = 0x7f080061;
    public static final int bg_tab_icon = 0x7f080062;
    public static final int ic_ad_placement2 = 0x7f08009c;
    public static final int ic_arrow_down = 0x7f08009d;
    public static final int ic_arrow_right = 0x7f08009f;
    public static final int ic_back = 0x7f0800a0;
    public static final int ic_bg = 0x7f0800a1;
    public static final int ic_camera_back = 0x7f0800a2;
    public static final int ic_close = 0x7f0800a4;
    public static final int ic_connect_icon = 0x7f0800a5;
    public static final int ic_dialog_close = 0x7f0800a6;
    public static final int ic_disconnect_icon = 0x7f0800a7;
    public static final int ic_disconnecting_icon = 0x7f0800a8;
    public static final int ic_launcher_background = 0x7f0800ab;
    public static final int ic_loading = 0x7f0800ac;
    public static final int ic_logo = 0x7f0800ad;
    public static final int ic_select = 0x7f0800b5;
    public static final int ic_selected = 0x7f0800b6;
    public static final int launch_screen = 0x7f0800b8;
    public static final int progress_style = 0x7f0800ec;
    public static final int ripple_ad_call_bg = 0x7f0800ed;
    public static final int ripple_ad_call_bg2 = 0x7f0800ee;
    public static final int ripple_dialog_positive_bg = 0x7f0800ef;
    public static final int ripple_lang_item_bg = 0x7f0800f0;
    public static final int ripple_translate_bg = 0x7f0800f1;
    public static final int shape_ad_bg = 0x7f0800f2;
    public static final int shape_ad_tag = 0x7f0800f3;
    public static final int shape_ad_tag2 = 0x7f0800f4;
    public static final int shape_btn_guide = 0x7f0800f5;
    public static final int shape_clear_cancel = 0x7f0800f6;
    public static final int shape_clear_confirm = 0x7f0800f7;
    public static final int shape_dialog_bg = 0x7f0800f8;
    public static final int shape_input_bg = 0x7f0800f9;
    public static final int shape_lang_select_bg = 0x7f0800fa;
    public static final int shape_line_clear = 0x7f0800fb;
    public static final int shape_op_bg = 0x7f0800fc;
    public static final int shape_privacy_tv = 0x7f0800fd;
    public static final int shape_skip_gray = 0x7f0800fe;
    public static final int shape_skip_white = 0x7f0800ff;
    public static final int shape_trans_loading_bg = 0x7f080100;
    public static final int shape_trans_result = 0x7f080101;
    /**
     * At 0x0102, which is index 258, the entry index has run past 0xff into the upper half of the
     * 16-bit field, and the type byte 0x08 is left unchanged.
     */
    public static final int shape_translate_result_bg = 0x7f080102;

    /**
     * The private constructor keeps the class a pure holder of constants, so other code cannot
     * create instances of it.
     */
    private R$drawable() {
    }
}
