/*
 * Turns a Compose LocaleList into a platform android.os.LocaleList, returned inside a LocaleSpan
 * typed as Any or applied to a TextPaint.
 */
package app.locale

import android.text.TextPaint
import android.text.style.LocaleSpan
import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.LocaleList

object LocaleHelper {

    fun toLocaleSpan(localeList: LocaleList): Any {
        // Keeps the input order, so the first Compose locale stays first in the platform list.
        val javaLocale =
            localeList.map { (it.platformLocale as AndroidLocale).javaLocale }.toTypedArray()
        return LocaleSpan(android.os.LocaleList(*javaLocale))
    }

    fun applyTextLocales(textPaint: TextPaint, localeList: LocaleList) {
        val javaLocale =
            localeList.map { (it.platformLocale as AndroidLocale).javaLocale }.toTypedArray()
        textPaint.setTextLocales(android.os.LocaleList(*javaLocale))
    }
}
