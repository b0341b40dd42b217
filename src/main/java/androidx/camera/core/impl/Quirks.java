/*
 * Wraps one object, mQuirks, whose type is set by the constructor used, with the final classId
 * recording which constructor built the instance. Each method casts mQuirks to the type it
 * expects, so a method must only be called on an instance built for that purpose; otherwise the
 * cast throws ClassCastException. The list-backed form answers quirk lookups and the set-backed
 * form exposes a read-only set of versions. The remaining methods are Task and ad callbacks.
 * onComplete branches on classId, while then, zza and the others simply cast mQuirks.
 */
package androidx.camera.core.impl;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.camera.extensions.internal.compat.quirk.DeviceQuirks;
import androidx.camera.extensions.internal.compat.quirk.ExtensionDisabledQuirk;

import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.ads.internal.util.zzca;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.ads.zzagw;
import com.google.android.gms.internal.ads.zzahb;
import com.google.android.gms.internal.ads.zzbap;
import com.google.android.gms.internal.ads.zzbgm;
import com.google.android.gms.internal.ads.zzcjr;
import com.google.android.gms.internal.ads.zzcop;
import com.google.android.gms.internal.ads.zzcqa;
import com.google.android.gms.internal.appset.zzr;
import com.google.android.gms.internal.mlkit_translate.zzkf;
import com.google.android.gms.internal.mlkit_translate.zzkl;
import com.google.android.gms.internal.mlkit_translate.zzku;
import com.google.android.gms.internal.mlkit_translate.zzoo;
import com.google.android.gms.oss.licenses.OssLicensesActivity;
import com.google.android.gms.oss.licenses.R$string;
import com.google.android.gms.oss.licenses.zzc;
import com.google.android.gms.oss.licenses.zze;
import com.google.android.gms.oss.licenses.zzg;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.platforminfo.LibraryVersion;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.zzh;
import com.google.mlkit.nl.translate.internal.zzam;
import com.google.mlkit.vision.text.internal.TextRecognizerTaskWithResource;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import kotlinx.coroutines.channels.ChannelKt;

public class Quirks implements zzcqa, zzagw, Continuation, OnCompleteListener {
    public static volatile Quirks instance;
    /**
     * Chosen by each constructor and never changed; onComplete reads it to pick which callback
     * body to run.
     */
    public final int classId;
    /**
     * Holds the List, Set, map, deque, activity, client or delegate given to or created by the
     * constructor; it is null for int ids 11 and 14.
     */
    public Object mQuirks;

    public Quirks(zzl overlay) {
        super();
        this.classId = 6;
        this.mQuirks = overlay;
    }

    /**
     * Requires the List form built by Quirks(List). Uses isAssignableFrom, so subclasses also
     * match: asking for a base quirk type returns true if any subclass instance is present. An
     * empty list gives false.
     */
    public boolean contains(Class<? extends Quirk> quirkClass) {
        for (Quirk quirk : (List<Quirk>) this.mQuirks) {
            if (quirkClass.isAssignableFrom(quirk.getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike contains, this needs the exact runtime class, so a subclass instance does not match a
     * request for its parent. It returns the first match in list order, or null when none is
     * found.
     */
    public <T extends Quirk> T get(Class<T> quirkClass) {
        for (Quirk quirk : (List<Quirk>) this.mQuirks) {
            if (quirk.getClass() == quirkClass) {
                return (T) quirk;
            }
        }

        return null;
    }

    /**
     * Needs the HashSet made by the int constructor's default branch. The returned wrapper is a
     * live read-only view, so later additions to the set show through it.
     */
    public Set<LibraryVersion> getRegisteredVersions() {
        synchronized ((Set) this.mQuirks) {
            return Collections.unmodifiableSet((Set) this.mQuirks);
        }
    }

    @Override
    public void onComplete(Task task) {
        // Id 12 builds the license screen; every other id falls to the default branch, which
        // expects mQuirks to be a zzam.
        switch (this.classId) {
            case 12: {
                OssLicensesActivity activity = (OssLicensesActivity) this.mQuirks;
                // The task can finish after the activity has started closing, so all view work is
                // skipped in that case.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    String packageName = activity.getPackageName();
                    // When the zzn task failed, the activity's own package name is used to load
                    // resources.
                    String licensePackage = activity.zzn.isSuccessful() ? activity.zzn.getResult() : packageName;
                    activity.zzp = zzc.zza(activity, licensePackage);
                    LayoutInflater layoutInflater = activity.getLayoutInflater();
                    zze resourceHolder = activity.zzp;
                    Resources resources = (Resources) resourceHolder.zzg;
                    // Resource ids are looked up by name in the package held by zzp, so the layout
                    // and views come from that package's Resources rather than from compiled R
                    // ids.
                    XmlResourceParser layout = resources.getXml(resources.getIdentifier("libraries_social_licenses_license_activity",
                            "layout", (String) resourceHolder.packageName));
                    activity.setContentView(layoutInflater.inflate(layout, null, false));
                    resourceHolder = activity.zzp;
                    activity.zzj = (ScrollView) activity.findViewById(((Resources) resourceHolder.zzg)
                            .getIdentifier("license_activity_scrollview", "id", (String) resourceHolder.packageName));
                    resourceHolder = activity.zzp;
                    activity.zzk = (TextView) activity.findViewById(((Resources) resourceHolder.zzg)
                            .getIdentifier("license_activity_textview", "id", (String) resourceHolder.packageName));
                    // A successful zzm result becomes the text; the file read below runs only if
                    // that gives null or an empty string.
                    if (activity.zzm.isSuccessful()) {
                        activity.zzi = activity.zzm.getResult();
                    }

                    String currentText = activity.zzi;
                    if (currentText == null || currentText.isEmpty()) {
                        com.google.android.gms.internal.oss_licenses.zzc license = activity.zzh;
                        // The text is read as length units starting at offset inside the
                        // third_party_licenses resource.
                        long offset = license.zzaf;
                        int length = license.zzag;
                        String path = license.zzah;
                        String licenseText = null;
                        // Without a path the text comes from the app's own resources, else from the given archive.
                        if (path.isEmpty()) {
                            licenseText = ChannelKt.zza(activity, "third_party_licenses", offset, length);
                        } else {
                            // The archive is closed in finally even when the read fails; any
                            // IOException thrown by close is dropped so it cannot hide the
                            // original error.
                            JarFile jarFile = null;
                            try {
                                jarFile = new JarFile(path);
                                JarEntry jarEntry = jarFile.getJarEntry("res/raw/third_party_licenses");
                                if (jarEntry != null) {
                                    licenseText = ChannelKt.zza(jarFile.getInputStream(jarEntry), offset, length);
                                }
                            } catch (IOException e) {
                                // Read failures are rethrown unchecked because onComplete cannot
                                // throw checked exceptions.
                                throw new RuntimeException("Failed to read license text.", e);
                            } finally {
                                if (jarFile != null) {
                                    try {
                                        jarFile.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                            }

                            // A missing entry in a readable archive is also an error. The
                            // builder's 46 extra characters match the length of the fixed message
                            // text that follows.
                            if (licenseText == null) {
                                throw new RuntimeException(new StringBuilder(path.length() + 46).append(path)
                                        .append(" does not contain res/raw/third_party_licenses").toString());
                            }
                        }

                        activity.zzi = licenseText;
                    }

                    // Text can still be null here, for example when the resource read returns
                    // null, so a localized error string is shown instead.
                    if (activity.zzi == null) {
                        activity.zzi = activity.getString(R$string.license_content_error);
                    }

                    activity.zzk.setText(activity.zzi);
                    // Only a non-zero zzl posts a zzg holding this instance to the scroll view,
                    // which runs it later on the UI thread.
                    if (activity.zzl != 0) {
                        activity.zzj.post(new zzg(this));
                    }
                }
                return;
            }
            default: {
                zzam translateComponent = (zzam) this.mQuirks;
                Objects.requireNonNull(translateComponent);
                // Task.getResult throws if the task failed, so this branch assumes a successful
                // task that yields a Boolean.
                boolean downloaded = (Boolean) task.getResult();
                zzoo logger = translateComponent.zzb;
                zzbgm eventBuilder = new zzbgm();
                zzca details = new zzca(5);
                details.zza = zzku.BASE_TRANSLATE;
                details.zzb = downloaded;
                // Wraps the downloaded flag, tagged BASE_TRANSLATE, into the event sent with type
                // REMOTE_MODEL_IS_DOWNLOADED.
                eventBuilder.zzf = new zzkf(details);
                zze event = zze.zzf(eventBuilder);
                zzkl eventType = zzkl.REMOTE_MODEL_IS_DOWNLOADED;
                String name = logger.zzh();
                Object taskLock = MLTaskExecutor.zza;
                // The event is logged on the zzh executor instead of inline in the completion
                // callback.
                zzh.INSTANCE.execute(new zzbap(logger, event, eventType, name));
                return;
            }
        }
    }

    @Override
    public Object then(Task task) {
        zzr client = (zzr) this.mQuirks;
        // Successful and cancelled tasks, and failures not caused by an ApiException, skip the
        // mapping below and are returned unchanged.
        if (!task.isSuccessful()) {
            if (!task.isCanceled()) {
                Exception exception = task.getException();
                if (exception instanceof ApiException) {
                    // Maps by status code. 15 and 43000 become failed tasks with readable
                    // messages, while 17 and 43001–43003 retry through the zzb client's
                    // getAppSetIdInfo. Any other code falls through to return the original failed
                    // task.
                    switch (((ApiException) exception).mStatus.zzc) {
                        case 15: {
                            return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                        }
                        case 17:
                        case 43001:
                        case 43002:
                        case 43003: {
                            return client.zzb.getAppSetIdInfo();
                        }
                        case 43000: {
                            return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                        }
                    }
                }
            }
        }

        return task;
    }

    @Override
    public void zza(zzahb payload) {
        ((zzcjr) this.mQuirks).zze(payload);
    }

    public Quirks(NativeAdView adView) {
        super();
        this.classId = 8;
        this.mQuirks = adView;
    }

    @Override
    public void zza(boolean value) {
        // The flag is ignored; this requires the zzl passed to the id 6 constructor and only acts
        // when its zzd view is non-null.
        zzcop view = ((zzl) this.mQuirks).zzd;
        if (view != null) {
            view.zzZ();
        }
    }

    public Quirks(zzcjr delegate) {
        super();
        this.classId = 7;
        this.mQuirks = delegate;
    }

    public Quirks(zzr client) {
        super();
        this.classId = 9;
        this.mQuirks = client;
    }

    public Quirks(TaskCompletionSource source) {
        super();
        this.classId = 13;
        this.mQuirks = source;
    }

    public Quirks(zzam translateComponent) {
        super();
        this.classId = 15;
        this.mQuirks = translateComponent;
    }

    public Quirks(TextRecognizerTaskWithResource recognizerTask) {
        super();
        this.classId = 16;
        this.mQuirks = recognizerTask;
    }

    public Quirks(OssLicensesActivity activity) {
        super();
        this.classId = 12;
        this.mQuirks = activity;
    }

    /**
     * For ids without a dedicated constructor. 10 makes a HashMap, 2 an ArrayDeque, and 4 looks up
     * ExtensionDisabledQuirk in DeviceQuirks.QUIRKS. Ids 11 and 14 leave mQuirks null, and every
     * other id gets an empty HashSet.
     */
    public Quirks(int classId) {
        super();
        this.classId = classId;
        switch (classId) {
            case 10: {
                this.mQuirks = new HashMap();
                break;
            }
            case 2: {
                this.mQuirks = new ArrayDeque();
                break;
            }
            case 4: {
                this.mQuirks = DeviceQuirks.QUIRKS.get(ExtensionDisabledQuirk.class);
                break;
            }
            case 14: {
                break;
            }
            case 11: {
                break;
            }
            default: {
                this.mQuirks = new HashSet();
                break;
            }
        }
    }

    public Quirks(Quirks quirks) {
        super();
        this.classId = 3;
        this.mQuirks = quirks;
    }

    /**
     * Copies the list, so later changes to the caller's list do not change the results of contains
     * or get.
     */
    public Quirks(List list) {
        super();
        this.classId = 0;
        this.mQuirks = new ArrayList(list);
    }
}
