/*
 * Holds home's texts as plain fields for data binding to read; only the reward text has a setter,
 * which also fires change id 10.
 */
package app.home

import androidx.databinding.BaseObservable

/**
 * Home's bound texts; after a change the writer calls notifyPropertyChanged with the text's id:
 * 3 the allowance left, 2 the session's traffic, 10 the reward amount, 11 the rewards left.
 */
class HomeModel : BaseObservable() {
    @JvmField var flowText: String? = null
    @JvmField var sumFlowText: String? = null
    @JvmField var rewardText: String? = null
    @JvmField var rewardCount: String? = null

    fun setRewardText(text: String) {
        rewardText = text
        notifyPropertyChanged(10)
    }
}
