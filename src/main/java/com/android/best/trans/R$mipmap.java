/*
 * Holds IDs for mipmap resources, image assets the platform can supply at several screen
 * densities. A single ID resolves at lookup time to the variant that best matches the device
 * density, which is why no density suffix appears in these names. The type byte is 0x0e.
 */
package com.android.best.trans;

public final class R$mipmap {
    /**
     * bg_ocr_fail = 0x7f0e0001 has entry index 1, the first in this table. Each following name
     * takes the next index, up to img_trans_failed at 0x0037, index 55, giving 55 consecutive
     * entries.
     */
    public static final int bg_ocr_fail = 0x7f0e0001;
    public static final int bg_text_fail = 0x7f0e0002;
    public static final int bg_vpn_fail = 0x7f0e0003;
    /**
     * Looking up an ID that is not in the packaged resource table makes Resources throw
     * Resources.NotFoundException. These values must therefore come from the same build as the
     * app's resources.
     */
    public static final int ic_ad_big = 0x7f0e0004;
    public static final int ic_ad_home = 0x7f0e0005;
    public static final int ic_ad_mark = 0x7f0e0006;
    public static final int ic_ad_placement = 0x7f0e0007;
    public static final int ic_add_web = 0x7f0e0008;
    public static final int ic_amazon = 0x7f0e0009;
    public static final int ic_arrow_left = 0x7f0e000a;
    public static final int ic_arrow_left_white = 0x7f0e000b;
    public static final int ic_arrow_right = 0x7f0e000c;
    public static final int ic_arrow_right_white = 0x7f0e000d;
    public static final int ic_capture = 0x7f0e000e;
    public static final int ic_clear = 0x7f0e000f;
    public static final int ic_clear_blue = 0x7f0e0010;
    public static final int ic_clear_red = 0x7f0e0011;
    public static final int ic_clear_search = 0x7f0e0012;
    public static final int ic_close_tab = 0x7f0e0013;
    public static final int ic_connected = 0x7f0e0014;
    public static final int ic_connecting = 0x7f0e0015;
    public static final int ic_copy = 0x7f0e0016;
    public static final int ic_disconnected = 0x7f0e0017;
    public static final int ic_disconnecting = 0x7f0e0018;
    public static final int ic_facebook = 0x7f0e0019;
    public static final int ic_google = 0x7f0e001a;
    public static final int ic_guide_ocr_arrow = 0x7f0e001b;
    public static final int ic_instagram = 0x7f0e001c;
    /**
     * ic_launcher is 0x1d, which is 29, and ic_launcher_round is 0x1f, which is 31. Each is a
     * separate entry with its own ID, and ic_launcher_foreground sits between them at 0x1e.
     */
    public static final int ic_launcher = 0x7f0e001d;
    public static final int ic_launcher_foreground = 0x7f0e001e;
    public static final int ic_launcher_round = 0x7f0e001f;
    public static final int ic_new = 0x7f0e0020;
    public static final int ic_ocr = 0x7f0e0021;
    public static final int ic_ocr_fail = 0x7f0e0022;
    public static final int ic_rate = 0x7f0e0023;
    public static final int ic_result_green = 0x7f0e0024;
    public static final int ic_result_red = 0x7f0e0025;
    public static final int ic_search = 0x7f0e0026;
    public static final int ic_setting = 0x7f0e0027;
    public static final int ic_share = 0x7f0e0028;
    public static final int ic_tab = 0x7f0e0029;
    public static final int ic_text_fail = 0x7f0e002a;
    public static final int ic_tiktok = 0x7f0e002b;
    public static final int ic_translator = 0x7f0e002c;
    public static final int ic_twitter = 0x7f0e002d;
    public static final int ic_vpn = 0x7f0e002e;
    public static final int ic_vpn_bg = 0x7f0e002f;
    public static final int ic_vpn_fail = 0x7f0e0030;
    public static final int ic_vpn_green = 0x7f0e0031;
    public static final int ic_vpn_red = 0x7f0e0032;
    public static final int ic_yahoo = 0x7f0e0033;
    public static final int ic_youtube = 0x7f0e0034;
    public static final int img_default_web = 0x7f0e0035;
    public static final int img_guide = 0x7f0e0036;
    public static final int img_trans_failed = 0x7f0e0037;

    /**
     * The private constructor stops other code from creating instances of this constant holder.
     */
    private R$mipmap() {
    }
}
