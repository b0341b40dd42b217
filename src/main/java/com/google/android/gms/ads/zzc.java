/*
 * Scrambles an object's hash code by multiplying, rotating left 15 bits and multiplying again;
 * null counts as 0.
 */
package com.google.android.gms.ads;

public final class zzc {
    public static int zza(Object object) {
        int hashCode = object == null ? 0 : object.hashCode();
        int rotateLeft = Integer.rotateLeft(hashCode * (-862048943), 15);
        return rotateLeft * 461845907;
    }
}
