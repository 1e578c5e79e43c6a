/*
 * Fetches reward info for this device, decrypts and parses it, and stores how many rewards remain.
 * It then copies that count into the home model and notifies observers. Only the network call is
 * wrapped in runCatching. Only a response whose no equals 20000 changes anything. The count comes
 * from the single cdCof entry when cdHCof is empty, otherwise from the smallest remaining value
 * among the cdHCof entries.
 */
package app.home

import util.MvpUtils

import com.alibaba.fastjson.JSON
import com.talrevel.android.data.data.MvpDataCenter
import com.talrevel.android.domain.entity.network.MvpLoginResponse
import com.talrevel.android.presentation.home.MvpMainActivity
import java.util.HashMap

internal class FetchRewardCountLambda(
    private val activity: MvpMainActivity
) {

    suspend operator fun invoke() {
        val result = runCatching {
            val headers = HashMap<String, String>()
            // The device id is sent as the userToken header.
            headers["userToken"] = MvpUtils.getDeviceId(activity.applicationContext)
            activity.networkHelper.api.requestRewardInfo(headers)
        }

        if (result.isSuccess) {
            val response = result.getOrThrow()
            // Any other code, and any request that threw, is dropped without updating the stored
            // count or the model.
            if (response.no == 20000) {
                // Decryption, parsing and the !! checks below run outside runCatching, so a
                // failure from them reaches the caller.
                val decrypted = activity.jsonCipher.decrypt(response.resp as String)
                val loginResponse = JSON.parseObject(decrypted, MvpLoginResponse::class.java)
                val sessions = loginResponse.cdHCof!!
                if (sessions.isEmpty()) {
                    val wrapperRdDo = loginResponse.cdCof!!.rdDo
                    val rdDo = if (wrapperRdDo != null) {
                        wrapperRdDo.toInt()
                    } else 0
                    // Remaining is rdNum minus rdDo, with a missing rdDo counted as 0. For
                    // example, rdNum 5 and rdDo 2 store 3.
                    MvpDataCenter.getInstance(activity.applicationContext).setMvpRewardCount(loginResponse.cdCof!!.rdNum!!.toInt() - rdDo)
                } else {
                    // Smallest remaining count over all entries; -1 while none has been taken yet
                    var remaining = -1
                    for (entry in sessions) {
                        val watchCount = if (entry.rdDo != null) {
                            entry.rdDo!!.toInt()
                        } else 0
                        if (entry.rdNum != null) {
                            // Entries without rdNum are skipped. Entries (rdNum 5, rdDo 2) and
                            // (rdNum 4, rdDo 0) give 3 and 4, so 3 is kept. If no entry has rdNum,
                            // -1 is stored.
                            if (remaining == -1 || remaining > entry.rdNum!!.toInt() - watchCount) {
                                remaining = entry.rdNum!!.toInt() - watchCount
                            }
                        }
                    }
                    MvpDataCenter.getInstance(activity.applicationContext).setMvpRewardCount(remaining)
                }
                // The value is read back from MvpDataCenter rather than taken from the local
                // result, and turned into a string.
                activity.homeModel.rewardCount = "" + MvpDataCenter.getInstance(activity.applicationContext).mvpRewardCount
                // The change notice is raised after the assignment, so bound views re-read the new
                // rewardCount.
                activity.homeModel.notifyPropertyChanged(11)
            }
        }
    }
}
