/*
 * Holds style resource IDs, type byte 0x12, which are used to apply themes.
 */
package com.android.best.trans;

public final class R$style {
    public static final int LaunchPage = 0x7f120115;
    public static final int Theme_BestTranslator = 0x7f120221;

    private R$style() {
    }
}
