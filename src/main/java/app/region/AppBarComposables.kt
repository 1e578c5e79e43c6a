package app.region

import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter

/** The bindings' text setter: sets a TextView's text only when it changed. */
object AppBarComposables {
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)

    @JvmStatic
    fun setTextValue(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)
}
