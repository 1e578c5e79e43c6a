package adstate

/** What the app last did, as the cache repository holds it. */
sealed class AppState

/** Nothing yet. */
object Idle : AppState()

/** The app came back to the foreground. */
object AppForegrounded : AppState()
