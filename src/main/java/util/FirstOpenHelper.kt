/*
 * Any stored value other than that exact marker string, case included, means first open.
 */
package util

/** The app is on its first open until the tour has been dismissed (MVP_SP_KEY_FIRST_OPEN set). */
object FirstOpenHelper {
    @JvmStatic
    fun isFirstOpen(stored: String): Boolean = stored != "SP_KEY_FIRST_OPEN"
}
