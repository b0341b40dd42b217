/*
 * Provides argument and state checks that build readable messages, a list-transform chooser, a
 * lazily cached event lookup, and a lenient "%s" formatter. badPositionIndex only builds message
 * text, and checkPositionIndexes uses it to choose what its IndexOutOfBoundsException says.
 * getEvent shares the static instance, which it creates on first use while holding the
 * Version.class lock.
 */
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
  /**
   * RandomAccess lists get zbqp and all others get zbqr. Both receive the same list and function.
   */
  public static List transformList(List list, zbps function) {
    return list instanceof RandomAccess ? new zbqp(list, function) : new zbqr(list, function);
  }
  /**
   * Returns message text instead of throwing, and assumes the caller already found the index
   * invalid. For example, index -1 gives "desc (-1) must not be negative", while any non-negative
   * index with a non-negative size gives the "greater than size" text.
   */
  public static String badPositionIndex(int index, int size, String desc) {
    if (index < 0) {
      return ProgressionUtilKt.zza("%s (%s) must not be negative", desc, Integer.valueOf(index));
    } else if (size >= 0) {
      return ProgressionUtilKt.zza("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
    } else {
      throw new IllegalArgumentException(DebugUtils$$ExternalSyntheticOutline0.m(26, "negative size: ", size));
    }
  }

  /**
   * Valid range is 0 <= index < size, so size 0 rejects every index. A negative size with a
   * non-negative index throws IllegalArgumentException instead of IndexOutOfBoundsException.
   */
  public static int checkElementIndex(int index, int size, String desc) {
    // For example, index 5 with size 5 fails with "index (5) must be less than size (5)", and
    // index -2 fails with the negative-index message.
    if (index < 0 || index >= size) {
      if (index >= 0 && size < 0) {
        throw new IllegalArgumentException(DebugUtils$$ExternalSyntheticOutline0.m(26, "negative size: ", size));
      }
      throw new IndexOutOfBoundsException((index < 0 ? ProgressionUtilKt.zza("%s (%s) must not be negative", "index", Integer.valueOf(index)) : ProgressionUtilKt.zza("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size))));
    }
    return index;
  }

  /**
   * The range is valid when 0 <= start <= end <= size. For example, start 2, end 1 and size 5
   * report "end index (1) must not be less than start index (2)". Start 2, end 9 and size 5 report
   * the end index through badPositionIndex.
   */
  public static void checkPositionIndexes(int start, int end, int size) {
    if (start < 0 || end < start || end > size) {
      throw new IndexOutOfBoundsException(start >= 0 && start <= size
          ? (end < 0 || end > size) ? badPositionIndex(end, size, "end index") : ProgressionUtilKt.zza("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start))
          : badPositionIndex(start, size, "start index"));
    }
  }

  public static void checkState(boolean expression, Object errorMessage) {
    if (!expression) {
      // errorMessage is cast, so it must be a String or null.
      throw new IllegalStateException((String) errorMessage);
    }
  }

  /**
   * Builds options from str with the fixed values true and 1, then gets the event for them from
   * the shared instance. The inner synchronized block takes the same monitor again, which Java
   * allows immediately.
   */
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
      synchronized (Version.class) {
        // Creating the instance under the class lock ensures concurrent first calls build only
        // one.
        if (instance == null) {
          instance = new zzlb();
        }
        event = (zzkr) instance.get(options);
      }
    }
    return event;
  }
  /**
   * Stays null until the first getEvent call. It is public, so other code can read or replace it.
   */
  public static zzlb instance;
  /**
   * Overwrites each element of args with its string form, so the caller's array changes. A null
   * argument gives "null". A toString that throws is logged and replaced by "<Class@hash threw
   * ExceptionName>" rather than propagated.
   */
  public static String lenientFormat(String template, Object... args) {
    String argText;
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        argText = "null";
      } else {
        try {
          argText = args[i].toString();
        } catch (Exception e) {
          String name = args[i].getClass().getName();
          String hexString = Integer.toHexString(System.identityHashCode(args[i]));
          StringBuilder objectBuilder = new StringBuilder(name.length() + 1 + hexString.length());
          objectBuilder.append(name);
          objectBuilder.append('@');
          objectBuilder.append(hexString);
          String objectToString = objectBuilder.toString();
          Logger logger = Logger.getLogger("com.google.common.base.Strings");
          logger.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectToString), e);
          String exceptionName = e.getClass().getName();
          StringBuilder textBuilder = new StringBuilder(objectToString.length() + 9 + exceptionName.length());
          textBuilder.append("<");
          textBuilder.append(objectToString);
          textBuilder.append(" threw ");
          textBuilder.append(exceptionName);
          textBuilder.append(">");
          argText = textBuilder.toString();
        }
      }
      args[i] = argText;
    }
    // The capacity estimates 16 characters per argument. StringBuilder grows if the text is
    // longer.
    StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
    int templateStart = 0;
    int argIndex = 0;
    // Fills the placeholders in order until either the arguments or the "%s" occurrences run out.
    // For example, "a %s b %s" with [1] gives "a 1 b %s".
    while (true) {
      if (argIndex >= args.length) {
        break;
      }
      int placeholderStart = template.indexOf("%s", templateStart);
      if (placeholderStart == -1) {
        break;
      }
      builder.append(template, templateStart, placeholderStart);
      builder.append(args[argIndex]);
      templateStart = placeholderStart + 2;
      argIndex++;
    }
    // The rest of the template is copied verbatim, including any unfilled placeholders.
    builder.append(template, templateStart, template.length());
    // Extra arguments are appended in brackets. For example, "x %s" with [1, 2, 3] gives "x 1 [2,
    // 3]".
    if (argIndex < args.length) {
      builder.append(" [");
      builder.append(args[argIndex]);
      for (int i = argIndex + 1; i < args.length; i++) {
        builder.append(", ");
        builder.append(args[i]);
      }
      builder.append(']');
    }
    return builder.toString();
  }
}
