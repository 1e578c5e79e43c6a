/*
 * Runs the activity's tunnel use case once, suspending until it returns.
 */
package app.home

import com.talrevel.android.presentation.home.MvpMainActivity

suspend fun disconnect(activity: MvpMainActivity) {
    activity.tunnelUseCase.execute()
}
