/*
 * Callback given the server's answer as a string, which may be null.
 */
package app.adclick

/** Told the server's answer to a request; a failed request answers "Failure". */
interface AdRequestData {
    fun onSuccess(rewarded: String?)
}
