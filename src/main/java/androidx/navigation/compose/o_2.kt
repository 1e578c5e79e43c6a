/*
 * Zero-argument lambda over a Context whose kind c picks the action. Kind 0 returns the result of
 * f_2.d on the context. Kind 1, and any other kind, starts HelpActivity with a "url" extra and
 * returns Unit.
 */
package androidx.navigation.compose

import android.content.Context
import android.content.Intent
import com.talrevel.android.presentation.set.HelpActivity
import kotlin.jvm.internal.Lambda

class o_2(context: Context, kind: Int) : Lambda<Any?>(0), () -> Any? {

    @JvmField
    val c: Int = kind

    @JvmField
    val e: Context = context

    override fun invoke(): Any? {
        when (c) {
            // Only kind 0 returns a value; every other kind returns Unit.
            0 -> return kotlin.jvm.internal.f_2.d(e)
            1 -> {
                invoke_2()
                return Unit
            }
            else -> {
                invoke_2()
                return Unit
            }
        }
    }

    /**
     * Both branches build the same intent, so every kind other than 0 opens the same help screen.
     */
    fun invoke_2() {
        when (c) {
            1 -> {
                val intent = Intent(e, HelpActivity::class.java)
                intent.putExtra("url", "https://app.example/help")
                e.startActivity(intent)
            }
            else -> {
                val intent = Intent(e, HelpActivity::class.java)
                intent.putExtra("url", "https://app.example/help")
                e.startActivity(intent)
            }
        }
    }
}
