/*
 * Handles completion of a String-valued task by ignoring failures. On success it passes the task
 * result to uploadFcmToken in a coroutine on a newly created MainScope.
 */
package app.home

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.talrevel.android.data.ad.admob.AdPlacementMarker
import com.talrevel.android.presentation.home.MvpMainActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class TokenTaskListener(
    val activity: MvpMainActivity
) : OnCompleteListener<String>, AdPlacementMarker {

    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) return
        val token = task.result
        MainScope().launch {
            uploadFcmToken(activity, token)
        }
    }
}
