package ui.text.input

import androidx.compose.ui.platform.k0_2
import b1.d_2
import b1.x_2

/**
 * Editing model for input text field.
 *
 * @param text The input text to be shown
 * @param selection The selection range within [text]
 * @param composition The composition string range, or null if there is no composition text.
 *
 * @constructor Creates editing model from input [text] and selection.
 */
class TextFieldValue(
    val text: d_2,
    selection: x_2,
    composition: x_2?
) {

    /**
     * The selection range, coerced into the bounds of [text].
     */
    val selection: x_2 =
        x_2(kotlin.jvm.internal.g_2.n(selection.a, text.c.length))

    /**
     * The composition range, coerced into the bounds of [text].
     */
    val composition: x_2? = composition?.let {
        x_2(kotlin.jvm.internal.g_2.n(it.a, text.c.length))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldValue) return false

        // Equality requires the selection, composition and text to all match.
        if (selection != other.selection) return false
        if (composition != other.composition) return false
        if (text != other.text) return false

        return true
    }

    /**
     * This hashes the same three fields that equals compares, so equal values hash equally. A null
     * composition contributes 0.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + selection.hashCode()
        result = 31 * result + (composition?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextFieldValue(text='$text', selection=$selection, composition=$composition)"
    }

    companion object {
        init {
            d0.o_2.a(b1.r_2.E, k0_2.M)
        }
    }
}
