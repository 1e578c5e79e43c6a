/*
 * Reports the current time in milliseconds: kind 0 reads SystemClock.elapsedRealtime, time since
 * boot; any other kind reads System.currentTimeMillis.
 */
package app.clock;

import android.os.SystemClock;

public final class SystemTimeSource implements TimeSource {
    public final int kind;

    public SystemTimeSource(int kind) {
        this.kind = kind;
    }

    @Override
    public final long now() {
        switch (kind) {
            case 0: return SystemClock.elapsedRealtime();
            default: return System.currentTimeMillis();
        }
    }
}
