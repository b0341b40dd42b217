/*
 * Static helpers for sets and shared objects: a hash sum over a set, two ways of removing another
 * collection's elements from a set, a lookup of a zzll for fixed zzky options through a shared
 * zzlv, and a wait of at most five seconds for a zzajp from a zzfmo. For removal, zzb picks a
 * strategy from the collection's type and size and otherwise hands off to zzc. The static zzlv
 * field is the only shared state, and it is created on first use while the class lock is held.
 */
package com.google.mlkit.common.model;

import android.content.Context;

import com.google.android.gms.internal.ads.zzajp;
import com.google.android.gms.internal.ads.zzfmo;
import com.google.android.gms.internal.ads.zzfuc;
import com.google.android.gms.internal.mlkit_common.zzky;
import com.google.android.gms.internal.mlkit_common.zzll;
import com.google.android.gms.internal.mlkit_common.zzlv;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class zzb {
    public static zzlv zza$com$google$android$gms$internal$mlkit_common$zzlw;

    /**
     * Adds the hash codes of the elements and counts null as 0, so the result does not depend on
     * iteration order; e.g. {1, 2} gives 1 + 2 = 3. A large sum wraps around as int arithmetic
     * does.
     */
    public static int zza(Set<?> set) {
        int sum = 0;
        for (Object element : set) {
            sum += element != null ? element.hashCode() : 0;
        }
        return sum;
    }

    public static zzll zzb() {
        zzll logger;
        synchronized (zzb.class) {
            // Both required builder properties are always set here, so this check never fails.
            byte setProperties = (byte) (1 | 2);
            if (setProperties != 3) {
                StringBuilder missing = new StringBuilder();
                if ((setProperties & 1) == 0) {
                    missing.append(" enableFirelog");
                }
                if ((setProperties & 2) == 0) {
                    missing.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
            }
            // The options never change, so every call passes the same key to the shared zzlv's
            // get.
            zzky loggingOptions = new zzky("common", true, 1);
            synchronized (zzb.class) {
                // The zzlv is created while the class lock is held, so concurrent first calls make
                // only one instance; the nested lock on the same class is reentrant.
                if (zza$com$google$android$gms$internal$mlkit_common$zzlw == null) {
                    zza$com$google$android$gms$internal$mlkit_common$zzlw = new zzlv();
                }
                logger = (zzll) zza$com$google$android$gms$internal$mlkit_common$zzlw.get(loggingOptions);
            }
        }
        return logger;
    }

    /**
     * Removes each element the iterator yields and returns true if at least one remove changed the
     * set; an empty iterator returns false.
     */
    public static boolean zzc(Set<?> set, Iterator<?> iterator) {
        boolean removed = false;
        while (iterator.hasNext()) {
            removed |= set.remove(iterator.next());
        }
        return removed;
    }

    public static zzajp zza(Context context, String first, String second) {
        zzfmo request = new zzfmo(context, first, second);
        zzajp result = null;
        try {
            // Waits at most 5000 ms on zzd; after a timeout or an interrupt, result stays null and
            // the zzfmo.zza() default is returned.
            result = request.zzd.poll(5000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Falls back to the default value below.
        }
        return result == null ? zzfmo.zza() : result;
    }

    public static boolean zzb(Set<?> set, Collection<?> collection) {
        Objects.requireNonNull(collection);
        // A zzfuc is swapped for what its zza() returns before the type and size checks below.
        if (collection instanceof zzfuc) {
            collection = ((zzfuc) collection).zza();
        }
        // When the argument is a larger Set, the smaller receiver is walked and contains is used;
        // e.g. a 3-element set against a 1000-element set needs 3 lookups rather than 1000 remove
        // calls.
        if (collection instanceof Set && collection.size() > set.size()) {
            Iterator<?> iterator = set.iterator();
            boolean removed = false;
            while (iterator.hasNext()) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    removed = true;
                }
            }
            return removed;
        }
        // In every other case, each element of the collection is removed in turn through zzc.
        return zzc(set, collection.iterator());
    }
}
