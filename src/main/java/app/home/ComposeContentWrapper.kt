/*
 * Stores every argument of one HomeContent call and replays them whenever it is invoked with a
 * Composer. This lets the same content be run again later with the captured values.
 */
package app.home

import androidx.compose.runtime.Composer
import r5.HomeContent
import y9.ChangedFlags
import wb.AdCallback

class ComposeContentWrapper(
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val firstAction: AdCallback,
    private val secondAction: AdCallback,
    private val thirdAction: AdCallback,
    private val fourthAction: AdCallback,
    private val firstText: String,
    private val secondText: String,
    private val thirdFlag: Boolean,
    private val fourthFlag: Boolean,
    private val thirdText: String,
    private val firstNumber: Int,
    private val secondNumber: Int,
    private val fourthText: String,
    private val changedFlags: Int,
    private val changedFlags1: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        HomeContent(
            firstFlag, secondFlag, firstAction, secondAction, thirdAction, fourthAction,
            firstText, secondText, thirdFlag, fourthFlag, thirdText,
            firstNumber, secondNumber, fourthText,
            composer,
            ChangedFlags.updateChangedFlags(changedFlags or 0x1),
            ChangedFlags.updateChangedFlags(changedFlags1)
        )
    }
}
