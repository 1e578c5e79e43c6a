/*
 * Holds two tracking targets, view and click, each with an integer type code.
 */
package com.talrevel.android.data.enums

enum class MvpDotTargetEnum(val type: Int, private val remark: String) {
    MVP_VIEW(1, "view"),
    MVP_CLICK(2, "click")
}
