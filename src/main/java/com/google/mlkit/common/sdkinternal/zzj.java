/*
 * A Runnable that branches on $r8$classId to one of many small tasks, set by the constructor whose
 * parameter type matches, while the single zza field holds the target. Most cases cast zza and
 * make one call on it. A few do more: case 0 stores a fresh ArrayDeque in MlKitThreadPool.zza
 * before running the wrapped runnable, case 3 does a double-checked one-time setup, case 5 looks
 * up a method by reflection and then releases a latch, case 8 loops over a queue of reports, case
 * 25 clears stored app set ID values after they expire, and case 26 turns a stored referrer into
 * an event. Case 6 only breaks, and the default case takes the translate zzh target.
 */
package com.google.mlkit.common.sdkinternal;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.internal.ads.zzall;
import com.google.android.gms.internal.ads.zzalo;
import com.google.android.gms.internal.ads.zzalx;
import com.google.android.gms.internal.ads.zzams;
import com.google.android.gms.internal.ads.zzamz;
import com.google.android.gms.internal.ads.zzanz;
import com.google.android.gms.internal.ads.zzbag;
import com.google.android.gms.internal.ads.zzbgo;
import com.google.android.gms.internal.ads.zzblj;
import com.google.android.gms.internal.ads.zzblo;
import com.google.android.gms.internal.ads.zzbly;
import com.google.android.gms.internal.ads.zzbtm;
import com.google.android.gms.internal.ads.zzcis;
import com.google.android.gms.internal.ads.zzckv;
import com.google.android.gms.internal.ads.zzcop;
import com.google.android.gms.internal.ads.zzcwu;
import com.google.android.gms.internal.ads.zzcwz;
import com.google.android.gms.internal.ads.zzcxf;
import com.google.android.gms.internal.ads.zzdbj;
import com.google.android.gms.internal.ads.zzdqk;
import com.google.android.gms.internal.ads.zzdxb;
import com.google.android.gms.internal.ads.zzedp;
import com.google.android.gms.internal.ads.zzedx;
import com.google.android.gms.internal.ads.zzept;
import com.google.android.gms.internal.ads.zzeyj;
import com.google.android.gms.internal.ads.zzezr;
import com.google.android.gms.internal.ads.zzezx;
import com.google.android.gms.internal.ads.zzfbp;
import com.google.android.gms.internal.ads.zzfoj;
import com.google.android.gms.internal.ads.zzju;
import com.google.android.gms.internal.ads.zzpe;
import com.google.android.gms.internal.ads.zzqz;
import com.google.android.gms.internal.ads.zzrm;
import com.google.android.gms.internal.ads.zzua;
import com.google.android.gms.internal.ads.zzwt;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzia;
import com.google.android.gms.measurement.internal.zzio;
import com.google.android.gms.measurement.internal.zzjn;
import com.google.android.gms.measurement.internal.zzjo;
import com.google.firebase.auth.GetTokenResult;

import java.io.UnsupportedEncodingException;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class zzj implements Runnable {
    // Selects which of the merged tasks this instance runs.
    public final int $r8$classId;
    /**
     * The runtime type of zza must match $r8$classId, because run casts it to the type that
     * constructor took; a mismatch would throw ClassCastException.
     */
    public final Object zza;

    public zzj(Runnable runnable) {
        this.$r8$classId = 0;
        this.zza = runnable;
    }

    public zzj(com.google.android.gms.ads.internal.util.zzb target) {
        this.$r8$classId = 1;
        this.zza = target;
    }

    public zzj(zabq target) {
        this.$r8$classId = 2;
        this.zza = target;
    }

    public zzj(zzalo target) {
        this.$r8$classId = 3;
        this.zza = target;
    }

    public zzj(zzamz target) {
        this.$r8$classId = 4;
        this.zza = target;
    }

    public zzj(zzanz target) {
        this.$r8$classId = 5;
        this.zza = target;
    }

    public zzj(zzbag target) {
        this.$r8$classId = 7;
        this.zza = target;
    }

    public zzj(zzblo target) {
        this.$r8$classId = 8;
        this.zza = target;
    }

    public zzj(zzbtm target) {
        this.$r8$classId = 9;
        this.zza = target;
    }

    public zzj(zzckv target) {
        this.$r8$classId = 10;
        this.zza = target;
    }

    public zzj(zzcop target) {
        this.$r8$classId = 14;
        this.zza = target;
    }

    public zzj(zzcwu target) {
        this.$r8$classId = 11;
        this.zza = target;
    }

    public zzj(zzcwz target) {
        this.$r8$classId = 12;
        this.zza = target;
    }

    public zzj(zzdbj target) {
        this.$r8$classId = 13;
        this.zza = target;
    }

    public zzj(zzdqk target) {
        this.$r8$classId = 15;
        this.zza = target;
    }

    public zzj(zzdxb target) {
        this.$r8$classId = 16;
        this.zza = target;
    }

    public zzj(zzedp target) {
        this.$r8$classId = 17;
        this.zza = target;
    }

    public zzj(zzedx target) {
        this.$r8$classId = 18;
        this.zza = target;
    }

    public zzj(zzept target) {
        this.$r8$classId = 19;
        this.zza = target;
    }

    public zzj(zzeyj target) {
        this.$r8$classId = 20;
        this.zza = target;
    }

    public zzj(zzezr target) {
        this.$r8$classId = 21;
        this.zza = target;
    }

    public zzj(zzezx target) {
        this.$r8$classId = 22;
        this.zza = target;
    }

    public zzj(zzfbp target) {
        this.$r8$classId = 23;
        this.zza = target;
    }

    /**
     * The id set here reaches case 6, which only breaks, so running such an instance performs no
     * action.
     */
    public zzj(zzju target) {
        this.$r8$classId = 6;
        this.zza = target;
    }

    public zzj(zzua target) {
        this.$r8$classId = 24;
        this.zza = target;
    }

    public zzj(com.google.android.gms.internal.appset.zzl target) {
        this.$r8$classId = 25;
        this.zza = target;
    }

    public zzj(zzia target) {
        this.$r8$classId = 26;
        this.zza = target;
    }

    public zzj(zzio target) {
        this.$r8$classId = 27;
        this.zza = target;
    }

    public zzj(zzjn target) {
        this.$r8$classId = 28;
        this.zza = target;
    }

    public zzj(com.google.mlkit.nl.translate.internal.zzh target) {
        this.$r8$classId = 29;
        this.zza = target;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0: {
                Runnable runnable = (Runnable) this.zza;
                // Puts a new empty ArrayDeque in MlKitThreadPool.zza before the runnable starts,
                // so the task does not see a deque left there by an earlier task.
                MlKitThreadPool.zza.set(new ArrayDeque<>());
                runnable.run();
                return;
            }
            case 1: {
                com.google.android.gms.ads.internal.util.zzb task = (com.google.android.gms.ads.internal.util.zzb) this.zza;
                // A null target fails here with NullPointerException before zza() is called.
                Objects.requireNonNull(task);
                task.zza();
                return;
            }
            case 2:
                ((zabq) this.zza).zaG();
                return;
            case 3:
                // Double-checked: the test without the lock skips locking once zzb is set, and the
                // test inside the lock stops two threads from both doing the setup.
                if (((zzalo) this.zza).zzb == null) {
                    synchronized (zzalo.zzc) {
                        if (((zzalo) this.zza).zzb == null) {
                            boolean enabled;
                            try {
                                // The flag comes from zzblj.zzbL; if zze() throws
                                // IllegalStateException, the flag counts as disabled and setup is
                                // skipped.
                                enabled = ((Boolean) zzblj.zzbL.zze()).booleanValue();
                            } catch (IllegalStateException e) {
                                enabled = false;
                            }
                            boolean initialized = false;
                            if (enabled) {
                                try {
                                    // Any Throwable here, errors included, is caught, so zzb is
                                    // still set, as false, and zzc is still opened below.
                                    zzalo.zza = zzfoj.zzb(((zzalo) this.zza).zze.zza, "ADSHIELD", null);
                                    initialized = true;
                                } catch (Throwable e) {
                                    // Initialization failure leaves the flag false.
                                }
                            }
                            ((zzalo) this.zza).zzb = initialized;
                            // Opens zzalo.zzc only after zzb holds the outcome, true or false, and
                            // only in the thread that did the setup inside the lock.
                            zzalo.zzc.open();
                        }
                    }
                }
                return;
            case 4: {
                zzamz task = (zzamz) this.zza;
                task.zzf();
                return;
            }
            case 5: {
                zzanz resolver = (zzanz) this.zza;
                try {
                    zzams loader = resolver.zzb;
                    // The class name and the method name are each passed through resolver.zzc with
                    // loader.zzh before lookup; any exception listed in the catch leaves zze
                    // unset.
                    Class<?> resolvedClass = loader.zzf.loadClass(resolver.zzc(loader.zzh, resolver.zzc));
                    if (resolvedClass != null) {
                        // getMethod finds only public methods, with the parameter types given by
                        // resolver.zzf; a null class skips the lookup.
                        resolver.zze = resolvedClass.getMethod(resolver.zzc(resolver.zzb.zzh, resolver.zzd), resolver.zzf);
                    }
                } catch (zzalx | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException
                        | NullPointerException e) {
                    // The method stays unresolved; waiters are released below.
                } finally {
                    // Counting down in finally releases anything waiting on zzg even when
                    // resolution fails, including with an exception not listed in the catch.
                    resolver.zzg.countDown();
                }
                return;
            }
            // Breaks without doing anything, which has the same effect as returning.
            case 6:
                break;
            case 7:
                zzbag.zzh((zzbag) this.zza);
                break;
            case 8: {
                zzblo reporter = (zzblo) this.zza;
                // Keeps taking reports until an InterruptedException from take() or zza() logs a
                // message and returns; no other exit exists.
                while (true) {
                    zzbly report;
                    GetTokenResult result;
                    try {
                        report = reporter.zza.take();
                        result = report.zza();
                    } catch (InterruptedException e) {
                        com.google.android.gms.ads.internal.util.zze.zzk("CsiReporter:reporter interrupted", e);
                        return;
                    }
                    // A result whose zza is null or empty is skipped, and the loop moves on to the
                    // next report.
                    if (!TextUtils.isEmpty((String) result.zza)) {
                        LinkedHashMap<String, String> commonParams = reporter.zzb;
                        Map<String, String> reportParams;
                        // Calls zzt.zza.zzh.zzf() and reads report.zzb while holding report.zzc,
                        // so both happen under the report's lock.
                        synchronized (report.zzc) {
                            zzt.zza.zzh.zzf();
                            reportParams = report.zzb;
                        }
                        // Combines the shared zzb parameters with this report's parameters through
                        // reporter.zzb and sends them with the result through zzg.
                        reporter.zzg(reporter.zzb(commonParams, reportParams), result);
                    }
                }
            }
            case 9: {
                zzbtm client = (zzbtm) this.zza;
                // A null zza means there is nothing to disconnect; otherwise, after disconnecting,
                // Binder.flushPendingCommands pushes any binder commands still queued on this
                // thread.
                if (client.zza != null) {
                    client.zza.disconnect();
                    Binder.flushPendingCommands();
                }
                return;
            }
            case 10: {
                zzckv player = (zzckv) this.zza;
                String[] noArgs = new String[0];
                int classInit = zzckv.$r8$clinit;
                // Sends the surfaceDestroyed name with an empty argument array.
                player.zzI("surfaceDestroyed", noArgs);
                return;
            }
            case 11:
                ((zzcwu) this.zza).zzs();
                return;
            case 12: {
                zzcxf state = ((zzcwz) this.zza).zza.zzd;
                // zzk() and setting zzi happen together under the state object's lock, so no other
                // holder of that lock sees one without the other.
                synchronized (state) {
                    state.zzk();
                    state.zzi = true;
                }
                return;
            }
            case 13:
                ((zzdbj) this.zza).zzd = false;
                return;
            case 14:
                ((zzcop) this.zza).destroy();
                return;
            case 15:
                ((zzdqk) this.zza).zzo();
                return;
            case 16: {
                zzdxb task = (zzdxb) this.zza;
                // Does no work on this thread; it wraps the task in a zzall and gives it to the
                // task's own zzc executor.
                task.zzc.execute(new zzall(task));
                return;
            }
            case 17:
                ((zzedp) this.zza).zza();
                return;
            case 18:
                ((zzedx) this.zza).zza();
                return;
            case 19:
                ((zzept) this.zza).zzd.zzd.zzb.zzn();
                return;
            case 20: {
                zzeyj loader = (zzeyj) this.zza;
                Objects.requireNonNull(loader);
                zzcis util = zzbgo.zza.zzb;
                // If zzcis.zzp() is true, zzq(5) runs here on this thread; otherwise the loader is
                // wrapped in a zzall and run on the executor from zzb.zzC().
                if (zzcis.zzp()) {
                    loader.zzq(5);
                } else {
                    loader.zzb.zzC().execute(new zzall(loader));
                }
                return;
            }
            case 21:
                ((zzezr) this.zza).zzp(5);
                return;
            case 22:
                ((zzezx) this.zza).zzd.zza(zzwt.zzd(6, null, null));
                return;
            case 23:
                ((zzfbp) this.zza).zzd.zzd.zzn();
                return;
            case 24: {
                zzqz source = (zzqz) this.zza;
                zzrm[] queues = source.zzs;
                // Each queue gets zzp(true); zzD and zzh are cleared together, but only for queues
                // whose zzD is set.
                for (zzrm queue : queues) {
                    queue.zzp(true);
                    if (queue.zzD != null) {
                        queue.zzD = null;
                        queue.zzh = null;
                    }
                }
                zzpe holder = source.zzl;
                if (holder.zzb != null) {
                    holder.zzb = null;
                }
                // zzc is cleared every time, while zzb is cleared only when it is set.
                holder.zzc = null;
                return;
            }
            case 25: {
                com.google.android.gms.internal.appset.zzl store = (com.google.android.gms.internal.appset.zzl) this.zza;
                // A zza() of -1 means no expiry is recorded and nothing is removed; otherwise both
                // keys are removed once the current time is past the expiry, e.g. an expiry of
                // 1000 and a current time of 1001 clears them.
                long expiry = store.zza();
                if (expiry != -1L && System.currentTimeMillis() > expiry) {
                    Context context = store.zzb;
                    // commit() writes at once and returns false on failure; a failure is only
                    // logged, and the second key is still removed.
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        // The package name is appended only when it is not empty; otherwise the
                        // message is logged without it.
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                return;
            }
            case 26: {
                com.google.android.gms.measurement.internal.zzr referrer = ((zzia) this.zza).zzb;
                referrer.zza.zzaz().zzg();
                // Nothing happens unless zzd() is true; then zze() chooses between a fixed _cmpx
                // event and replaying the stored referrer as _cmp.
                if (referrer.zzd()) {
                    if (referrer.zze()) {
                        referrer.zza.zzm().zzp.zzb(null);
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "(not set)");
                        bundle.putString("medium", "(not set)");
                        bundle.putString("_cis", "intent");
                        bundle.putLong("_cc", 1L);
                        // Emits _cmpx under origin auto with "(not set)" source and medium and _cc
                        // of 1, after clearing the stored referrer.
                        referrer.zza.zzq().zzG("auto", "_cmpx", bundle);
                    } else {
                        String cachedReferrer = referrer.zza.zzm().zzp.zza();
                        if (TextUtils.isEmpty(cachedReferrer)) {
                            referrer.zza.zzay().zze.zza("Cache still valid but referrer not found");
                        } else {
                            // Rounds the stored time down to a whole hour and subtracts one hour,
                            // e.g. 7,250,000 ms gives (2 - 1) * 3,600,000 = 3,600,000.
                            long clickTime = (referrer.zza.zzm().zzq.zza() / 3600000L - 1L) * 3600000L;
                            Uri uri = Uri.parse(cachedReferrer);
                            Bundle bundle = new Bundle();
                            String path = uri.getPath();
                            Pair<String, Bundle> pair = new Pair<>(path, bundle);
                            // Each query parameter name becomes a string entry; when a name
                            // repeats, getQueryParameter gives only its first value.
                            for (String name : uri.getQueryParameterNames()) {
                                bundle.putString(name, uri.getQueryParameter(name));
                            }
                            pair.second.putLong("_cc", clickTime);
                            // The URI path becomes the event origin, and "app" is used when the
                            // path is null.
                            String origin = pair.first == null ? "app" : pair.first;
                            referrer.zza.zzq().zzG(origin, "_cmp", pair.second);
                        }
                        // Clears the stored referrer whether or not one was found, so the same
                        // referrer is not replayed later.
                        referrer.zza.zzm().zzp.zzb(null);
                    }
                    // Resets the stored time to 0 after either branch, but only when zzd() was
                    // true.
                    referrer.zza.zzm().zzq.zzb(0L);
                }
                return;
            }
            case 27:
                ((zzio) this.zza).zzh = null;
                return;
            case 28: {
                zzjo connection = ((zzjn) this.zza).zza;
                Context context = ((zzfv) connection.zzs).zze;
                Objects.requireNonNull(connection.zzs);
                // Gives zzo a ComponentName for the named service class, built from the context
                // held by connection.zzs.
                zzjo.zzo(connection, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            // Ids that no case above matches end up here; among the constructors, only the one
            // taking the translate zzh sets such an id, 29.
            default:
                ((com.google.mlkit.nl.translate.internal.zzh) this.zza).zzg();
                return;
        }
    }
}
