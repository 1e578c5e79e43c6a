/*
 * Holds a raw HashMap and a start time set to SystemClock.elapsedRealtime at construction.
 */
package app.util;

public final class TimedCache {
    public final java.util.HashMap entries = new java.util.HashMap();
    public long startTime = android.os.SystemClock.elapsedRealtime();
}
