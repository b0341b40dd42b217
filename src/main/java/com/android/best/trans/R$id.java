/*
 * Lists integer view IDs, the values that layout XML assigns with @+id and that code passes to
 * findViewById to locate a widget. One ID value serves every layout that declares that name, so a
 * lookup finds the widget only inside the view tree it is run on. Every value has package byte
 * 0x7f and type byte 0x09, which leaves the low 16 bits as the entry index.
 */
package com.android.best.trans;

/**
 * These fields are static final ints set to constant expressions, so javac copies each value into
 * every class that reads it. A class compiled against an older table keeps the older number until
 * it is rebuilt.
 */
public final class R$id {
    /**
     * ad_body = 0x7f090047 decodes as package 0x7f, type 0x09 and entry 0x0047, which is index 71.
     * The entries below keep rising along with the names.
     */
    public static final int ad_body = 0x7f090047;
    public static final int ad_call = 0x7f090048;
    public static final int ad_headline = 0x7f090049;
    public static final int ad_icon = 0x7f09004a;
    public static final int ad_media = 0x7f09004b;
    public static final int ad_root = 0x7f09004c;
    public static final int ad_tag = 0x7f09004d;
    public static final int add_web = 0x7f09004f;
    public static final int back = 0x7f090063;
    public static final int bg_anim = 0x7f090069;
    public static final int bg_result = 0x7f09006a;
    public static final int body_ctr = 0x7f09006c;
    public static final int body_ocr = 0x7f09006d;
    public static final int body_origin = 0x7f09006e;
    public static final int body_target = 0x7f09006f;
    public static final int body_text = 0x7f090070;
    public static final int body_vpn = 0x7f090071;
    public static final int bottom_view = 0x7f090073;
    public static final int btn_again = 0x7f09007e;
    public static final int btn_cancel = 0x7f09007f;
    public static final int btn_confirm = 0x7f090080;
    public static final int btn_copy = 0x7f090081;
    public static final int btn_new = 0x7f090082;
    public static final int btn_ocr = 0x7f090083;
    public static final int btn_open = 0x7f090084;
    public static final int btn_rate = 0x7f090085;
    public static final int btn_share = 0x7f090086;
    public static final int btn_text = 0x7f090087;
    public static final int btn_vpn = 0x7f090088;
    public static final int clear = 0x7f09009f;
    /**
     * This content ID is defined by the app and differs from the framework's android.R.id.content,
     * whose package byte is 0x01. A findViewById call with one ID will not match a view tagged
     * with the other.
     */
    public static final int content = 0x7f0900b6;
    public static final int et_web = 0x7f0900eb;
    public static final int fail_top = 0x7f0900f0;
    public static final int forward = 0x7f090100;
    public static final int group_ocr = 0x7f090109;
    public static final int group_text = 0x7f09010a;
    public static final int guide_arrow = 0x7f09010d;
    public static final int guide_bg = 0x7f09010e;
    public static final int guide_capture = 0x7f09010f;
    public static final int guide_close = 0x7f090110;
    public static final int guide_countdown = 0x7f090111;
    public static final int guide_group = 0x7f090112;
    public static final int guide_layout = 0x7f090113;
    public static final int guide_ok = 0x7f090114;
    public static final int guide_text = 0x7f090115;
    public static final int guide_title = 0x7f090116;
    public static final int guide_translate = 0x7f090117;
    public static final int guide_tv = 0x7f090118;
    public static final int headline_ctr = 0x7f09011b;
    public static final int ic = 0x7f090121;
    public static final int ic_blue = 0x7f090122;
    public static final int ic_ocr = 0x7f090123;
    public static final int ic_red = 0x7f090124;
    public static final int ic_search = 0x7f090125;
    public static final int ic_text = 0x7f090126;
    public static final int ic_vpn = 0x7f090127;
    public static final int icon = 0x7f090128;
    public static final int icon_ctr = 0x7f090129;
    public static final int in_clear = 0x7f090132;
    public static final int in_edit = 0x7f090133;
    public static final int in_translate = 0x7f090134;
    public static final int index_container = 0x7f090136;
    public static final int index_ocr = 0x7f090137;
    public static final int index_translator = 0x7f090138;
    public static final int index_vpn = 0x7f090139;
    public static final int item_lang = 0x7f090143;
    public static final int item_state = 0x7f090144;
    public static final int iv_close = 0x7f090146;
    public static final int iv_content = 0x7f090147;
    public static final int iv_failed = 0x7f090148;
    public static final int iv_guide = 0x7f090149;
    public static final int la_direc = 0x7f09014c;
    public static final int la_origin = 0x7f09014d;
    public static final int la_target = 0x7f09014e;
    public static final int lang_auto = 0x7f090150;
    public static final int lang_container = 0x7f090151;
    public static final int lang_recycler = 0x7f090152;
    public static final int lang_tag = 0x7f090153;
    public static final int lang_top = 0x7f090154;
    public static final int line = 0x7f09015f;
    public static final int loading_icon = 0x7f090165;
    public static final int loading_text = 0x7f090166;
    public static final int media_ctr = 0x7f09017e;
    public static final int name = 0x7f0901a2;
    public static final int name_ocr = 0x7f0901a3;
    public static final int name_text = 0x7f0901a4;
    public static final int name_vpn = 0x7f0901a5;
    public static final int ocr_back = 0x7f0901ba;
    public static final int ocr_capture = 0x7f0901bb;
    public static final int ocr_gray = 0x7f0901bc;
    public static final int ocr_image = 0x7f0901bd;
    public static final int ocr_lang = 0x7f0901be;
    public static final int ocr_op = 0x7f0901bf;
    public static final int ocr_preview = 0x7f0901c0;
    public static final int ocr_result = 0x7f0901c1;
    public static final int ocr_result_scroll = 0x7f0901c2;
    public static final int op_copy = 0x7f0901c6;
    public static final int op_gap = 0x7f0901c7;
    public static final int op_remake = 0x7f0901c8;
    public static final int pb_clear = 0x7f0901d7;
    public static final int pb_web = 0x7f0901d8;
    public static final int pre_cancel = 0x7f0901df;
    public static final int pre_close = 0x7f0901e0;
    public static final int pre_setting = 0x7f0901e1;
    public static final int pre_text = 0x7f0901e2;
    public static final int pre_title = 0x7f0901e3;
    public static final int privacy = 0x7f0901e4;
    public static final int privacy_top = 0x7f0901e5;
    public static final int re_origin = 0x7f0901eb;
    public static final int re_origin_text = 0x7f0901ec;
    public static final int re_target = 0x7f0901ed;
    public static final int re_target_text = 0x7f0901ee;
    public static final int result_container = 0x7f0901f1;
    public static final int result_img = 0x7f0901f2;
    public static final int result_ocr = 0x7f0901f3;
    public static final int result_server = 0x7f0901f4;
    public static final int result_text = 0x7f0901f5;
    public static final int result_top = 0x7f0901f6;
    public static final int result_translator = 0x7f0901f7;
    /**
     * rv_tab is entry 0x01ff, index 511, and rv_web below is 0x0200, index 512. The carry stays
     * inside the 16-bit entry field and leaves type byte 0x09 untouched.
     */
    public static final int rv_tab = 0x7f0901ff;
    public static final int rv_web = 0x7f090200;
    public static final int setting = 0x7f09021a;
    public static final int splash_progress = 0x7f09022e;
    public static final int tab_container = 0x7f090247;
    public static final int tabs = 0x7f090248;
    public static final int terms = 0x7f090256;
    public static final int title = 0x7f09026c;
    public static final int title_origin = 0x7f09026e;
    public static final int title_target = 0x7f09026f;
    public static final int top_view = 0x7f090274;
    public static final int trans_container = 0x7f090276;
    public static final int trans_fail_container = 0x7f090277;
    public static final int trans_input = 0x7f090278;
    public static final int trans_lang = 0x7f090279;
    public static final int trans_result = 0x7f09027a;
    public static final int trans_result_top = 0x7f09027b;
    public static final int trans_top = 0x7f09027c;
    public static final int tv_body = 0x7f090285;
    public static final int tv_progress = 0x7f090286;
    public static final int tv_skip = 0x7f090287;
    public static final int vpn_bg = 0x7f090296;
    public static final int vpn_btn = 0x7f090297;
    public static final int vpn_container = 0x7f090298;
    public static final int vpn_progress = 0x7f090299;
    public static final int vpn_server = 0x7f09029a;
    public static final int vpn_state = 0x7f09029b;
    public static final int vpn_status_icon = 0x7f09029c;
    public static final int vpn_top = 0x7f09029d;
    /**
     * web = 0x7f09029e, index 670, is the highest view ID here. Resource IDs are not guaranteed to
     * stay the same after the resources change, so code should refer to these fields rather than
     * copy the hex values.
     */
    public static final int web = 0x7f09029e;

    /**
     * The private constructor makes the class a constant holder only, so other code cannot create
     * instances of it.
     */
    private R$id() {
    }
}
