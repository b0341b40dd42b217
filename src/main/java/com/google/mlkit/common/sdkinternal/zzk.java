/*
 * A ThreadFactory with two modes, chosen by $r8$classId: one wraps each runnable in a case-0 zzj,
 * which first stores a fresh ArrayDeque in MlKitThreadPool.zza, and hands it to another factory;
 * the other names each thread with a counter that starts at 1.
 */
package com.google.mlkit.common.sdkinternal;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class zzk implements ThreadFactory {
    // Selects which of the merged factories this instance acts as.
    public final int $r8$classId;
    public final Object zza;

    public zzk(ThreadFactory threadFactory) {
        this.$r8$classId = 0;
        this.zza = threadFactory;
    }

    public zzk() {
        this.$r8$classId = 1;
        this.zza = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        if (this.$r8$classId != 0) {
            // getAndIncrement gives each thread its own number even when threads are created at
            // once, e.g. the first two threads are named "AdWorker(NG) #1" and "AdWorker(NG) #2".
            int andIncrement = ((AtomicInteger) this.zza).getAndIncrement();
            StringBuilder sb = new StringBuilder(25);
            sb.append("AdWorker(NG) #");
            sb.append(andIncrement);
            return new Thread(runnable, sb.toString());
        }
        return ((ThreadFactory) this.zza).newThread(new zzj(runnable));
    }
}
