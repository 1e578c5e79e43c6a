/*
 * Hands off to the activity's tunnel use case by calling its execute method.
 */
package app.home

import com.talrevel.android.presentation.home.MvpMainActivity

suspend fun disconnectTunnel(activity: MvpMainActivity) {
    activity.tunnelUseCase.execute()
}
