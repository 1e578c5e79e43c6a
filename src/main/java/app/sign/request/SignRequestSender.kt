/*
 * Sends the daily sign request for the device's token and always dismisses the loading dialog
 * first. On code 20000 it forwards the raw response payload in a local broadcast for a receiver to
 * handle; on any other code or on an exception it shows the same toast.
 */
package app.sign.request

import android.content.Intent
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talrevel.android.R
import com.talrevel.android.presentation.sign.SignActivity
import java.util.HashMap
import util.MvpUtils

 suspend fun sendSignRequest(activity: SignActivity) {
    
    activity.apply {

runCatching {
        val requestData = HashMap<String, String>()
        // 添加 key 和 value
        val token = MvpUtils.getDeviceId(applicationContext)
        requestData.put("userToken", token)
        networkHelper.api.userSign(requestData)
    }.onSuccess { response ->
        loadingDialog.dismiss()
        val code = response.no
        if (code == 20000) {
            // Unlike the gift loaders, the payload is not decrypted or parsed here and may be
            // null; it is passed under the "jsonData" extra.
            val keyData = response.resp as String?
            val intentData = Intent("MVP_RECEIVER_USER_SIGN")
            intentData.putExtra("jsonData", keyData)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intentData)
        } else {
            Toast.makeText(this, getString(R.string.toast_004), Toast.LENGTH_LONG).show()
        }
    }.onFailure {
        loadingDialog.dismiss()
        Toast.makeText(this, getString(R.string.toast_004), Toast.LENGTH_LONG).show()
    }
    }
}
