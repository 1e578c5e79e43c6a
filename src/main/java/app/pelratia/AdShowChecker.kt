/*
 * Decides whether a placement may show or preload an ad, using a cached rule made of a show limit
 * (showCount), a window in days (frequencyDay) and a cooldown in minutes (cdTime). A showCount of
 * -1 switches to the "default" rule. The "-FirstTime" timestamp tells whether the current window
 * is still open, and the stored counter is reset once it closes. The counter is then compared with
 * showCount, and the time since "-LastTime" with cdTime.
 */
package app.pelratia

import kotlinx.coroutines.flow.first
import java.util.Calendar
import p7.AdKeyFormatter
import t9.AdRepository
import t9.CacheRepository

class AdShowChecker(
    private val cacheRepository: CacheRepository,    // 👈 你的缓存接口
    private val adRepository: AdRepository          // 👈 你的广告仓库
) {

    suspend fun shouldShowAd(key: String, isFirst: Boolean): Boolean {

        var resetAdState = cacheRepository.resetAdState(key).first()
        // A showCount of 0 disables the key before any fallback is tried.
        if (resetAdState !=null &&resetAdState.showCount==0){
            println("monitorAd ${key} 显示次数为0")
            return false
        }
        // A show count of -1 means the "default" rule applies
        var ruleKey = key
        if(resetAdState !=null &&resetAdState.showCount==-1){
            resetAdState = cacheRepository.resetAdState("default").first()
            ruleKey = "default"
        }
        if (resetAdState==null){
            return false
        }
        // With frequencyDay 0, the window below never counts as open, so the counter resets on
        // every call and only openTriggeredFlags blocks a repeat.
        if (resetAdState.frequencyDay == 0 && adRepository.openTriggeredFlags[ruleKey] == true) {
            println("monitorAd $key 每次打开已触发过")
            return false
        }
        // This value is the stored first-time timestamp in milliseconds, not a count. A value of 0
        // means there is none and opens a new window.
        val showCount =cacheRepository.clearAdState(ruleKey + "-FirstTime").first()?:0L

        var today = false
        if (resetAdState.frequencyDay != 0) {
            if (showCount == 0L) {
                today = true
            } else {
                val now = Calendar.getInstance()
                val currentDay = now.get(Calendar.DAY_OF_YEAR)
                val maxDday = Calendar.getInstance()
                maxDday.timeInMillis = showCount

                val maxDay = maxDday.get(Calendar.DAY_OF_YEAR)
                // Example: first time is day 364 of a 365-day year and now is day 2 of the next
                // year, so dayDiff = 2 - 364 + 365 = 3. With frequencyDay 3, 3 < 3 is false and
                // the window has closed.
                var dayDiff = currentDay - maxDay
                // Add the days of each passed year so the count also resets after New Year
                while (maxDday.get(Calendar.YEAR) < now.get(Calendar.YEAR)) {
                    dayDiff += maxDday.getActualMaximum(Calendar.DAY_OF_YEAR)
                    maxDday.add(Calendar.YEAR, 1)
                }
                today = dayDiff < resetAdState.frequencyDay
            }
        }



        val adCount: Int

        if (today) {
            println("monitorAd $key 是今天")
            adCount = cacheRepository.monitorInt(AdKeyFormatter.format(ruleKey))
                .first() ?: 0
        } else {
            println("monitorAd $key 不是今天 ${resetAdState.frequencyDay==0}")

            // When the window has closed, the stored counter is zeroed.
            cacheRepository.setAdRetries(AdKeyFormatter.format(ruleKey), 0)
            adCount = 0
        }
        val showTime = cacheRepository.clearAdState(ruleKey + "-LastTime").first() ?: 0L
        println("monitorAd $key 次数超限：${adCount}=${resetAdState.showCount}=${adCount < resetAdState.showCount}")
        println("monitorAd $key 时间限制：${Calendar.getInstance().timeInMillis - showTime}=${resetAdState.cdTime * 60 * 1000L}=${(Calendar.getInstance().timeInMillis - showTime) >= resetAdState.cdTime * 60 * 1000L}")
        // cdTime 5 requires 300000 ms since the last show. A missing LastTime reads as 0 and
        // passes, and isFirst skips this test entirely.
        val canShow = (adCount < resetAdState.showCount) &&
                (isFirst || (Calendar.getInstance().timeInMillis - showTime) >= resetAdState.cdTime * 60 * 1000L)
        return canShow
    }
}
