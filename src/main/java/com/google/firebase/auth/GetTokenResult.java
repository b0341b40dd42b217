/*
 * Holds two untyped slots, zza and zzb, whose meaning is fixed by the constructor that ran; each
 * constructor also records a numeric tag in $r8$classId. The interface methods zzb(Object),
 * zza(String), zza(Throwable), zza_3 and toString switch on that tag to choose how to cast the
 * slots and what work to do, so a method only makes sense on an instance built by the matching
 * constructor. Asynchronous results arrive through zzb(Object), and failures arrive through
 * zza(Throwable) or zza(String). The tag-12 instance acts as a builder: zzb(zzgqe) and zza(zzgqe)
 * append to two lists that zzc then passes to a new zzgqc.
 */
package com.google.firebase.auth;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Base64OutputStream;

import androidx.constraintlayout.core.Cache;
import androidx.emoji2.text.flatbuffer.Table;
import androidx.room.InvalidationTracker$$ExternalSyntheticOutline0;

import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzaeq;
import com.google.android.gms.internal.ads.zzaer;
import com.google.android.gms.internal.ads.zzaez;
import com.google.android.gms.internal.ads.zzamp;
import com.google.android.gms.internal.ads.zzbl;
import com.google.android.gms.internal.ads.zzbti;
import com.google.android.gms.internal.ads.zzbvs;
import com.google.android.gms.internal.ads.zzbvt;
import com.google.android.gms.internal.ads.zzcch;
import com.google.android.gms.internal.ads.zzchg;
import com.google.android.gms.internal.ads.zzcjv;
import com.google.android.gms.internal.ads.zzcnt;
import com.google.android.gms.internal.ads.zzcof;
import com.google.android.gms.internal.ads.zzcop;
import com.google.android.gms.internal.ads.zzcqg;
import com.google.android.gms.internal.ads.zzdbc;
import com.google.android.gms.internal.ads.zzdbd;
import com.google.android.gms.internal.ads.zzdbj;
import com.google.android.gms.internal.ads.zzdh;
import com.google.android.gms.internal.ads.zzdi;
import com.google.android.gms.internal.ads.zzel;
import com.google.android.gms.internal.ads.zzfc;
import com.google.android.gms.internal.ads.zzfd;
import com.google.android.gms.internal.ads.zzfdn;
import com.google.android.gms.internal.ads.zzfdq;
import com.google.android.gms.internal.ads.zzfgi;
import com.google.android.gms.internal.ads.zzfgj;
import com.google.android.gms.internal.ads.zzfk;
import com.google.android.gms.internal.ads.zzfwm;
import com.google.android.gms.internal.ads.zzfxa;
import com.google.android.gms.internal.ads.zzfy;
import com.google.android.gms.internal.ads.zzgqc;
import com.google.android.gms.internal.ads.zzgqe;
import com.google.android.gms.internal.ads.zzlc;
import com.google.android.gms.internal.ads.zzld;
import com.google.android.gms.internal.ads.zzmt;
import com.google.android.gms.internal.ads.zzsw;
import com.google.android.gms.internal.ads.zzws;
import com.google.android.gms.internal.ads.zzxh;
import com.google.android.gms.internal.ads.zzyx;
import com.google.android.gms.internal.firebase_auth_api.zzoa;
import com.google.android.gms.internal.firebase_auth_api.zztl;
import com.google.android.gms.internal.firebase_auth_api.zzuz;
import com.google.android.gms.internal.firebase_auth_api.zzxs;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzbf;
import com.google.android.gms.internal.mlkit_translate.zzbx;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbpp;
import com.google.android.gms.measurement.internal.zzfm;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.io.CloseableKt;

public class GetTokenResult implements CustomEventBannerListener, zzfwm, zzaeq, zzcjv, zzchg, zzdh, zzel, zzuz, zzbf {
    /**
     * Fixed at construction and read by every switch below; the casts of zza and zzb in each
     * branch hold only when this tag matches the constructor that set the slots.
     */
    public final int $r8$classId;
    /**
     * First slot; its type depends on the tag, for example a zzfc scratch buffer for tag 3, a
     * ByteArrayOutputStream for the int constructor, or a List for tag 12.
     */
    public Object zza;
    public Object zzb;

    public GetTokenResult(CustomEventAdapter customEventAdapter, MediationBannerListener mediationBannerListener) {
        this.$r8$classId = 1;
        this.zza = customEventAdapter;
        this.zzb = mediationBannerListener;
    }

    public GetTokenResult(zzaez reader) {
        this.$r8$classId = 3;
        this.zzb = reader;
        // Four-byte scratch buffer, allocated once here and reused by zza(zzfd) to hold each
        // 4-byte entry in turn.
        this.zza = new zzfc(new byte[4], 4, 0);
    }

    public GetTokenResult(zzbvt engineHolder, zzbvs engine) {
        this.$r8$classId = 6;
        this.zzb = engineHolder;
        this.zza = engine;
    }

    public GetTokenResult(zzcof component, zzdh provider) {
        this.$r8$classId = 8;
        this.zza = component;
        this.zzb = provider;
    }

    public GetTokenResult(zzdbj loader, zzfwm callback) {
        this.$r8$classId = 9;
        this.zzb = loader;
        this.zza = callback;
    }

    public GetTokenResult(zzfdn first, zzfdq second) {
        this.$r8$classId = 10;
        this.zza = first;
        this.zzb = second;
    }

    public GetTokenResult(zzfgj queue, zzfgi task) {
        this.$r8$classId = 11;
        this.zzb = queue;
        this.zza = task;
    }

    public GetTokenResult(zzlc state, zzbl payload) {
        this.$r8$classId = 13;
        this.zza = state;
        this.zzb = payload;
    }

    public GetTokenResult(zzlc state, zzfy value) {
        this.$r8$classId = 14;
        this.zza = state;
        this.zzb = value;
    }

    public GetTokenResult(zzlc state, String text) {
        this.$r8$classId = 15;
        this.zzb = state;
        this.zza = text;
    }

    public GetTokenResult(String first, String second) {
        this.$r8$classId = 5;
        this.zza = first;
        this.zzb = second;
    }

    public GetTokenResult(zzv signals, zzcch callback) {
        this.$r8$classId = 2;
        this.zzb = signals;
        this.zza = callback;
    }

    public GetTokenResult(com.google.android.gms.internal.firebase_auth_api.zzbf request, zzuz callback) {
        this.$r8$classId = 16;
        this.zzb = request;
        this.zza = callback;
    }

    /**
     * Every id except 21 gets a 4096-byte buffer wrapped by a Base64 stream using NO_WRAP and
     * URL_SAFE. With id 21 both fields stay null.
     */
    public GetTokenResult(int classId) {
        this.$r8$classId = classId;
        if (classId == 21) {
            return;
        }
        // zzb writes its encoded output into zza, so Base64 text builds up in zza; toString with
        // tag 4 closes both streams and reads it out.
        this.zza = new ByteArrayOutputStream(4096);
        this.zzb = new Base64OutputStream((ByteArrayOutputStream) this.zza, Base64.NO_WRAP | Base64.URL_SAFE);
    }

    public GetTokenResult(com.google.android.gms.internal.firebase_auth_api.zzz client, zztl listener) {
        this.$r8$classId = 17;
        this.zzb = client;
        this.zza = listener;
    }

    public GetTokenResult(String name, Map values) {
        this.$r8$classId = 0;
        this.zza = name;
        this.zzb = values;
    }

    public GetTokenResult(Context context, String text) {
        this.$r8$classId = 7;
        this.zzb = context;
        this.zza = text;
    }

    public GetTokenResult(Cache cache, String name) {
        this.$r8$classId = 18;
        this.zzb = cache;
        this.zza = name;
    }

    public GetTokenResult(zzfm owner, String value) {
        this.$r8$classId = 22;
        this.zzb = owner;
        this.zza = value;
    }

    public GetTokenResult(com.google.android.gms.internal.mlkit_vision_text_common.zzv source, byte[] bytes) {
        this.$r8$classId = 20;
        this.zzb = source;
        this.zza = zbpp.zba;
    }

    public GetTokenResult(int firstCapacity, int secondCapacity) {
        this.$r8$classId = 12;
        // A zero capacity gives Collections.emptyList(), which throws
        // UnsupportedOperationException on add, so pass a nonzero capacity for any list that
        // zza(zzgqe) or zzb(zzgqe) will fill.
        this.zza = firstCapacity == 0 ? Collections.emptyList() : new ArrayList(firstCapacity);
        this.zzb = secondCapacity == 0 ? Collections.emptyList() : new ArrayList(secondCapacity);
    }

    @Override
    public void zzb(Object obj) {
        switch (this.$r8$classId) {
            case 2:
                ArrayList uris = (ArrayList) obj;
                try {
                    ((zzcch) this.zza).zzf(uris);
                    if (((zzv) this.zzb).zzt) {
                        for (Uri uri : (ArrayList<Uri>) uris) {
                            // Only URIs accepted by zzv.zzE are rebuilt through zzL with zzC and
                            // the literal "1", and the result is passed to zzs.zzb.
                            if (zzv.zzE(uri)) {
                                String url = zzv.zzL(uri, ((zzv) this.zzb).zzC, "1").toString();
                                ((zzv) this.zzb).zzs.zzb(url);
                            }
                        }
                        return;
                    }
                    return;
                } catch (RemoteException e) {
                    com.google.android.gms.ads.internal.util.zze.zzh("", e);
                    return;
                }
            case 9:
                zzdbc result = (zzdbc) obj;
                zzdbj loader = (zzdbj) this.zzb;
                List futures = result.zza;
                zzfwm callback = (zzfwm) this.zza;
                // A null or empty list has nothing to wait for, so the callback, wrapped in zzamp,
                // is posted straight to the loader's executor.
                if (futures == null || futures.isEmpty()) {
                    loader.zza.execute(new zzamp(callback));
                    return;
                }
                // Builds a sequential chain that starts from an immediate null result. For each
                // future it adds a catch of any Throwable via zzbti(callback), then a zzdbd step,
                // all on loader.zza, so futures are handled in list order. For example, [f1, f2]
                // gives start, catch, f1 step, catch, f2 step.
                zzfxa chain = zzmt.zzi(null);
                for (zzfxa future : (List<zzfxa>) futures) {
                    chain = zzmt.zzn(zzmt.zzg(chain, Throwable.class, new zzbti(callback), loader.zza), new zzdbd(loader, callback, future), loader.zza);
                }
                zzyx completion = new zzyx(loader, callback);
                // When the whole chain settles, the zzyx completion for this loader and callback
                // runs on the same executor.
                chain.zzc(new com.google.android.gms.tasks.zzz(chain, completion), loader.zza);
                return;
            case 10:
                ((zzcop) obj).zzV((zzfdn) this.zza, (zzfdq) this.zzb);
                return;
            case 11:
                // The queue object is the lock for zze, zzd and zzf; zza(Throwable) clears zze
                // under the same lock.
                synchronized ((zzfgj) this.zzb) {
                    ((zzfgj) this.zzb).zze = null;
                    ((zzfgj) this.zzb).zzd.addFirst((zzfgi) this.zza);
                    if (((zzfgj) this.zzb).zzf == 1) {
                        ((zzfgj) this.zzb).zzh();
                        return;
                    }
                    return;
                }
            case 16:
                zzxs response = (zzxs) obj;
                com.google.android.gms.internal.firebase_auth_api.zzbf request = (com.google.android.gms.internal.firebase_auth_api.zzbf) this.zzb;
                // Tag 16 takes the client and listener from the stored request instead of its own
                // slots and passes itself as the next callback.
                com.google.android.gms.internal.firebase_auth_api.zzz.zzc((com.google.android.gms.internal.firebase_auth_api.zzz) request.zzc, response, (zztl) request.zzb, this);
                return;
            default:
                zzxs authResponse = (zzxs) obj;
                // TextUtils.isEmpty treats null and "" alike. Either one means the response
                // continues into zzz.zzc; otherwise zzt, zzs and zzc() are packed into a zzoa and
                // reported through the listener's zzf, and zzc is not called.
                if (TextUtils.isEmpty(authResponse.zzt)) {
                    com.google.android.gms.internal.firebase_auth_api.zzz.zzc((com.google.android.gms.internal.firebase_auth_api.zzz) this.zzb, authResponse, (zztl) this.zza, this);
                    return;
                }
                zztl listener = (zztl) this.zza;
                zzoa failure = new zzoa(authResponse.zzt, authResponse.zzs, authResponse.zzc());
                listener.zzf(failure);
                return;
        }
    }

    @Override
    public Cache zza(zzap value) {
        // Stores the value under the name on the Cache returned by the stored cache's zza(), marks
        // that name TRUE in its mIndexedVariables map, and returns that cache.
        Cache cache = ((Cache) this.zzb).zza();
        String name = (String) this.zza;
        cache.zze(name, value);
        ((Map) cache.mIndexedVariables).put(name, Boolean.TRUE);
        return cache;
    }

    @Override
    public void zza(zzfd data) {
        // Work continues only when the first zzk() result is 0 and a second zzk() result has bit
        // 0x80 set; because of short-circuiting, the second call happens only when the first
        // result is 0.
        if (data.zzk() != 0 || (data.zzk() & 128) == 0) {
            return;
        }
        data.zzG(6);
        // After zzG(6), the zza() value divided by 4 gives the entry count; for example, 14 gives
        // 3 entries, and the 2 leftover bytes are ignored by integer division.
        int entryCount = data.zza() / 4;
        for (int i = 0; i < entryCount; i++) {
            // Each entry is copied into the scratch buffer and consumed through zzc(16), zzj(3),
            // and then either zzj(13) or zzc(13); the arguments total 32, matching the four bytes
            // copied.
            data.zzA((zzfc) this.zza, 4);
            int entryValue = ((zzfc) this.zza).zzc(16);
            ((zzfc) this.zza).zzj(3);
            // A zero first field means the entry has no key to register.
            if (entryValue == 0) {
                ((zzfc) this.zza).zzj(13);
            } else {
                int entryKey = ((zzfc) this.zza).zzc(13);
                // Keys already present in zzf are left as they are, so a repeated key neither
                // replaces its zzaer nor increments zzl again; zzl counts only keys added here.
                if (((zzaez) this.zzb).zzf.get(entryKey) == null) {
                    zzaez owner = (zzaez) this.zzb;
                    owner.zzf.put(entryKey, new zzaer(new zzsw(owner, entryKey)));
                    owner.zzl++;
                }
            }
        }
        ((zzaez) this.zzb).zzf.remove(0);
    }

    @Override
    public void zza(String str) {
        switch (this.$r8$classId) {
            case 16:
                ((zzuz) this.zza).zza(str);
                return;
            default:
                // Other tags turn the string into a Status with CloseableKt.zza and report it to
                // the listener's zzh.
                Status status = CloseableKt.zza(str);
                zztl listener = (zztl) this.zza;
                listener.zzh(status);
                return;
        }
    }

    @Override
    public void zza(Throwable th) {
        switch (this.$r8$classId) {
            case 2:
                try {
                    zzcch callback = (zzcch) this.zza;
                    // String.valueOf turns a null message into "null", so concat never receives
                    // null.
                    String message = String.valueOf(th.getMessage());
                    callback.zze("Internal error: ".concat(message));
                    return;
                } catch (RemoteException e) {
                    com.google.android.gms.ads.internal.util.zze.zzh("", e);
                    return;
                }
            case 9:
                ((zzfwm) this.zza).zza(th);
                zzdbj.zzc((zzdbj) this.zzb);
                return;
            case 10:
                return;
            default:
                // For tag 11, a failure only clears zze under the queue lock; unlike success, the
                // task is not put back into zzd.
                synchronized ((zzfgj) this.zzb) {
                    ((zzfgj) this.zzb).zze = null;
                }
                return;
        }
    }

    @Override
    public void zzb(zzfk source, zzws output, Table table) {
    }

    @Override
    public zzdi zza_5() {
        zzcof component = (zzcof) this.zza;
        zzdh provider = (zzdh) this.zzb;
        // Calls provider.zza_5() on every invocation and combines its result with the component's
        // zzd, zzq and zzr fields, the component itself and a new zzxh.
        return new zzcnt(component.zzd, provider.zza_5(), component.zzq, component.zzr, component, new zzxh(component));
    }

    @Override
    public void zza(zzcqg service) throws RemoteException {
        Context context = (Context) this.zzb;
        String text = (String) this.zza;
        // Passes the context wrapped in ObjectWrapper, the stored text and the context's own
        // package name to zzs.
        service.zzs(new ObjectWrapper(context), text, context.getPackageName());
    }

    @Override
    public String toString() {
        switch (this.$r8$classId) {
            case 4:
                // Closing the Base64 stream first writes its final encoded block into the byte
                // stream; reading zza earlier could miss the trailing characters.
                try {
                    ((Base64OutputStream) this.zzb).close();
                } catch (IOException e) {
                    com.google.android.gms.ads.internal.util.zze.zzh("HashManager: Unable to convert to Base64.", e);
                }
                try {
                    ((ByteArrayOutputStream) this.zza).close();
                    // Base64 output is ASCII, so decoding with the default charset gives the
                    // encoded text as written.
                    return ((ByteArrayOutputStream) this.zza).toString();
                } catch (IOException e2) {
                    com.google.android.gms.ads.internal.util.zze.zzh("HashManager: Unable to convert to Base64.", e2);
                    return "";
                } finally {
                    // The slots are cleared whatever the outcome, so toString yields the encoded
                    // text only once per tag-4 instance.
                    this.zza = null;
                    this.zzb = null;
                }
            case 19:
                String name = ((Class) this.zza).getName();
                String adapter = ((zzbx) this.zzb).toString();
                int length = name.length();
                // Capacity is the two lengths plus 32 for the fixed text (22 + 9 + 1 characters);
                // for example, a 10-character name and a 5-character adapter give 47.
                StringBuilder sb = new StringBuilder(length + 32 + adapter.length());
                InvalidationTracker$$ExternalSyntheticOutline0.m(sb, "Factory[typeHierarchy=", name, ",adapter=", adapter);
                sb.append("]");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void zza_3(Object obj) {
        switch (this.$r8$classId) {
            case 6:
                // Holding the holder's zza lock makes the zzh reset and the engine swap happen
                // together for any code that takes the same lock.
                synchronized (((zzbvt) this.zzb).zza) {
                    zzbvt engineHolder = (zzbvt) this.zzb;
                    engineHolder.zzh = 0;
                    // The previous engine gets zzb() only when one exists and is a different
                    // object, so delivering the same engine again leaves it untouched.
                    if (engineHolder.zzg != null && this.zza != engineHolder.zzg) {
                        com.google.android.gms.ads.internal.util.zze.zza("New JS engine is loaded, marking previous one as destroyable.");
                        engineHolder.zzg.zzb();
                    }
                    engineHolder.zzg = (zzbvs) this.zza;
                }
                return;
            case 13:
                ((zzld) obj).zzi((zzlc) this.zza, (zzbl) this.zzb);
                return;
            default:
                return;
        }
    }

    /**
     * Passes zza as the first list and zzb as the second.
     */
    public zzgqc zzc() {
        return new zzgqc((List) this.zza, (List) this.zzb);
    }

    /**
     * Appends to zza, the first list, and returns this so that calls can be chained.
     */
    public GetTokenResult zzb(zzgqe entry) {
        ((List) this.zza).add(entry);
        return this;
    }

    /**
     * Appends to zzb, the second list, and returns this.
     */
    public GetTokenResult zza(zzgqe entry) {
        ((List) this.zzb).add(entry);
        return this;
    }
}
