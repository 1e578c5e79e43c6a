/*
 * Writes an event's arguments to the debug log as one bracketed list, under the Lifecycle or
 * Network tag; a null array prints as null.
 */
package logging;

import android.util.Log;

import java.util.Arrays;

/** The app's debug log of lifecycle and network events. */
public final class LogTree {
    private LogTree() {
    }

    public static void logLifecycleEvent(Object[] args) {
        Log.d("Lifecycle", Arrays.toString(args));
    }

    public static void logNetworkEvent(Object[] args) {
        Log.d("Network", Arrays.toString(args));
    }
}
