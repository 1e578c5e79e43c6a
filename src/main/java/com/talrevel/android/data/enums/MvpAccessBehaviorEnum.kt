/*
 * Numbered access-report kinds. Each kind carries its type number and a private text label.
 */
package com.talrevel.android.data.enums

/**
 * Kinds of access report: the start sequence, a screen view and the ad click cap.
 */
enum class MvpAccessBehaviorEnum(val type: Int, private val remark: String) {
    START_DOT(1, "start"),
    VIEW(2, "view"),
    AD_LIMIT(3, "ad limit")
}
