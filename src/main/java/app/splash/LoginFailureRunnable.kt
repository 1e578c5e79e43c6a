/*
 * Shows an error dialog with splash_002 for code 0 and splash_001 for any other code, followed by
 * the code in parentheses; for example, code 3 gives splash_001's text followed by (3).
 */
package app.splash

import com.talrevel.android.R
import com.talrevel.android.presentation.splash.SplashActivity

/**
 * Shows why the login failed. [code]: 0 the account is out, 1 the reply could not be processed,
 * 2 the server refused, 3 the server could not be reached.
 */
class LoginFailureRunnable(private val activity: SplashActivity, private val code: Int) : Runnable {
    override fun run() {
        activity.showErrorDialog(activity.getString(if (code == 0) R.string.splash_002 else R.string.splash_001) + " ($code)")
    }
}
