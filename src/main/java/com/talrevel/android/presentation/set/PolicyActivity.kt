/*
 * Loads the page whose address arrives in the "url" intent extra into a WebView with JavaScript
 * enabled. A loading dialog that the user cannot cancel is shown just before the load starts, and
 * a PolicyPageClient built with this activity is attached as the WebView client. The back icon
 * finishes the activity.
 */
package com.talrevel.android.presentation.set

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.dialog.LoadingDialog
import callback.PolicyPageClient
import com.talrevel.android.R

class PolicyActivity : AppCompatActivity(), View.OnClickListener{
    lateinit var webView: WebView
    private var url: String? = null
    lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_policy)
        webView = findViewById(R.id.webview)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)

        // Callers must supply this extra, as SetActivity does.
        url = intent.getStringExtra("url")

        loadingDialog = LoadingDialog(this).apply {
            setCancelable(false)
        }
        loadingDialog.show()

        webView.settings.javaScriptEnabled = true
        // If the "url" extra is missing, the !! throws NullPointerException here, inside onCreate.
        webView.loadUrl(url!!)
        webView.webViewClient = PolicyPageClient(this)

    }

    override fun onClick(view: View) {
        if (view.id == R.id.iv_back){
            finish()
        }
    }

}
