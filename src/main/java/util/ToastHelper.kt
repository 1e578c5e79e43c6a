/*
 * Shows the message briefly as a toast; Toast needs a thread with a Looper, normally the main one.
 */
package util

import android.content.Context
import android.widget.Toast

/** Tells the user a short message. */
class ToastHelper {
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
