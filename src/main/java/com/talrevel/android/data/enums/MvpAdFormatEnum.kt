/*
 * Maps each ad format to an integer type code and keeps its text label private.
 */
package com.talrevel.android.data.enums

enum class MvpAdFormatEnum(val type: Int, private val remark: String) {

    //广告格式
    OPEN(1, "open"),
    BANNER(2, "banner"),
    INTERSTITIAL(3, "interstitial"),
    REWARDED(4, "rewarded"),
    NATIVE(5, "native")
}
