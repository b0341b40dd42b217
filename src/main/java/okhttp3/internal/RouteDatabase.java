/*
 * Wraps one object in failedRoutes and uses classId to pick both that object's type and which
 * branch each method runs, so one class can serve as a binder call, an overlay, and task
 * continuations. Each single-argument constructor sets a fixed classId next to its object, and
 * each method casts failedRoutes to the type its branch expects. Calling a method whose branch
 * does not match the constructor used gives a ClassCastException. The paths are: accept sends
 * telemetry over a binder, add and remove edit a view overlay, then(Object) activates config or
 * ensures a model download, then(Task) filters models or loads one, and logEvent submits a timing
 * event.
 */
package okhttp3.internal;

import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroupOverlay;
import android.view.ViewOverlay;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zai;
import com.google.android.gms.common.internal.service.zao;
import com.google.android.gms.common.internal.service.zap;
import com.google.android.gms.internal.ads.zzbap;
import com.google.android.gms.internal.ads.zzbgm;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.mlkit_common.zzid;
import com.google.android.gms.internal.mlkit_common.zzij;
import com.google.android.gms.internal.mlkit_common.zzlo;
import com.google.android.gms.internal.mlkit_translate.zzkl;
import com.google.android.gms.internal.mlkit_translate.zzml;
import com.google.android.gms.internal.mlkit_translate.zznt;
import com.google.android.gms.internal.mlkit_translate.zzoo;
import com.google.android.gms.internal.mlkit_translate.zzpp;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.oss.licenses.zze;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.internal.ViewOverlayImpl;
import com.google.firebase.auth.internal.zzi;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.ModelInfo;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.model.RemoteModelDownloadManager;
import com.google.mlkit.common.sdkinternal.zzh;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.nl.translate.internal.zzab;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public class RouteDatabase implements RemoteCall, SuccessContinuation, ViewOverlayImpl, Continuation {
  // Selects which wrapped object and which behavior this instance stands for.
  public final int classId;
  /**
   * Its runtime type depends on the constructor that ran, and it stays null for int classIds 3, 6
   * and 7. The field is public and not final.
   */
  public Object failedRoutes;

  /**
   * accept ignores classId and always treats failedRoutes as TelemetryData, the pairing made by
   * the classId 5 constructor. It writes that data into a parcel, sends it as transaction code 1
   * on the service's binder, and then completes the task with null. Any throwable, including
   * checked ones from transact, leaves through rethrow unchanged, and the task is then left
   * incomplete.
   */
  @Override
  public void accept(Object client, Object completionSource) {
    try {
      TelemetryData telemetryData = (TelemetryData) failedRoutes;
      BaseGmsClient gmsClient = (zap) client;
      TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
      Api<TelemetryLoggingOptions> api = zao.zae;
      zaa service = (zai) gmsClient.getService();
      Parcel parcel = service.zaa();
      zac.zac(parcel, telemetryData);
      try {
        // FLAG_ONEWAY: no reply parcel is passed and the call does not wait for the remote side.
        service.zaa.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
      } finally {
        // Recycling in finally returns the parcel even when transact throws.
        parcel.recycle();
      }
      taskCompletionSource.zza.zzb(null);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * classId 2 casts to ViewGroupOverlay and every other classId casts to ViewOverlay, so an
   * instance built from a View (classId 11) takes the default branch.
   */
  public void add(Drawable drawable) {
      switch(this.classId) {
          case 2:
              ((ViewGroupOverlay)this.failedRoutes).add(drawable);
              break;
          default:
              ((ViewOverlay)this.failedRoutes).add(drawable);
              break;
      }
  }

  /**
   * Mirrors add, so a drawable should be removed through an instance with the same classId that
   * added it.
   */
  public void remove(Drawable drawable) {
      switch(this.classId) {
          case 2:
              ((ViewGroupOverlay)this.failedRoutes).remove(drawable);
              break;
          default:
              ((ViewOverlay)this.failedRoutes).remove(drawable);
              break;
      }
  }

  /**
   * Case 9 pairs with the zzpp constructor. The default branch expects a
   * RemoteModelDownloadManager, as set by the classId 12 constructor. obj is only cast and is not
   * used.
   */
  @Override
  public Task then(Object obj) {
    switch (this.classId) {
      case 9:
        zzpp configLoader = (zzpp) this.failedRoutes;
        Void voidR = (Void) obj;
        Objects.requireNonNull(configLoader);
        // The timer is started before zzk is copied into zzj and stopped after it, so the
        // REMOTE_CONFIG_ACTIVATE log records the time that copy took.
        zznt timer = new zznt();
        timer.zzg();
        configLoader.zzj = configLoader.zzk;
        timer.zze();
        configLoader.zzn_2.zza(zzkl.REMOTE_CONFIG_ACTIVATE, timer);
        return Tasks.forResult(null);
      default:
        // The default branch decides, in this order, whether to reuse a local model, report a
        // failed download, join a running download, or schedule a new one.
        RemoteModelDownloadManager remoteModelDownloadManager = (RemoteModelDownloadManager) this.failedRoutes;
        zzid errorCode = zzid.NO_ERROR;
        remoteModelDownloadManager.zzi.zze(zzlo.zzg(), remoteModelDownloadManager.zzg, errorCode, false, ModelType.UNKNOWN, zzij.EXPLICITLY_REQUESTED);
        ModelInfo modelInfo = null;
        MlKitException mlKitException = null;
        // A failure here is kept, not thrown, so the local and download-state checks still run. It
        // only becomes the cause if a new download must be scheduled later.
        try {
          modelInfo = remoteModelDownloadManager.zzg();
        } catch (MlKitException e) {
          mlKitException = e;
        }
        try {
          Integer downloadingModelStatusCode = remoteModelDownloadManager.getDownloadingModelStatusCode();
          Long downloadingId = remoteModelDownloadManager.getDownloadingId();
          // This branch runs when the model is already on disk or the status code is 8. With
          // modelInfo available it tries to schedule an update, and if zzo returns no id it logs
          // and finishes with a null result.
          if (remoteModelDownloadManager.zzk.modelExistsLocally(remoteModelDownloadManager.zzg.getUniqueModelNameForPersist(), remoteModelDownloadManager.zzh) || (downloadingModelStatusCode != null && downloadingModelStatusCode == 8)) {
            if (modelInfo != null) {
              Long updateDownloadId = remoteModelDownloadManager.zzo(modelInfo, remoteModelDownloadManager.zzn);
              if (updateDownloadId != null) {
                return remoteModelDownloadManager.zzj(updateDownloadId);
              }
              RemoteModelDownloadManager.zza.i("ModelDownloadManager", "Didn't schedule download for the updated model");
            }
            return Tasks.forResult(null);
          } else if (downloadingModelStatusCode != null && downloadingModelStatusCode == 16) {
            MlKitException downloadError = remoteModelDownloadManager.zzl(downloadingId);
            remoteModelDownloadManager.removeOrCancelDownload();
            return Tasks.forException(downloadError);
          } else if (downloadingModelStatusCode != null && (downloadingModelStatusCode == 4 || downloadingModelStatusCode == 2 || downloadingModelStatusCode == 1) && downloadingId != null) {
            String downloadingModelHash = null;
            synchronized (remoteModelDownloadManager) {
              downloadingModelHash = remoteModelDownloadManager.zzj.getDownloadingModelHash(remoteModelDownloadManager.zzg);
            }
            if (downloadingModelHash != null) {
              remoteModelDownloadManager.zzi.zze(zzlo.zzg(), remoteModelDownloadManager.zzg, errorCode, false, remoteModelDownloadManager.zzg.zze, zzij.DOWNLOADING);
              return remoteModelDownloadManager.zzj(downloadingId);
            }
          }
          // This is reached when no branch above returned. Without modelInfo the task fails with
          // code 13, and the cause may be null.
          if (modelInfo == null) {
            return Tasks.forException(new MlKitException("Failed to schedule the download task", 13, mlKitException));
          }
          Long scheduledId = remoteModelDownloadManager.zzo(modelInfo, remoteModelDownloadManager.zzn);
          // A null id from zzo fails the same way as a missing modelInfo.
          return scheduledId == null ? Tasks.forException(new MlKitException("Failed to schedule the download task", 13, mlKitException)) : remoteModelDownloadManager.zzj(scheduledId.longValue());
        } catch (MlKitException e2) {
          return Tasks.forException(new MlKitException("Failed to ensure the model is downloaded.", 13, e2));
        }
    }
  }

  /**
   * Expects failedRoutes to be the zzoo set by the classId 8 constructor taking zzoo. Both
   * timer.zzb and timer.zzc must be non-zero, or IllegalStateException is thrown.
   */
  public void logEvent(zzkl eventType, zznt timer) {
    zzoo logger = (zzoo) this.failedRoutes;
    zzbgm event = new zzbgm();
    if (timer.zzb != 0) {
      if (timer.zzc == 0) {
        throw new IllegalStateException();
      }
      // For example, zzb 100 and zzc 250 give 150. The mask clears the sign bit, so a negative
      // difference of -1 becomes Long.MAX_VALUE.
      long elapsed = timer.zzc - timer.zzb;
      zzi builder = new zzi(2);
      builder.zza = elapsed & Long.MAX_VALUE;
      builder.zzd = timer.zzd.zzd();
      builder.zzc = timer.zze.zzd();
      builder.zzb = timer.zzf.zzd();
      int code = timer.zzg;
      // A zero code is not copied, so builder.zze keeps whatever value the zzi constructor gave
      // it.
      if (code != 0) {
        builder.zze = code;
      }
      event.zzh = new zzml(builder);
      zze eventWrapper = zze.zzf(event);
      Objects.requireNonNull(logger);
      Object executor = MLTaskExecutor.zza;
      // The event is handed to zzh.INSTANCE to run, and logEvent returns without waiting for it.
      zzh.INSTANCE.execute(new zzbap(logger, eventWrapper, eventType, "o:a:mlkit:1.0.0"));
      return;
    }
    throw new IllegalStateException();
  }

  /**
   * classId is not validated. Any value without its own case gets a new empty LinkedHashSet.
   */
  public RouteDatabase(int classId) {
    this.classId = classId;
    switch (classId) {
      case 1:
        this.failedRoutes = DeviceQuirks.get(ExtraSupportedSurfaceCombinationsQuirk.class);
        return;
      case 3:
      case 6:
      case 7:
        return;
      case 8:
        this.failedRoutes = com.google.common.base.Objects.zzb("shared-installation-id");
        return;
      default:
        this.failedRoutes = new LinkedHashSet<>();
        return;
    }
  }

  /**
   * None of the switches has a case for 10, so this instance always takes the default branches.
   */
  public RouteDatabase(zzfv delegate) {
    this.classId = 10;
    this.failedRoutes = delegate;
  }

  /**
   * Case 13 pairs each boolean result with the model at the same index. For example, models [A, B,
   * C] and results [true, false, true] give {A, C}. The returned HashSet drops order and
   * duplicates. models must be at least as long as results.
   */
  @Override
  public Object then(Task task) {
    switch (classId) {
      case 13:
        List models = (List) this.failedRoutes;
        List results = (List) task.getResult();
        HashSet matchingModels = new HashSet();
        for (int i = 0; i < results.size(); i++) {
          if (((Boolean) results.get(i)).booleanValue()) {
            matchingModels.add((TranslateRemoteModel) models.get(i));
          }
        }
        return matchingModels;
      default:
        zzab modelLoader = (zzab) this.failedRoutes;
        Objects.requireNonNull(modelLoader);
        // A successful task passes its result through. Otherwise the method returns null either
        // way: it returns null if zzc.zzb() yields a model, and it falls back to zzg() when that
        // is null or throws MlKitException.
        if (task.isSuccessful()) {
          return (Void) task.getResult();
        }
        try {
          zzab.zzb.d("TranslateModelLoader", "Try to load newly downloaded model file.");
          if (modelLoader.zzc.zzb() != null) {
            return null;
          }
          throw new MlKitException("Newly downloaded model file could not be loaded.", 13);
        } catch (MlKitException e) {
          zzab.zzb.d("TranslateModelLoader", "Loading existing model file.");
          modelLoader.zzg();
          return null;
        }
    }
  }

  public RouteDatabase(NativeAdView nativeAdView) {
    this.classId = 4;
    this.failedRoutes = nativeAdView;
  }

  public RouteDatabase(TelemetryData telemetryData) {
    this.classId = 5;
    this.failedRoutes = telemetryData;
  }

  public RouteDatabase(zzpp configLoader) {
    this.classId = 9;
    this.failedRoutes = configLoader;
  }

  public RouteDatabase(zzab modelLoader) {
    this.classId = 14;
    this.failedRoutes = modelLoader;
  }

  public RouteDatabase(zzoo logger) {
    this.classId = 8;
    this.failedRoutes = logger;
  }

  public RouteDatabase(List list) {
    this.classId = 13;
    this.failedRoutes = list;
  }

  /**
   * Stores the view's overlay rather than the view itself, so add and remove act on it through the
   * default ViewOverlay branch.
   */
  public RouteDatabase(View view) {
    this.classId = 11;
    this.failedRoutes = view.getOverlay();
  }

  public RouteDatabase(RemoteModelDownloadManager remoteModelDownloadManager) {
    this.classId = 12;
    this.failedRoutes = remoteModelDownloadManager;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site and the cast is erased, so the original
    // throwable propagates unchanged. The RuntimeException return type lets callers write throw
    // rethrow(e).
    throw (T) thrown;
  }
}
