/*
 * Bundles several unrelated callbacks and helpers into one class: each constructor stores a
 * numeric kind in $r8$classId and the object that kind works on in field. Most methods cast field
 * to one fixed type without checking the kind, so a caller must use only the methods that match
 * the constructor it chose; accept is the only method that switches on the kind. The jobs range
 * from binder calls and nested-map float lookups to a retry backoff, reading a content provider
 * into a map, timing metrics, XML defaults loading and routing log messages by level.
 */
package com.google.gson;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzi;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzah;
import com.google.android.gms.appset.zza;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzcct;
import com.google.android.gms.internal.ads.zzcik;
import com.google.android.gms.internal.ads.zzfnk;
import com.google.android.gms.internal.ads.zzfwm;
import com.google.android.gms.internal.appset.zzc;
import com.google.android.gms.internal.appset.zzd;
import com.google.android.gms.internal.appset.zzg;
import com.google.android.gms.internal.appset.zzo;
import com.google.android.gms.internal.appset.zzp;
import com.google.android.gms.internal.auth_api_phone.zzj;
import com.google.android.gms.internal.auth_api_phone.zzu;
import com.google.android.gms.internal.auth_api_phone.zzv;
import com.google.android.gms.internal.auth_api_phone.zzz;
import com.google.android.gms.internal.measurement.zzha;
import com.google.android.gms.internal.measurement.zzhd;
import com.google.android.gms.internal.mlkit_translate.zzf;
import com.google.android.gms.internal.mlkit_translate.zzpp;
import com.google.android.gms.measurement.internal.zzej;
import com.google.android.gms.measurement.internal.zzfm;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzia;
import com.google.android.gms.measurement.internal.zzks;
import com.google.android.gms.measurement.internal.zzky;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.translate.R$xml;
import com.google.mlkit.nl.translate.internal.zzab;
import com.google.mlkit.nl.translate.internal.zzy;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Several unrelated implementations share this class; {@link #$r8$classId} selects which one an
 * instance stands for, and {@link #field} holds that implementation's target object.
 */
public class FieldAttributes implements zzfnk, zzfwm, RemoteCall, zzhd, zzky, AnalyticsEventLogger, Continuation {
  public final int $r8$classId;
  /**
   * The int constructor leaves this null for kinds 9, 10, 11 and 16 and sets it to a new empty
   * HashMap for any other kind it is given.
   */
  public Object field;

  /**
   * Kind 4: the zzi whose zzi member receives the elapsed-time reports from both timing callbacks.
   */
  public FieldAttributes(zzi owner) {
    $r8$classId = 4;
    field = owner;
  }

  /**
   * Kind 6 performs a raw binder transaction, and every other kind falls through to the SMS-client
   * branch. The source is handed to the callback, so the task completes when the remote side
   * answers.
   */
  @Override
  public void accept(Object client, TaskCompletionSource source) throws RemoteException {
    switch ($r8$classId) {
      case 6: {
        zzp appSetClient = (zzp) this.field;
        BaseGmsClient gmsClient = (zzd) client;
        zzg service = (zzg) gmsClient.getService();
        zza request = new zza(null, null);
        zzo callback = new zzo(source);
        Parcel data = Parcel.obtain();
        // The interface token must come first so the remote stub accepts the transaction.
        data.writeInterfaceToken(service.zzb);
        int initialized = zzc.$r8$clinit;
        // marks the parcelable request as present
        data.writeInt(1);
        request.writeToParcel(data, 0);
        data.writeStrongBinder(callback);
        Parcel reply = Parcel.obtain();
        try {
          // Transaction code 1 with flags 0 is a blocking two-way call. readException rethrows any
          // exception that the remote side wrote into the reply.
          service.zza.transact(1, data, reply, 0);
          reply.readException();
        } finally {
          // Both parcels are recycled even when the call throws, so the pooled parcels are
          // returned.
          data.recycle();
          reply.recycle();
        }
        return;
      }
      // Any kind other than 6 ends up here, and the call fails with a ClassCastException unless
      // field holds a zzu and the client is a zzv.
      default: {
        zzu smsClient = (zzu) this.field;
        BaseGmsClient gmsClient = (zzv) client;
        ((zzj) gmsClient.getService()).zza(new zzz(source));
        return;
      }
    }
  }

  /**
   * Treats field as a map from target to a map from attribute name to float array. For example,
   * with the array {1.5f, 2f}, index 1 yields 2f and index 2 yields NaN. NaN also covers a missing
   * target, a missing attribute or a null array.
   */
  public float getFloatValue(Object target, String attribute, int index) {
    if (!((HashMap) field).containsKey(target)) {
      return Float.NaN;
    }
    HashMap values = (HashMap) ((HashMap) field).get(target);
    if (values != null && values.containsKey(attribute)) {
      float[] floats = (float[]) values.get(attribute);
      if (floats == null) {
        return Float.NaN;
      }
      if (floats.length > index) {
        return floats[index];
      }
    }
    return Float.NaN;
  }

  /**
   * Forwards the event under the fixed origin "clx".
   */
  @Override
  public void logEvent(String name, Bundle params) {
    ((AnalyticsConnector) field).logEvent("clx", name, params);
  }

  /**
   * Runs after a download task ends. zze is cleared first, whatever the outcome.
   */
  @Override
  public Object then(Task task) throws Exception {
    zzab loader = (zzab) this.field;
    loader.zze = null;
    Exception exception = task.getException();
    if (exception != null) {
      // doubles the retry delay up to 60 and adds a random jitter
      zzy backoff = loader.zzd;
      // Worked numbers: with zza at 0, max is 0.5 and delay is 1.0, so zza ends between 1 and 2.
      // With zza at 40, the delay of 80 is capped to 60, so zza ends between 60 and 120.
      double max = Math.max(backoff.zza, 0.5);
      double delay = max + max;
      backoff.zza = delay;
      if (delay > 60.0) {
        backoff.zza = 60.0;
        delay = 60.0;
      }
      backoff.zza = Math.random() * backoff.zza + delay;
    }
    // A result whose zza() is false also fails, and then the cause passed on is null.
    if (exception != null || !((zzf) task.getResult()).zza()) {
      throw new MlKitException("Model not downloaded.", 13, exception);
    }
    // On success the backoff resets to zero before zzg is called.
    loader.zzd.zza = 0.0;
    loader.zzg();
    return null;
  }

  /**
   * Copies two-column rows from the content resolver into a map keyed by column 0. A later row
   * with a duplicate key overwrites the earlier one.
   */
  @Override
  public Object zza() {
    zzha configLoader = (zzha) this.field;
    Cursor cursor = configLoader.zzc.query(configLoader.zzd, zzha.zza, null, null, null);
    if (cursor == null) {
      // A null cursor or zero rows gives the shared empty map, not a new mutable one.
      return Collections.emptyMap();
    }
    try {
      int count = cursor.getCount();
      if (count == 0) {
        return Collections.emptyMap();
      }
      Map<String, String> values;
      // Up to 256 rows go into an ArrayMap. Beyond that a HashMap is used, sized to the row count
      // with load factor 1.0 so it does not resize while filling.
      if (count <= 256) {
        values = new ArrayMap<>(count);
      } else {
        values = new HashMap<>(count, 1.0F);
      }
      while (cursor.moveToNext()) {
        values.put(cursor.getString(0), cursor.getString(1));
      }
      return values;
    } finally {
      cursor.close();
    }
  }

  /**
   * Reports the time elapsed since startMillis, measured on the wall clock, together with the code
   * and message. The other three arguments are null.
   */
  @Override
  public void zzb(int code, long startMillis, String message) {
    ((zzi) field).zzi.zzh(code, System.currentTimeMillis() - startMillis, null, null, null, message);
  }

  public FieldAttributes(com.google.android.gms.ads.nonagon.signalgeneration.zzv signalGenerator) {
    $r8$classId = 5;
    field = signalGenerator;
  }

  public FieldAttributes(zzp appSetClient) {
    $r8$classId = 6;
    this.field = appSetClient;
  }

  public FieldAttributes(zzu smsClient) {
    $r8$classId = 7;
    this.field = smsClient;
  }

  public FieldAttributes(zzha configLoader) {
    $r8$classId = 8;
    this.field = configLoader;
  }

  /**
   * Casts the result to zzah and logs a success line.
   */
  @Override
  public void zzb(Object result) {
    zzah signal = (zzah) result;
    zze.zze("Initialized webview successfully for SDKCore.");
  }

  public FieldAttributes(zzfm component) {
    $r8$classId = 12;
    field = component;
  }

  public FieldAttributes(zzfv measurement) {
    $r8$classId = 13;
    field = measurement;
  }

  public FieldAttributes(zzia delegate) {
    $r8$classId = 14;
    field = delegate;
  }

  public FieldAttributes(zzks delegate) {
    $r8$classId = 15;
    field = delegate;
  }

  public FieldAttributes(zzab loader) {
    $r8$classId = 19;
    this.field = loader;
  }

  /**
   * Kind 18 loads defaults from an XML resource into config.zzl. A parse error is logged, and the
   * entries read before it are still merged.
   */
  public FieldAttributes(zzpp config) {
    $r8$classId = 18;
    this.field = config;
    Context context = config.zze;
    HashMap<String, String> defaults = new HashMap<>();
    XmlResourceParser parser = null;
    try {
      Resources resources = context.getResources();
      if (resources == null) {
        Log.e("DefaultsXmlParser",
            "Could not find the resources of the current context while trying to set defaults from an XML.");
      } else {
        parser = resources.getXml(R$xml.rapid_response_client_defaults);
        // tag tracks the element whose text is being read. key and value gather the text of one
        // entry at a time.
        int eventType = parser.getEventType();
        String tag = null;
        String key = null;
        String value = null;
        while (eventType != XmlPullParser.END_DOCUMENT) {
          if (eventType == XmlPullParser.START_TAG) {
            tag = parser.getName();
          } else if (eventType == XmlPullParser.END_TAG) {
            // An entry's pair is stored only when both key and value text were seen. For example,
            // <entry><key>a</key><value>b</value></entry> adds a=b, and a later duplicate key
            // replaces it.
            if (parser.getName().equals("entry")) {
              if (key != null && value != null) {
                defaults.put(key, value);
              } else {
                Log.w("DefaultsXmlParser",
                    "An entry in the defaults XML has an invalid key and/or value tag.");
              }
              key = null;
              value = null;
            }
            // Resetting tag at every end tag means text that follows a closing tag is not
            // attributed to it.
            tag = null;
          } else if (eventType == XmlPullParser.TEXT && tag != null) {
            switch (tag) {
              case "key":
                key = parser.getText();
                break;
              case "value":
                value = parser.getText();
                break;
              // Text under any tag other than key or value only logs a warning.
              default:
                Log.w("DefaultsXmlParser",
                    "Encountered an unexpected tag while parsing the defaults XML.");
                break;
            }
          }
          eventType = parser.next();
        }
      }
    } catch (XmlPullParserException | IOException e) {
      Log.e("DefaultsXmlParser", "Encountered an error while parsing the defaults XML file.", e);
    } finally {
      if (parser != null) {
        parser.close();
      }
    }
    // The merge happens under config.zzl's own lock, after the parser is closed. Keys already in
    // the map are overwritten by the XML values.
    synchronized (config.zzl) {
      config.zzl.putAll(defaults);
    }
  }

  /**
   * Same elapsed-time calculation as the three-argument zzb, reported without a message.
   */
  @Override
  public void zza(int code, long startMillis) {
    ((zzi) field).zzi.zzd(code, System.currentTimeMillis() - startMillis);
  }

  /**
   * Records the failure in three places: the zzcct reporter tagged with the initializer name, an
   * "sgf" event on the zzv in field, and the log.
   */
  @Override
  public void zza(Throwable e) {
    zzcik adsState = zzt.zza.zzh;
    zzcct.zzb(adsState.zze, adsState.zzf).zzd(e, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
    com.google.android.gms.ads.nonagon.signalgeneration.zzv.zzy((com.google.android.gms.ads.nonagon.signalgeneration.zzv) field,
        "sgf", "sgf_reason", e.getMessage());
    zze.zzh("Failed to initialize webview for loading SDKCore. ", e);
  }

  /**
   * Short-circuits, so isLoggable is only checked when zzL() returns true.
   */
  public boolean zza_3() {
    return ((zzfv) field).zzL() && Log.isLoggable(((zzfv) field).zzay().zzq(), Log.DEBUG);
  }

  /**
   * Picks a logger from level: 1 gives zzk, 2 gives zzd, zze or zzf, 4 gives zzl and 5 gives zzg,
   * zzh or zzi. Any other level, 3 included, gives zzj. For levels 2 and 5, fromService takes
   * precedence over fromClient. For example, level 2 with fromService false and fromClient true
   * selects zzd.
   */
  public void zza(int level, String message, List<String> args, boolean fromService, boolean fromClient) {
    int index = level - 1;
    zzej logger;
    if (index != 0) {
      if (index != 1) {
        if (index != 3) {
          if (index != 4) {
            logger = ((zzfv) ((zzfm) field).zzs).zzay().zzj;
          } else if (fromService) {
            logger = ((zzfv) ((zzfm) field).zzs).zzay().zzh;
          } else if (!fromClient) {
            logger = ((zzfv) ((zzfm) field).zzs).zzay().zzi;
          } else {
            logger = ((zzfv) ((zzfm) field).zzs).zzay().zzg;
          }
        } else {
          logger = ((zzfv) ((zzfm) field).zzs).zzay().zzl;
        }
      } else if (fromService) {
        logger = ((zzfv) ((zzfm) field).zzs).zzay().zze;
      } else if (!fromClient) {
        logger = ((zzfv) ((zzfm) field).zzs).zzay().zzf;
      } else {
        logger = ((zzfv) ((zzfm) field).zzs).zzay().zzd;
      }
    } else {
      logger = ((zzfv) ((zzfm) field).zzs).zzay().zzk;
    }
    // Only 1 to 3 args are passed on. With zero or more than three, only the message is logged and
    // the args are dropped.
    int size = args.size();
    if (size != 1) {
      if (size != 2) {
        if (size != 3) {
          logger.zza(message);
          return;
        }
        logger.zzd(message, args.get(0), args.get(1), args.get(2));
        return;
      }
      logger.zzc(message, args.get(0), args.get(1));
      return;
    }
    logger.zzb(message, args.get(0));
  }

  /**
   * Kind comes from the caller. Only 9, 10, 11 and 16 skip creating the backing HashMap.
   */
  public FieldAttributes(int classId) {
    $r8$classId = classId;
    switch (classId) {
      case 9:
      case 10:
      case 11:
      case 16:
        return;
      default:
        field = new HashMap<>();
        return;
    }
  }

  /**
   * Kind 17: the connector that logEvent forwards to.
   */
  public FieldAttributes(AnalyticsConnector connector) {
    $r8$classId = 17;
    this.field = connector;
  }

  public FieldAttributes(IUnusedAppRestrictionsBackportCallback callback) {
    $r8$classId = 2;
    this.field = callback;
  }

  /**
   * Kind 0 wraps a reflected field, which is stored as given.
   */
  public FieldAttributes(Field field) {
    $r8$classId = 0;
    this.field = field;
  }

}
