/*
 * Fetches the gift list for this device's token, then decrypts and parses it on success. The
 * result fills pendingItems, which claimGift and the reward dialog index by position. It also sets
 * claimState, which GiftClickListener reads, and fixes the button's text and enabled look. The
 * id-keyed map is rebuilt and bound to the layout; on failure only a toast is shown.
 */
package app.sign.request

import android.widget.Toast
import com.alibaba.fastjson.JSON
import com.talrevel.android.R
import com.talrevel.android.domain.entity.network.GiftListResponse
import com.talrevel.android.presentation.sign.GiftActivity
import java.util.HashMap
import util.MvpUtils

 suspend fun loadGiftList(activity: GiftActivity) {
    
    activity.apply {

runCatching {
        val requestData = HashMap<String, String>()
        // 添加 key 和 value
        val token = MvpUtils.getDeviceId(this)
        requestData.put("userToken", token)
        networkHelper.api.getGiftList(requestData)
    }.onSuccess { response ->
        loadingDialog.dismiss()
        val code = response.no
        if (code == 20000) {
            // The payload is an encoded string, decoded by jsonCipher before JSON parsing.
            val keyData = response.resp as String
            val jbody = jsonCipher.decrypt(keyData)
            val answer = JSON.parseObject(jbody, GiftListResponse::class.java)
            // Items are appended in server order, and wonPosition later indexes into this list
            // 1-based.
            pendingItems.addAll(answer.rdatas!!)
            // Values: 2 means claimable (button active), 3 means already claimed, and any other
            // value leaves the button inactive with the claim text.
            claimState = answer.reType
            if (answer.reType == 2) {
                binding.startButton.setText(R.string.gift_002)
                binding.startButton.isActivated = true
            } else {
                binding.startButton.isActivated = false
                if (answer.reType == 3) {
                    binding.startButton.setText(R.string.gift_003)
                } else {
                    binding.startButton.setText(R.string.gift_002)
                }
            }
            val rdatas = answer.rdatas
            // Both maps are rebuilt from scratch and keyed by the id's string; a duplicate id
            // keeps its last entry.
            map.clear()
            cache.clear()
            rdatas!!.forEach { data ->
                map.put(data.id.toString(), data)
                cache.put(data.id.toString(), data.id!!)
            }
            binding.setRewardMap(map)
        } else {
            Toast.makeText(this, getString(R.string.toast_004), Toast.LENGTH_LONG).show()
        }
    }.onFailure {
        loadingDialog.dismiss()
        Toast.makeText(this, getString(R.string.toast_004), Toast.LENGTH_LONG).show()
    }
    }
}
