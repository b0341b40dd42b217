/*
 * Packs several unrelated helpers into one class; the role is chosen by the constructor, recorded
 * in classId, and held in three untyped Object fields. Roles include a transport factory,
 * translate model loading and its event logging, a Crashlytics settings HTTP helper, an SLF4J
 * substitute logger that queues events, a linked list of named values printed by toString, and
 * three parallel lists kept in priority order. Each method casts the fields to the types that its
 * matching constructor stored, so calling it on an instance built by another constructor fails
 * with ClassCastException. No method changes classId after construction.
 */
package androidx.viewpager2.widget;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.MediationInterstitialListener;
import com.google.ads.mediation.customevent.CustomEventAdapter;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportImpl;
import com.google.android.datatransport.runtime.TransportInternal;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzaf;
import com.google.android.gms.internal.ads.zzbap;
import com.google.android.gms.internal.ads.zzbgm;
import com.google.android.gms.internal.ads.zzehr;
import com.google.android.gms.internal.ads.zzfmg;
import com.google.android.gms.internal.mlkit_translate.zzaz;
import com.google.android.gms.internal.mlkit_translate.zzkb;
import com.google.android.gms.internal.mlkit_translate.zzkj;
import com.google.android.gms.internal.mlkit_translate.zzkk;
import com.google.android.gms.internal.mlkit_translate.zzkl;
import com.google.android.gms.internal.mlkit_translate.zzme;
import com.google.android.gms.internal.mlkit_translate.zzmg;
import com.google.android.gms.internal.mlkit_translate.zzmu;
import com.google.android.gms.internal.mlkit_translate.zznl;
import com.google.android.gms.internal.mlkit_translate.zzoo;
import com.google.android.gms.internal.mlkit_translate.zzoq;
import com.google.android.gms.internal.mlkit_translate.zzpf;
import com.google.android.gms.oss.licenses.zze;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.zzb;
import com.google.firebase.crashlytics.internal.common.IdManager;
import com.google.firebase.crashlytics.internal.common.KeysMap;
import com.google.firebase.crashlytics.internal.network.HttpGetRequest;
import com.google.firebase.crashlytics.internal.settings.model.SettingsRequest;
import com.google.gson.FieldAttributes;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.zzh;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.nl.translate.internal.zzab;
import com.google.mlkit.nl.translate.internal.zzam;
import com.google.mlkit.nl.translate.internal.zzk;
import com.google.zxing.pdf417.encoder.BarcodeRow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;

import okhttp3.internal.RouteDatabase;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.event.SubstituteLoggingEvent;
import org.slf4j.helpers.SubstituteLogger;

/**
 * Implements both interstitial listener interfaces, Continuation and Logger. Only then, trace and
 * getName of those interfaces have bodies here.
 */
public class FakeDrag implements CustomEventInterstitialListener,
        com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener, Continuation, Logger {
    // Selects which role this instance plays; set by each constructor and checked in toString.
    public int classId;
    /**
     * First slot: a supported-encoding set, a URL, a logger name, a node's name, a list's values,
     * or a manager, depending on the role.
     */
    public Object mViewPager;
    /**
     * Second slot: a transport context, request factory, SubstituteLogger, list head, node value,
     * or secondary priorities, depending on the role.
     */
    public Object mScrollEventAdapter;
    /**
     * Third slot: transport internals, a logger, an event queue, the list tail or next node, or
     * primary priorities, depending on the role.
     */
    public Object mRecyclerView;

    /**
     * Role 2: a factory whose getTransport accepts only encodings in the given set.
     */
    public FakeDrag(Set encodings, TransportContext transportContext, TransportInternal transportInternal) {
        this.classId = 2;
        this.mViewPager = encodings;
        this.mScrollEventAdapter = transportContext;
        this.mRecyclerView = transportInternal;
    }

    /**
     * Checks the encoding against the stored set; on a match it builds a TransportImpl from the
     * stored context and internals, otherwise it throws IllegalArgumentException that lists the
     * supported set.
     */
    public Transport getTransport(String name, Encoding encoding, Transformer transformer) {
        if (((Set)this.mViewPager).contains(encoding)) {
            return new TransportImpl((TransportContext)this.mScrollEventAdapter, name, encoding, transformer, (TransportInternal)this.mRecyclerView);
        } else {
            throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.mViewPager));
        }
    }

    /**
     * Ids 5, 7, 8 and 10 to 13 leave all three fields null. Id 5 is used for list nodes by
     * appendNode and the String constructor. Id 14 gets two KeysMaps, and every other id gets
     * three empty ArrayLists for insertByPriority.
     */
    public FakeDrag(int classId) {
        this.classId = classId;
        switch (classId) {
            case 5:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 13:
                return;
            case 14:
                this.mViewPager = null;
                this.mScrollEventAdapter = new KeysMap(64, 1024);
                this.mRecyclerView = new KeysMap(64, 8192);
                return;
            default:
                this.mViewPager = new ArrayList();
                this.mScrollEventAdapter = new ArrayList();
                this.mRecyclerView = new ArrayList();
                return;
        }
    }

    /**
     * Role 0 keeps the pager, its scroll adapter and its RecyclerView.
     */
    public FakeDrag(final ViewPager2 viewPager, final ScrollEventAdapter scrollEventAdapter, final RecyclerView recyclerView) {
        classId = 0;
        mViewPager = viewPager;
        mScrollEventAdapter = scrollEventAdapter;
        mRecyclerView = recyclerView;
    }

    /**
     * Role 4: the first adapter goes to mRecyclerView, the second to mViewPager and the listener
     * to mScrollEventAdapter.
     */
    public FakeDrag(com.google.android.gms.ads.mediation.customevent.CustomEventAdapter adapter, com.google.android.gms.ads.mediation.customevent.CustomEventAdapter eventAdapter, com.google.android.gms.ads.mediation.MediationInterstitialListener listener) {
        this.classId = 4;
        this.mRecyclerView = adapter;
        this.mViewPager = eventAdapter;
        this.mScrollEventAdapter = listener;
    }

    /**
     * Role 17: the instance that reportModelLoad, createEvent, sendRequest and reportError work
     * on, with the logger in mViewPager and the translator options in mRecyclerView.
     */
    public FakeDrag(zzoo logger, zzoq options, zzmu translatorOptions) {
        this.classId = 17;
        this.mViewPager = logger;
        this.mRecyclerView = translatorOptions;
        this.mScrollEventAdapter = options;
    }

    /**
     * Role 16: carries what then needs to load a model: the manager, the model and the download
     * conditions.
     */
    public FakeDrag(zzam modelManager, TranslateRemoteModel model, DownloadConditions conditions) {
        this.classId = 16;
        this.mViewPager = modelManager;
        this.mScrollEventAdapter = model;
        this.mRecyclerView = conditions;
    }

    /**
     * Ignores the incoming task. It gets the model loader from the manager and caches one startup
     * task chain on the loader, then returns a new continuation of that chain for each call.
     */
    @Override
    public Object then(Task task) {
        zzam modelManager = (zzam)this.mViewPager;
        TranslateRemoteModel model = (TranslateRemoteModel)this.mScrollEventAdapter;
        DownloadConditions conditions = (DownloadConditions)this.mRecyclerView;
        zzab modelLoader = modelManager.zzc.zza(model, true);
        Objects.requireNonNull(modelLoader);
        zzaz executor = zzaz.INSTANCE;
        // Throws unless the call runs on the MLTaskExecutor handler thread. That thread also
        // guards the unsynchronized check-then-set of zze below.
        Preconditions.checkHandlerThread(MLTaskExecutor.getInstance().zzc);
        // Only the first call for a loader builds the chain. Later calls reuse the cached zze, so
        // the delayed start and the download step happen once per loader.
        if (modelLoader.zze == null) {
            zzab.zzb.d("TranslateModelLoader", "Initial loading, check for model updates.");
            zzb cancellationToken = new zzb();
            TaskCompletionSource source = new TaskCompletionSource(cancellationToken);
            double delaySeconds = modelLoader.zzd.zza;
            MLTaskExecutor taskExecutor = MLTaskExecutor.getInstance();
            zzfmg delayedTask = new zzfmg(source, 1);
            // The delay is given in seconds and truncated to whole milliseconds; for example 1.5
            // becomes 1500 ms.
            taskExecutor.zzc.postDelayed(delayedTask, (long)(delaySeconds * 1000.0D));
            modelLoader.zze = source.zza.continueWithTask(executor, new zze(modelLoader, conditions)).continueWith(executor, new FieldAttributes(modelLoader));
        }

        // Each call gets its own continuation on the shared cached task.
        return modelLoader.zze.continueWith(executor, new RouteDatabase(modelLoader));
    }

    public FakeDrag(CustomEventAdapter adapter, CustomEventAdapter eventAdapter, MediationInterstitialListener listener) {
        this.classId = 1;
        this.mRecyclerView = adapter;
        this.mViewPager = eventAdapter;
        this.mScrollEventAdapter = listener;
    }

    /**
     * startTime must come from SystemClock.elapsedRealtime, because the elapsed time is measured
     * on that clock.
     */
    public void reportModelLoad(long startTime, Exception error) {
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        zznl.zzd("translate-load").zzb(elapsed);
        zzpf loadStats = new zzpf(2);
        // Masking clears the sign bit, so a negative difference becomes a large positive one; for
        // example -1 becomes Long.MAX_VALUE.
        loadStats.zza = elapsed & Long.MAX_VALUE;
        // Any error is recorded only as UNKNOWN_ERROR; the detail is taken from the cause below.
        if (error != null) {
            loadStats.zzb = zzkk.UNKNOWN_ERROR;
        }

        zzkb loadLog = new zzkb(loadStats);
        zzaf event = this.createEvent(loadLog);
        if (error != null) {
            Throwable cause = error.getCause();
            // Only a zzk cause adds its zza code to the event. Other causes, or a missing cause,
            // leave zze unset.
            if (cause instanceof zzk) {
                event.zze = ((zzk)cause).zza;
            }
        }

        this.sendRequest(event, zzkl.ON_DEVICE_TRANSLATOR_LOAD);
    }

    /**
     * Attaches the role-17 translator options and the given load log to a new event.
     */
    public zzaf createEvent(zzkb loadLog) {
        zzaf event = new zzaf(4);
        event.zzb = (zzmu)this.mRecyclerView;
        event.zza = loadLog;
        return event;
    }

    /**
     * Wraps the event in a thick-type builder and hands it, with the event name and the logger's
     * app id, to zzh.INSTANCE. The calling thread does no sending.
     */
    public void sendRequest(zzaf event, zzkl eventName) {
        zzoo logger = (zzoo)this.mViewPager;
        zzbgm builder = new zzbgm();
        builder.zzc = zzkj.TYPE_THICK;
        builder.zze = new zzmg(event);
        zze logEvent = zze.zzf(builder);
        String appId = logger.zzh();
        Object executorState = MLTaskExecutor.zza;
        zzh.INSTANCE.execute(new zzbap(logger, logEvent, eventName, appId));
    }

    /**
     * Starts a linked list for toString: a bare head node (id 7 for role 9, id 5 otherwise) acts
     * as both head and tail. A null className throws NullPointerException.
     */
    public FakeDrag(String className, int classId) {
        this.classId = classId;
        switch(classId) {
        case 9:
            // Head and tail start as the same node, so the first appendNode links right after the
            // head.
            this.mScrollEventAdapter = this.mRecyclerView = new FakeDrag(7);
            Objects.requireNonNull(className);
            this.mViewPager = className;
            return;
        default:
            this.mScrollEventAdapter = this.mRecyclerView = new FakeDrag(5);
            Objects.requireNonNull(className);
            this.mViewPager = className;
            return;
        }
    }

    /**
     * Reports the error under the download event name, with no load statistics.
     */
    public void reportDownloadManagerMissing() {
        this.reportError(zzme.DOWNLOAD_MANAGER_SERVICE_MISSING, zzkl.ON_DEVICE_TRANSLATOR_DOWNLOAD);
    }

    /**
     * Unlike createEvent, this sets only the translator options and an error code on the event,
     * with no load log.
     */
    public void reportError(zzme errorCode, zzkl eventName) {
        zzaf event = new zzaf(4);
        event.zzb = (zzmu)this.mRecyclerView;
        event.zzg = errorCode;
        this.sendRequest(event, eventName);
    }

    /**
     * Role 18: the name is copied from the logger, and events built by recordEvent go to the
     * queue.
     */
    public FakeDrag(SubstituteLogger logger, Queue eventQueue) {
        this.classId = 18;
        this.mScrollEventAdapter = logger;
        this.mViewPager = logger.name;
        this.mRecyclerView = eventQueue;
    }

    /**
     * Roles 6 and 9 print the class name and then each appended node; for example "Foo" with ("a",
     * 1) and (null, "x") appended prints Foo{a=1, x}. Other roles use Object.toString.
     */
    @Override
    public String toString() {
        switch(this.classId) {
        case 6: {
            StringBuilder builder = new StringBuilder(32);
            builder.append((String)this.mViewPager);
            builder.append('{');
            String separator = "";
            // Starts after the head node, which holds no entry.
            FakeDrag node = (FakeDrag)((FakeDrag)this.mScrollEventAdapter).mRecyclerView;
            while (node != null) {
                Object value = node.mScrollEventAdapter;
                builder.append(separator);
                String name = (String)node.mViewPager;
                // A node with a null name prints its value alone, with no "name=".
                if (name != null) {
                    builder.append(name);
                    builder.append('=');
                }

                if (value != null && value.getClass().isArray()) {
                    // deepToString wraps the array in extra brackets; strip them
                    String arrayText = Arrays.deepToString(new Object[]{value});
                    builder.append(arrayText, 1, arrayText.length() - 1);
                } else {
                    // A null value prints as "null".
                    builder.append(value);
                }

                node = (FakeDrag)node.mRecyclerView;
                separator = ", ";
            }

            return builder.append('}').toString();
        }
        // Same rendering as role 6.
        case 9: {
            StringBuilder builder = new StringBuilder(32);
            builder.append((String)this.mViewPager);
            builder.append('{');
            String separator = "";
            FakeDrag node = (FakeDrag)((FakeDrag)this.mScrollEventAdapter).mRecyclerView;
            while (node != null) {
                Object value = node.mScrollEventAdapter;
                builder.append(separator);
                String name = (String)node.mViewPager;
                if (name != null) {
                    builder.append(name);
                    builder.append('=');
                }

                // Wrapping the value lets primitive arrays render too; for example int[]{1, 2}
                // gives "[[1, 2]]", which is trimmed to "[1, 2]".
                if (value != null && value.getClass().isArray()) {
                    String arrayText = Arrays.deepToString(new Object[]{value});
                    builder.append(arrayText, 1, arrayText.length() - 1);
                } else {
                    builder.append(value);
                }

                node = (FakeDrag)node.mRecyclerView;
                separator = ", ";
            }

            return builder.append('}').toString();
        }
        default:
            return super.toString();
        }
    }

    /**
     * Builds a GET to the stored URL with the given query parameters and fixed client headers. A
     * null request factory throws NullPointerException first.
     */
    public HttpGetRequest createHttpGetRequest(Map<String, String> queryParams) {
        zzehr requestFactory = (zzehr)this.mScrollEventAdapter;
        String url = (String)this.mViewPager;
        Objects.requireNonNull(requestFactory);

        HttpGetRequest request = new HttpGetRequest(url, queryParams);
        request.headers.put("User-Agent", "Crashlytics Android SDK/18.2.4");
        request.headers.put("X-CRASHLYTICS-DEVELOPER-TOKEN", "470fa2b4ae81cd56ecbcda9735803434cec591fa");
        return request;
    }

    /**
     * Treats currentLocation as the status code and row as the body. Only 200 to 203 are parsed;
     * any other code, 204 for example, logs an error naming the URL and returns null.
     */
    public JSONObject handleResponse(BarcodeRow response) {
        com.google.firebase.crashlytics.internal.Logger logger = (com.google.firebase.crashlytics.internal.Logger)this.mRecyclerView;
        int statusCode = response.currentLocation;
        logger.v("Settings response code was: " + statusCode);
        if (statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203) {
            return this.getJsonObjectFrom((String)response.row);
        } else {
            StringBuilder message = new StringBuilder();
            message.append("Settings request failed; (status: ");
            message.append(statusCode);
            message.append(") from ");
            String url = (String)this.mViewPager;
            String text = message.append(url).toString();
            logger.e(text);
            return null;
        }
    }

    @Override
    public void trace(final String format, final Object arg1, final Object arg2) {
        // Level 5 is TRACE.
        this.recordEvent2Args(5, null, format, arg1, arg2);
    }

    /**
     * Follows the SLF4J rule: a Throwable as the last argument becomes the event's throwable and
     * is left out of the argument array.
     */
    public void recordEvent2Args(final int level, final Marker marker, final String message, final Object arg1, final Object arg2) {
        if (arg2 instanceof Throwable) {
            this.recordEvent(level, marker, message, new Object[] { arg1 }, (Throwable)arg2);
        }
        else {
            this.recordEvent(level, marker, message, new Object[] { arg1, arg2 }, null);
        }
    }

    /**
     * level must be between 1 and the number of Level constants, or the array lookup throws. The
     * event records the time and current thread when it is queued.
     */
    public void recordEvent(final int level, final Marker marker, final String message, final Object[] args, final Throwable throwable) {
        final SubstituteLoggingEvent event = new SubstituteLoggingEvent();
        event.timeStamp = System.currentTimeMillis();
        // level counts from 1 in Level's order, ERROR to TRACE, so trace's 5 is Level.TRACE.
        event.level = Level.values()[level - 1];
        event.logger = (SubstituteLogger)this.mScrollEventAdapter;
        event.loggerName = (String)this.mViewPager;
        event.marker = marker;
        event.message = message;
        event.threadName = Thread.currentThread().getName();
        event.argArray = args;
        event.throwable = throwable;
        ((Queue)this.mRecyclerView).add(event);
    }

    public FakeDrag(final String url, final zzehr requestFactory) {
        // Uses Logger.DEFAULT_LOGGER.
        this(url, requestFactory, com.google.firebase.crashlytics.internal.Logger.DEFAULT_LOGGER);
    }

    /**
     * Role 15: a null URL throws before any field is set. The URL is used in requests and in every
     * logged failure.
     */
    public FakeDrag(final String url, final zzehr requestFactory, final com.google.firebase.crashlytics.internal.Logger logger) {
        this.classId = 15;
        if (url == null) {
            throw new IllegalArgumentException("url must not be null.");
        }
        this.mRecyclerView = logger;
        this.mScrollEventAdapter = requestFactory;
        this.mViewPager = url;
    }

    @Override
    public String getName() {
        // For role 18 this is the SubstituteLogger's name; for role 15 it is the URL.
        return (String)this.mViewPager;
    }

    /**
     * Null values are skipped by applyNonNullHeader. The install-id provider must be an IdManager,
     * or the cast throws.
     */
    public HttpGetRequest applyHeadersTo(HttpGetRequest request, SettingsRequest settingsRequest) {
        this.applyNonNullHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", settingsRequest.googleAppId);
        this.applyNonNullHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        this.applyNonNullHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.2.4");
        this.applyNonNullHeader(request, "Accept", "application/json");
        this.applyNonNullHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", settingsRequest.deviceModel);
        this.applyNonNullHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", settingsRequest.osBuildVersion);
        this.applyNonNullHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", settingsRequest.osDisplayVersion);
        IdManager idManager = (IdManager)settingsRequest.installIdProvider;
        String installId = idManager.getCrashlyticsInstallId();
        this.applyNonNullHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", installId);
        return request;
    }

    /**
     * A parse failure is logged twice, once with the exception and once with the raw body, and
     * returns null rather than throwing.
     */
    public JSONObject getJsonObjectFrom(String json) {
        JSONObject result;
        try {
            result = new JSONObject(json);
        } catch (Exception exception) {
            com.google.firebase.crashlytics.internal.Logger logger = (com.google.firebase.crashlytics.internal.Logger)this.mRecyclerView;
            StringBuilder message = new StringBuilder();
            message.append("Failed to parse settings JSON from ");
            String url = (String)this.mViewPager;
            String text = message.append(url).toString();
            logger.w(text, exception);
            logger.w("Settings response " + json);
            result = null;
        }

        return result;
    }

    /**
     * A null value leaves any existing header of that name unchanged.
     */
    public void applyNonNullHeader(HttpGetRequest request, String name, String value) {
        if (value != null) {
            request.headers.put(name, value);
        }
    }

    public Map<String, String> getQueryParamsFor(SettingsRequest settingsRequest) {
        HashMap<String, String> params = new HashMap<>();
        params.put("build_version", settingsRequest.buildVersion);
        params.put("display_version", settingsRequest.displayVersion);
        // source is an int, so it is always sent in decimal form.
        params.put("source", Integer.toString(settingsRequest.source));
        String instanceId = settingsRequest.instanceId;
        // TextUtils.isEmpty is true for both null and "", so the instance parameter is sent only
        // when it has text.
        if (!TextUtils.isEmpty(instanceId)) {
            params.put("instance", instanceId);
        }

        return params;
    }

    /**
     * Keeps three parallel lists sorted by priority and then by secondaryPriority. The value goes
     * before the first entry that is strictly greater, so equal keys keep insertion order.
     * Example: for primaries [1.0, 2.0] with secondaries [0, 1.0], inserting (2.0, 0.5) stops at
     * index 1. Returns this for chaining.
     */
    public FakeDrag insertByPriority(final String value, final double priority, final double secondaryPriority) {
        int index;
        for (index = 0; index < ((List)this.mViewPager).size(); index++) {
            final double existingPriority = (Double)((List)this.mRecyclerView).get(index);
            final double existingSecondary = (Double)((List)this.mScrollEventAdapter).get(index);
            if (priority < existingPriority || existingPriority == priority && secondaryPriority < existingSecondary) {
                break;
            }
        }
        ((List)this.mViewPager).add(index, value);
        ((List)this.mRecyclerView).add(index, Double.valueOf(priority));
        ((List)this.mScrollEventAdapter).add(index, Double.valueOf(secondaryPriority));
        return this;
    }

    /**
     * Appends in constant time by linking a new id-5 node after the current tail and moving the
     * tail to it; returns this for chaining.
     */
    public FakeDrag appendNode(String name, Object value) {
        FakeDrag node = new FakeDrag(5);
        ((FakeDrag)this.mRecyclerView).mRecyclerView = node;
        this.mRecyclerView = node;
        node.mScrollEventAdapter = value;
        node.mViewPager = name;
        return this;
    }

}
