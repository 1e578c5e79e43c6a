/*
 * Dismisses the confirm dialog and signs in for the day held in the shared IntRef.
 */
package app.sign.request

import app.dialog.ConfirmCallback
import app.dialog.ConfirmDialog
import com.talrevel.android.presentation.sign.SignActivity
import kotlin.jvm.internal.Ref

// 确认后关闭弹窗并按所选位置签到
class SignDialogCallback(
    val dialog: ConfirmDialog,
    val activity: SignActivity,
    val position: Ref.IntRef
) : ConfirmCallback {

    override fun onConfirm() {
        dialog.dismiss()
        // The day is read at confirm time, so changes made to the IntRef before the dialog was
        // confirmed still apply.
        val day = position.element
        activity.signForDay(day)
    }
}
