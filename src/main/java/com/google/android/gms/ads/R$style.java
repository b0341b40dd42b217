/*
 * Holds one theme style resource id as a constant; the private constructor prevents instances.
 */
package com.google.android.gms.ads;

public final class R$style {

    public static final int Theme_IAPTheme = 2131886632;

    private R$style() {
    }
}
