/*
 * One class takes several roles, picked by the final $r8$classId set in the constructor, and all
 * of them share the single int zza_2. As a stack trace trimming strategy it either keeps the head
 * and tail of a long trace (classId 13) or collapses repeated frame sequences, and zza_2 is the
 * limit in both cases. For classId 1, toString turns zza_2 into four characters. zza_3 passes
 * zza_2 to a method on an object whose type depends on classId.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.internal.overlay.zzo;
import com.google.android.gms.internal.ads.zzcem;
import com.google.android.gms.internal.ads.zzcfg;
import com.google.android.gms.internal.ads.zzdja;
import com.google.android.gms.internal.ads.zzdka;
import com.google.android.gms.internal.ads.zzezj;
import com.google.android.gms.internal.ads.zzfap;
import com.google.android.gms.internal.ads.zzfqs;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

import java.util.HashMap;
import java.util.Map;

public class zza implements zzdka, zzdja, zzfap, zzfqs, StackTraceTrimmingStrategy {
    public int zza_2;
    // Selects which of the merged behaviours this instance has
    public final int $r8$classId;
    /**
     * Only classId 9 starts with zza_2 set to 2; every other id leaves it at 0.
     */
    public zza(int classId) {
        this.$r8$classId = classId;
        switch (classId){
            case 9:
                this.zza_2 = 2;
        }
    }

    /**
     * Sets zza_2 directly, for example the limit the trimming strategy uses.
     */
    public zza(int value, int classId) {
        this.$r8$classId = classId;
        this.zza_2 = value;
    }

    /**
     * Reads the int as four bytes, most significant first, one char per byte; for example
     * 0x61626364 gives "abcd".
     */
    public static String zzf(int number) {
        StringBuilder sb = new StringBuilder(4);
        sb.append((char) ((number >> 24) & 255));
        sb.append((char) ((number >> 16) & 255));
        sb.append((char) ((number >> 8) & 255));
        sb.append((char) (number & 255));
        return sb.toString();
    }

    /**
     * Returns the top byte; for example 0x12345678 gives 0x12, or 18. Masking with 255 after the
     * signed shift keeps the result between 0 and 255 for negative inputs.
     */
    public static int zze(int value) {
        return (value >> 24) & 255;
    }

    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stacktrace) {
        switch($r8$classId){
            case 13:
                // keeps the head and the tail of an overlong trace
                if (stacktrace.length > this.zza_2) {
                    // Example with zza_2 = 5 and 10 frames: tailSize is 2 and headSize is 3, so
                    // frames 0-2 and 8-9 are kept. An odd limit gives the extra frame to the head.
                    int tailSize = this.zza_2 / 2;
                    int headSize = this.zza_2 - tailSize;
                    StackTraceElement[] trimmed = new StackTraceElement[this.zza_2];
                    System.arraycopy(stacktrace, 0, trimmed, 0, headSize);
                    System.arraycopy(stacktrace, stacktrace.length - tailSize, trimmed, headSize, tailSize);
                    return trimmed;
                }
                return stacktrace;
            default:
                // lastSeenIndex maps each frame to where it last appeared, so a repeated frame
                // marks a possible cycle made of the frames in between.
                Map<StackTraceElement, Integer> lastSeenIndex = new HashMap<>();
                StackTraceElement[] processedStackTrace = new StackTraceElement[stacktrace.length];
                int processedSize = 0;
                int currentRepetitions = 1;

                for (int i = 0; i < stacktrace.length; i++) {
                    StackTraceElement element = stacktrace[i];
                    int elementIndex = i;
                    boolean foundRepeatingSequence = false;
                    Integer lastIndexInteger = lastSeenIndex.get(element);

                    if (lastIndexInteger != null) {
                        int lastIndex = lastIndexInteger;
                        int repeatLength = i - lastIndex;

                        // The candidate cycle runs from lastIndex up to i. It is confirmed only if
                        // the next repeatLength frames fit in the array and match it frame for
                        // frame.
                        if (i + repeatLength <= stacktrace.length) {
                            foundRepeatingSequence = true;
                            for (int k = 0; k < repeatLength; k++) {
                                if (!stacktrace[lastIndex + k].equals(stacktrace[i + k])) {
                                    foundRepeatingSequence = false;
                                    break;
                                }
                            }
                        }
                        if (foundRepeatingSequence) {
                            int start = lastSeenIndex.get(element);
                            int repeatedSequenceLength = i - start;

                            // zza_2 caps how many times a cycle appears in the output, counting
                            // its first appearance, which was copied one frame at a time. Example
                            // with zza_2 = 2 and frames A B A B A B C: A and B are copied, the
                            // first repeat A B is copied, the second is skipped, and then C
                            // follows, giving A B A B C.
                            if (currentRepetitions < this.zza_2) {
                                int numItemsToCopy = repeatedSequenceLength;
                                System.arraycopy(
                                        stacktrace, i, processedStackTrace, processedSize, numItemsToCopy);

                                processedSize += numItemsToCopy;
                                currentRepetitions++;
                            }
                            // Jumps past the matched cycle; the loop's own i++ supplies the final
                            // step.
                            i += repeatedSequenceLength - 1;
                        }
                    }
                    if (!foundRepeatingSequence) {
                        processedStackTrace[processedSize++] = stacktrace[i];
                        // A frame outside any cycle resets the count, so a later cycle gets its
                        // own limit.
                        currentRepetitions = 1;
                    }
                    // Stores the index where this step began, before any jump, so the next match
                    // measures from the start of the cycle.
                    lastSeenIndex.put(element, elementIndex);
                }

                StackTraceElement[] result = new StackTraceElement[processedSize];
                System.arraycopy(processedStackTrace, 0, result, 0, processedSize);

                // When nothing was removed, the original array is returned instead of the copy.
                return processedSize < stacktrace.length ? result : stacktrace;
        }
    }

    @Override
    public String toString() {
        switch($r8$classId){
            case 1:
                // Renders zza_2 as four characters through zzf.
                return zzf(this.zza_2);
            default:
                return super.toString();
        }

    }

    @Override
    public void zza_3(Object obj) {
        try {
            // classId picks the type that obj is cast to. A wrong type fails with
            // ClassCastException, which the catch passes on unchanged.
            switch ($r8$classId){
                case 3:
                    ((zzo)obj).zzf(this.zza_2);
                    break;
                case 4:
                    ((zzezj)obj).zzf(this.zza_2);
                    break;
                case 6:
                    ((zzo)obj).zzf(this.zza_2);
                    break;
                case 7:
                    ((zzcem)obj).zzg(this.zza_2);
                    break;

                // Any classId not listed, including 0, treats obj as zzcfg.
                default:
                    ((zzcfg)obj).zze(this.zza_2);
                    break;

            }
        } catch (Throwable throwable) {
            // rethrow always throws. This throw only lets the compiler see that the path ends.
            throw rethrow(throwable);
        }
    }
    /**
     * Copies zza_2 from source, but the copy always gets classId 10, whatever the source's id was.
     */
    public zza(zza source) {
        this.$r8$classId = 10;
        this.zza_2 = source.zza_2;
    }

    @Override
    public Object zza_6(){
        // Both branches return zza_2 boxed as an Integer.
        switch ($r8$classId) {
            case 11:
                return this.zza_2;
            default:
                return this.zza_2;
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave a method that has no throws
        // clause for it; the declared RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
