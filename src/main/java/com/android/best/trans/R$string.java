/*
 * Maps string resource names to IDs that callers turn into text with getString or pass to setText.
 * The platform picks the translation that matches the device locale at lookup time. The type byte
 * is 0x11, so all_lang_tag = 0x7f110032 is entry 0x32, which is index 50.
 */
package com.android.best.trans;

public final class R$string {
    public static final int all_lang_tag = 0x7f110032;
    public static final int app_name = 0x7f110034;
    public static final int auto = 0x7f110036;
    public static final int cancel = 0x7f11003d;
    /**
     * Like every entry here, this ID only locates a string. The text itself lives in the packaged
     * resources and is not held in this class.
     */
    public static final int com_crashlytics_android_build_id = 0x7f110044;
    public static final int connect_fail = 0x7f11006f;
    public static final int connected = 0x7f110070;
    public static final int connecting = 0x7f110071;
    public static final int copy = 0x7f110078;
    public static final int copy_success = 0x7f110079;
    public static final int default_web_client_id = 0x7f11007b;
    public static final int disconnected = 0x7f110080;
    public static final int disconnecting = 0x7f110081;
    public static final int empty_input = 0x7f110085;
    public static final int facebook_app_id = 0x7f11008c;
    public static final int facebook_client_token = 0x7f11008d;
    public static final int gcm_defaultSenderId = 0x7f110091;
    public static final int google_api_key = 0x7f110092;
    public static final int google_app_id = 0x7f110093;
    public static final int google_crash_reporting_api_key = 0x7f110094;
    public static final int google_storage_bucket = 0x7f110095;
    public static final int guide_text = 0x7f110096;
    public static final int guide_title = 0x7f110097;
    public static final int input_hint = 0x7f11009a;
    public static final int language = 0x7f11009e;
    public static final int no_net = 0x7f1100f7;
    public static final int no_net_for_vpn = 0x7f1100f8;
    public static final int ok = 0x7f110103;
    public static final int per_text = 0x7f11010b;
    public static final int per_title = 0x7f11010c;
    public static final int project_id = 0x7f11011f;
    public static final int remake = 0x7f110127;
    public static final int result_connected = 0x7f11012a;
    public static final int result_disconnected = 0x7f11012b;
    public static final int setting = 0x7f110147;
    public static final int smart = 0x7f11014d;
    public static final int translate = 0x7f11015a;
    public static final int translate_fail = 0x7f11015b;
    /**
     * translate, translate_fail and translating take the consecutive indices 0x15a, 0x15b and
     * 0x15c, which are 346, 347 and 348.
     */
    public static final int translating = 0x7f11015c;
    public static final int vpn = 0x7f110164;

    /**
     * The private constructor stops other code from creating instances of this constant holder.
     */
    private R$string() {
    }
}
