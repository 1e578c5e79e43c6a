/*
 * Closes the policy screen's loading dialog once its web view finishes a page, after the base
 * client's own handling has run.
 */
package callback

import android.webkit.WebView
import android.webkit.WebViewClient
import com.talrevel.android.presentation.set.PolicyActivity

/** The policy page's client: its loading dialog closes once the page has loaded. */
class PolicyPageClient(private val activity: PolicyActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Checking isShowing first means any later finished page leaves an already closed dialog
        // alone.
        if (activity.loadingDialog.isShowing) activity.loadingDialog.dismiss()
    }
}
