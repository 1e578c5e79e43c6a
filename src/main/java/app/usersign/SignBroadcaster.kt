/*
 * Calls userSign through the receiver's networkHelper with the device id as userToken and, when
 * the reply's no is 20000, sends resp as a local broadcast under the jsonData extra.
 */
package app.usersign

import android.content.Context
import android.content.Intent
import com.talrevel.android.receiver.MvpSignReceiver
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import util.MvpUtils

/**
 * 用户登录广播发送
 * */
class SignBroadcaster(private val context: Context,receiver: MvpSignReceiver) {
    private val mvpSignReceiver: MvpSignReceiver = receiver
    suspend fun run() {
        val serverResp = try {
            val resp: HashMap<String, String> = hashMapOf(
                "userToken" to MvpUtils.getDeviceId(context)
            )
            mvpSignReceiver.networkHelper.api.userSign(resp)
        }catch (_: Throwable){
            // Any throwable from the id lookup or the call ends run quietly, with no broadcast.
            return
        }
        if (serverResp.no == 20000) {
            val intent = Intent("MVP_RECEIVER_USER_SIGN")
            // This cast is outside the try, so a non-String resp throws to the caller.
            intent.putExtra("jsonData", serverResp.resp as String)
            /**
             * 通过广播将数据传递到对应的接收器处理
             */
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}
