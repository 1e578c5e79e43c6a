/*
 * Shows the app version name returned by MvpUtils.mvpGetVersionName, and closes when the back icon
 * is tapped.
 */
package com.talrevel.android.presentation.set

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talrevel.android.R
import util.MvpUtils

class AboutUsActivity : AppCompatActivity(), View.OnClickListener{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        findViewById<TextView>(R.id.app_version).text = MvpUtils.mvpGetVersionName(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // The back icon is the only view registered with this listener, so the id check only
        // guards against other views.
        if (view.id == R.id.iv_back){
            finish()
        }
    }
}
