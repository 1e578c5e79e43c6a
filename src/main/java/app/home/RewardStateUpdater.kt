/*
 * Spends one reward and starts its cooldown for the home view model. It stores a new reward unit
 * id, decrements the data-center count, marks the UI state as loading with the new count, starts a
 * HomeCountDownTimer in mode 1, and reports the click.
 */
package app.home

import com.talrevel.android.data.data.MvpDataCenter
import com.talrevel.android.data.enums.MvpAccessBehaviorEnum
import com.talrevel.android.data.enums.MvpDotTargetEnum
import com.talrevel.android.presentation.home.HomeViewModel
import kotlinx.coroutines.launch
import app.helpers.ObjectHelper

suspend fun updateRewardState(viewModel: HomeViewModel) {
    val buildString = androidx.fragment.app.p0_2.r("reward", kotlin.jvm.internal.m_2.p(12))

    ObjectHelper.get(viewModel.context)
        .putString("MVP_SP_KEY_REWARD_UNIT_ID", buildString)

    // The !! throws if the reward count was never stored.
    MvpDataCenter.getInstance(viewModel.context).mvpRewardCount =
        MvpDataCenter.getInstance(viewModel.context).mvpRewardCount!!.toInt() - 1
    var oldValue: HomeUiState
    // Uses a compare-and-set retry loop: if another writer changes the UI state between the read
    // and the write, the copy is rebuilt from the newer value so neither update is lost.
    do {
        val homeUiState = viewModel._uiState
        oldValue = homeUiState.value
    } while (!homeUiState.compareAndSet(
            oldValue, oldValue.copy(
                isLoading = true,
                rewardCount = MvpDataCenter.getInstance(viewModel.context).mvpRewardCount
            )
        )
    )

    // Reads the cooldown in seconds, defaulting to 40, and converts it to milliseconds, so 40
    // gives 40,000.
    val longWithDefault = (ObjectHelper.get(viewModel.context)
        .getLongWithDefault(40, "MVP_SP_KEY_REWARD_CD") * 1000).toLong()

    viewModel.rewardCountDownTimer = HomeCountDownTimer(viewModel, longWithDefault, 1)
    viewModel.rewardCountDownTimer!!.start()
    val behaviorType = MvpAccessBehaviorEnum.VIEW.type
    val targetType = MvpDotTargetEnum.MVP_CLICK.type
    // The access request runs in its own launched coroutine, so this function returns without
    // waiting for it.
    kotlin.jvm.internal.f_2.G(viewModel).launch {
        postAccessRequestIO(viewModel, targetType, null, behaviorType, "reward_click")
    }
}
