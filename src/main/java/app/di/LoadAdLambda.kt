package app.di

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talrevel.android.VpnApplication

internal class LoadAdLambda(
    private val application: VpnApplication
) {

    suspend operator fun invoke() {
        application.adClickLimiter.recordClick()
        // The CAN_LOAD_AD intent goes out only after the click is counted.
        LocalBroadcastManager.getInstance(application.applicationContext).sendBroadcast(Intent("CAN_LOAD_AD"))
    }
}
