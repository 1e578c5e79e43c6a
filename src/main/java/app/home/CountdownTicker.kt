package app.home

import androidx.compose.runtime.MutableLongState
import java.util.Calendar
import kotlinx.coroutines.delay

// While the duration is positive, writes (time - duration) every second, advancing the time by 1s;
// otherwise writes 0.
suspend fun tickCountdown(durationMillis: Long, remainingState: MutableLongState) {
    val elapsed = durationMillis
    var now = Calendar.getInstance().timeInMillis
    while (true) {
        // The duration is never changed inside the loop.
        if (elapsed <= 0L) break
        remainingState.longValue = now - elapsed
        now += 1000L
        delay(1000L)
    }
    // Reached only when the duration is zero or negative.
    remainingState.longValue = 0L
}
