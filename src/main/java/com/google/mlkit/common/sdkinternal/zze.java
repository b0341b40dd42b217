/*
 * A Runnable that carries one of four tasks, chosen by $r8$classId from the constructor used, with
 * the four generic fields holding that task's arguments. Task 0 checks a close guard: if zza reads
 * false, it logs an error naming zzb, builds a HANDLE_LEAKED event tagged with the zzhz whose zzd
 * equals the stored code, and passes it to zzh.INSTANCE, then runs the callback. Task 1 sends a
 * precacheComplete map to a zzcnf. Task 2 forwards to zzcow.zzQ with the count lowered by one.
 * Task 3 hands back an intent once zzjt.zzc accepts the start id.
 */
package com.google.mlkit.common.sdkinternal;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.internal.ads.zzbap;
import com.google.android.gms.internal.ads.zzcgf;
import com.google.android.gms.internal.ads.zzcnf;
import com.google.android.gms.internal.ads.zzcow;
import com.google.android.gms.internal.mlkit_common.zzhz;
import com.google.android.gms.internal.mlkit_common.zzic;
import com.google.android.gms.internal.mlkit_common.zzie;
import com.google.android.gms.internal.mlkit_common.zzll;
import com.google.android.gms.internal.mlkit_common.zzlo;
import com.google.android.gms.measurement.internal.zzel;
import com.google.android.gms.measurement.internal.zzjt;
import com.google.android.gms.measurement.internal.zzju;
import com.google.gson.FieldAttributes;

import java.util.HashMap;
import java.util.Locale;

public final class zze implements Runnable {
    // Selects which of the merged tasks this instance runs.
    public final int $r8$classId;
    /**
     * Which argument sits in zza, zzb, zzc and zzd differs from task to task; the constructors
     * define the slot for each one.
     */
    public final Object zzd;
    public final Object zza;
    public final Object zzc;
    public final int zzb;

    public zze(CloseGuard closeGuard, int code, zzll logger, Runnable onClose) {
        this.$r8$classId = 0;
        this.zza = closeGuard;
        this.zzb = code;
        this.zzc = logger;
        this.zzd = onClose;
    }

    public zze(zzcnf view, String src, String cachedSrc, int totalBytes) {
        this.$r8$classId = 1;
        this.zzd = view;
        this.zza = src;
        this.zzc = cachedSrc;
        this.zzb = totalBytes;
    }

    public zze(zzcow webView, View view, zzcgf client, int count) {
        this.$r8$classId = 2;
        this.zza = webView;
        this.zzc = view;
        this.zzd = client;
        this.zzb = count;
    }

    public zze(zzju service, int startId, zzel log, Intent intent) {
        this.$r8$classId = 3;
        this.zza = service;
        this.zzb = startId;
        this.zzc = log;
        this.zzd = intent;
    }

    @Override
    public final void run() {
        int classId = this.$r8$classId;
        if (classId == 0) {
            CloseGuard closeGuard = (CloseGuard) this.zza;
            int code = this.zzb;
            zzll logger = (zzll) this.zzc;
            Runnable onClose = (Runnable) this.zzd;
            // A false zza means the guarded object was not closed before this ran; if it is true,
            // no leak is reported and only the callback runs.
            if (!closeGuard.zza.get()) {
                Log.e("MlKitCloseGuard", String.format(Locale.ENGLISH, "%s has not been closed", closeGuard.zzb));
                zza event = new zza(1);
                FieldAttributes attributes = new FieldAttributes(9);
                // Starts from UNKNOWN and takes the first zzhz whose zzd equals code; e.g. a code
                // that no constant carries stays UNKNOWN.
                zzhz matched = zzhz.UNKNOWN;
                for (zzhz candidate : zzhz.values()) {
                    if (candidate.zzd == code) {
                        matched = candidate;
                        break;
                    }
                }
                attributes.field = matched;
                event.zzf = new zzic(attributes);
                zzlo entry = new zzlo(event, 0);
                zzie eventName = zzie.HANDLE_LEAKED;
                String name = logger.zzi();
                // Reading the field makes sure MLTaskExecutor is initialized.
                Object executorLock = MLTaskExecutor.zza;
                // The event, the HANDLE_LEAKED name and the logger's zzi() string travel together
                // in one zzbap given to zzh.INSTANCE.
                zzh.INSTANCE.execute(new zzbap(logger, entry, eventName, name));
            }
            // Runs outside the leak check, so the callback runs whether or not a leak was
            // reported.
            onClose.run();
        } else if (classId == 1) {
            HashMap<String, String> event = new HashMap<>();
            event.put("event", "precacheComplete");
            event.put("src", (String) this.zza);
            event.put("cachedSrc", (String) this.zzc);
            // The byte count goes into the map as a decimal string, e.g. 2048 becomes "2048".
            event.put("totalBytes", Integer.toString(this.zzb));
            zzcnf.zza((zzcnf) this.zzd, event);
        } else if (classId == 2) {
            ((zzcow) this.zza).zzQ((View) this.zzc, (zzcgf) this.zzd, this.zzb - 1);
        } else {
            zzju service = (zzju) this.zza;
            int startId = this.zzb;
            zzel log = (zzel) this.zzc;
            Intent intent = (Intent) this.zzd;
            // Only when zzc accepts this startId are the two messages logged and the intent passed
            // to zza; otherwise the task does nothing.
            if (((zzjt) service.zza).zzc(startId)) {
                log.zzl.zzb("Local AppMeasurementService processed last upload request. StartId", startId);
                service.zzk().zzl.zza("Completed wakeful intent.");
                ((zzjt) service.zza).zza(intent);
            }
        }
    }
}
