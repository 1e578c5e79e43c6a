package app.home

import androidx.compose.runtime.MutableLongState
import java.util.Calendar
import kotlinx.coroutines.delay

// Writes the time left every second, counting down from the duration by 1s; writes 0 at the end.
suspend fun tickCountdown(durationMillis: Long, remainingState: MutableLongState) {
    var now = Calendar.getInstance().timeInMillis
    val end = now + durationMillis
    while (true) {
        if (end - now <= 0L) break
        remainingState.longValue = end - now
        now += 1000L
        delay(1000L)
    }
    // Reached once the time left is zero or less.
    remainingState.longValue = 0L
}
