/*
 * Lists ad placements with integer type codes; the first four share codes 1 to 4 with the ad
 * format enum.
 */
package com.talrevel.android.data.enums

enum class MvpAdTypeEnum(val type: Int, private val remark: String) {

    OPEN(1, "open"),
    BANNER(2, "banner"),
    INTERSTITIAL(3, "interstitial"),
    REWARDED(4, "rewarded"),
    SET_NATIVE(5, "set_native"),
    HELP_NATIVE(6, "help_native"),
    REGION_NATIVE(7, "region_native"),
    /**
     * Codes jump from 7 to 11 here, so type does not follow the ordinal.
     */
    SIGN_NATIVE(11, "sign_native"),
    GIFT_NATIVE(12, "gift_native"),
    FLOW_NATIVE(13, "flow_native"),
    GRADE_NATIVE(14, "grade_native")

}
