package app.di

import android.content.Intent
import com.talrevel.android.VpnApplication

internal class LoadAdLambda(
    private val application: VpnApplication
) {

    suspend operator fun invoke() {
        application.mvpAdUtilsHelper.refresh()
        // The CAN_LOAD_AD intent goes out only after refresh returns.
        g3.b_2.a(application.applicationContext).c(Intent("CAN_LOAD_AD"))
    }
}
