package okhttp3.internal;

import androidx.core.util.DebugUtils$$ExternalSyntheticOutline0;

import com.google.android.gms.internal.mlkit_language_id.zzkj;
import com.google.android.gms.internal.mlkit_language_id.zzkr;
import com.google.android.gms.internal.mlkit_language_id.zzlb;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbps;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbqp;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbqr;

import java.util.List;
import java.util.RandomAccess;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.internal.ProgressionUtilKt;

public final class Version {
  public static List transformList(List list, zbps zbps) {
    return list instanceof RandomAccess ? new zbqp(list, zbps) : new zbqr(list, zbps);
  }
  /**
   * Only builds a message for an index already known to be out of range. A negative index is
   * reported first, and otherwise the index is taken to exceed size. A negative size throws
   * IllegalArgumentException instead.
   */
  public static String badPositionIndex(int i, int i2, String str) {
    if (i < 0) {
      return ProgressionUtilKt.zza("%s (%s) must not be negative", str, Integer.valueOf(i));
    } else if (i2 >= 0) {
      return ProgressionUtilKt.zza("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
    } else {
      throw new IllegalArgumentException(DebugUtils$$ExternalSyntheticOutline0.m(26, "negative size: ", i2));
    }
  }

  /**
   * Valid range is 0 <= i < size, so size 0 rejects every index. A negative size with a
   * non-negative index throws IllegalArgumentException instead of IndexOutOfBoundsException.
   */
  public static int checkElementIndex(int i, int i2, String str) {
    if (i < 0 || i >= i2) {
      if (i >= 0 && i2 < 0) {
        throw new IllegalArgumentException(DebugUtils$$ExternalSyntheticOutline0.m(26, "negative size: ", i2));
      }
      throw new IndexOutOfBoundsException((i < 0 ? ProgressionUtilKt.zza("%s (%s) must not be negative", "index", Integer.valueOf(i)) : ProgressionUtilKt.zza("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2))));
    }
    return i;
  }

  /**
   * Requires 0 <= start <= end <= size; e.g. (2, 5, 5) passes and (3, 2, 5) fails. A bad start
   * index is reported before a bad end index.
   */
  public static void checkPositionIndexes(int i, int i2, int i3) {
    if (i < 0 || i2 < i || i2 > i3) {
      throw new IndexOutOfBoundsException(i >= 0 && i <= i3
          ? (i2 < 0 || i2 > i3) ? badPositionIndex(i2, i3, "end index") : ProgressionUtilKt.zza("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i))
          : badPositionIndex(i, i3, "start index"));
    }
  }

  public static void checkState(boolean z, Object obj) {
    if (!z) {
      // obj is cast, so it must be a String or null.
      throw new IllegalStateException((String) obj);
    }
  }

  public static zzkr getEvent(String str) {
    zzkr event;
    synchronized (Version.class) {
      // Both required options are always set, so this check never fails.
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
      zzkj options = new zzkj(str, true, 1);
      // The lock is already held, so re-entering it is allowed; instance is created lazily on the
      // first call.
      synchronized (Version.class) {
        if (instance == null) {
          instance = new zzlb();
        }
        event = (zzkr) instance.get(options);
      }
    }
    return event;
  }
  public static zzlb instance;
  /**
   * Overwrites each element of objArr with its string form, so the caller's array changes. A null
   * argument gives "null". A toString that throws is logged and replaced by "<Class@hash threw
   * ExceptionName>" rather than propagated.
   */
  public static String lenientFormat(String str, Object... objArr) {
    String str2;
    int i2 = 0;
    for (int i3 = 0; i3 < objArr.length; i3++) {
      if (objArr[i3] == null) {
        str2 = "null";
      } else {
        try {
          str2 = objArr[i3].toString();
        } catch (Exception e) {
          String name = objArr[i3].getClass().getName();
          String hexString = Integer.toHexString(System.identityHashCode(objArr[i3]));
          StringBuilder sb2 = new StringBuilder(name.length() + 1 + hexString.length());
          sb2.append(name);
          sb2.append('@');
          sb2.append(hexString);
          String sb3 = sb2.toString();
          Logger logger = Logger.getLogger("com.google.common.base.Strings");
          Level level = Level.WARNING;
          String valueOf = String.valueOf(sb3);
          logger.logp(level, "com.google.common.base.Strings", "lenientToString", valueOf.length() != 0 ? "Exception during lenientFormat for ".concat(valueOf) : new String("Exception during lenientFormat for "), (Throwable) e);
          String name2 = e.getClass().getName();
          StringBuilder sb4 = new StringBuilder(sb3.length() + 9 + name2.length());
          sb4.append("<");
          sb4.append(sb3);
          sb4.append(" threw ");
          sb4.append(name2);
          sb4.append(">");
          str2 = sb4.toString();
        }
      }
      objArr[i3] = str2;
    }
    // Sizing assumes about 16 characters per argument; the builder grows if that is exceeded.
    StringBuilder sb5 = new StringBuilder(str.length() + (objArr.length * 16));
    int i4 = 0;
    int i5 = 0;
    while (true) {
      if (i5 >= objArr.length) {
        break;
      }
      int indexOf = str.indexOf("%s", i4);
      if (indexOf == -1) {
        break;
      }
      sb5.append(str, i4, indexOf);
      sb5.append(objArr[i5]);
      // Skips the two characters of "%s".
      i4 = indexOf + 2;
      i5++;
    }
    sb5.append(str, i4, str.length());
    // Surplus arguments are appended in brackets and surplus placeholders stay as-is; e.g. ("x
    // %s", 1, 2) gives "x 1 [2]", and ("a %s b %s", 1) gives "a 1 b %s".
    if (i5 < objArr.length) {
      sb5.append(" [");
      sb5.append(objArr[i5]);
      for (int i6 = i5 + 1; i6 < objArr.length; i6++) {
        sb5.append(", ");
        sb5.append(objArr[i6]);
      }
      sb5.append(']');
    }
    return sb5.toString();
  }
}
