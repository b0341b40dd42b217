/*
 * Maps each color resource name to the integer ID assigned by the Android resource system. Code
 * passes these IDs to lookups such as Context.getColor to get the actual color value.
 */
package com.android.best.trans;

public final class R$color {
    public static final int accent = 0x7f060019;
    public static final int accent2 = 0x7f06001a;
    public static final int black = 0x7f060023;
    public static final int green = 0x7f06007f;
    public static final int purple_200 = 0x7f060262;
    public static final int purple_500 = 0x7f060263;
    public static final int purple_700 = 0x7f060264;
    public static final int teal_200 = 0x7f060272;
    public static final int teal_700 = 0x7f060273;
    public static final int white = 0x7f060279;

    private R$color() {
    }
}
