package kotlin.collections;

import android.os.Looper;

import com.google.common.base.Strings;

import kotlin.jvm.JvmClassMappingKt;

public class ArraysUtilJVM {

  /**
   * Ensures the truth of an expression involving one or more parameters to the calling method.
   *
   * @param expression a boolean expression
   * @param errorMessageTemplate a template for the exception message should the check fail. The message
   *     is formed by replacing the {@code %s} placeholder in the template with the argument. An
   *     unmatched argument will be appended to the formatted message in square braces. Unmatched
   *     placeholders will be left as-is.
   * @param arg the character to be substituted into the message template
   * @throws IllegalArgumentException if {@code expression} is false
   */
  public static void checkArgument(
      boolean expression, String errorMessageTemplate, char arg) {
    if (!expression) {
      throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, arg));
    }
  }


  public static void checkArgument(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }


  public static <T> T checkNotNull(T reference, Object errorMessage) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }



  /**
   * Utility function to check that code is running in the app's main thread.
   *
   * @throws IllegalStateException if code is not running in the app's main thread.
   */
  public static void checkMainThread() {
    JvmClassMappingKt.checkState(isMainThread(), "Not in application's main thread");
  }


  public static boolean isMainThread() {
    // Compares thread identity, so this is true only on the thread that owns the main looper.
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }



  private static final char[] sHexNibble = "0123456789abcdef".toCharArray();


  public static String toHexString(byte[] bytes) {
    // Each byte yields exactly two characters, so the builder never grows; an empty array gives an
    // empty string.
    final StringBuilder sb = new StringBuilder(2 * bytes.length);
    for (byte aByte : bytes) {
      // Masking with 0xFF maps a negative byte to 0..255, so b >> 4 stays within 0..15; e.g.
      // (byte) -1 becomes 255 and is written "ff".
      final int b = aByte & 0xFF;
      sb.append(sHexNibble[b >> 4]);
      sb.append(sHexNibble[b & 0xF]);
    }
    return sb.toString();
  }
}
