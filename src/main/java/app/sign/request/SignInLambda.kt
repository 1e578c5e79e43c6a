/*
 * Performs a daily sign-in for the given day through the activity's network helper and shows the
 * outcome on the activity. The request body is an encrypted JSON SignRequest, sent with the device
 * id as userToken. Code 20000 credits the day's reward and broadcasts the response locally, while
 * any other code refreshes the sign list and shows a toast.
 */
package app.sign.request

import android.content.Intent
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.fastjson.JSON
import com.talrevel.android.R
import com.talrevel.android.data.data.MvpUserFlowHelper
import com.talrevel.android.domain.entity.ReqData
import com.talrevel.android.domain.entity.SignRequest
import com.talrevel.android.presentation.sign.SignActivity
import util.MvpUtils

class SignInLambda(private val activity: SignActivity, private val day: Int) {

    /**
     * Any exception from the id lookup, the encryption or the call lands in onFailure.
     */
    suspend operator fun invoke() = kotlin.runCatching {
        val map = hashMapOf<String, String>()
        map["userToken"] = MvpUtils.getDeviceId(activity.applicationContext)
        val request = ReqData(activity.jsonCipher.encrypt(JSON.toJSONString(SignRequest(day))))
        activity.networkHelper.api.signIn(map, request)
    }.onSuccess { netWorkResponse ->
        activity.loadingDialog.dismiss()
        if (netWorkResponse.no == 20000) {
            //签到成功
            val signDay = activity.signListResponse!!.datas?.get(day - 1)!!
            val signFs = signDay.rdFs!!.toLong()
            // rdFs is multiplied by 1024 twice, so 5 becomes 5,242,880.
            MvpUserFlowHelper.flowAdd(activity, signFs * 1024 * 1024)
            val intent = Intent("MVP_RECEIVER_USER_SIGN")
            intent.putExtra("jsonData", netWorkResponse.resp as String)
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
        } else {
            //签到失败
            activity.fetchSignList()
            Toast.makeText(activity, activity.getString(R.string.toast_003), Toast.LENGTH_LONG).show()
        }
    }.onFailure {
        activity.loadingDialog.dismiss()
        Toast.makeText(activity, activity.getString(R.string.toast_003), Toast.LENGTH_LONG).show()
    }
}
