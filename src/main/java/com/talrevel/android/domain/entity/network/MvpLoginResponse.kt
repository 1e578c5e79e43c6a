/*
 * Login reply with nullable numeric fields, a message string, a DayData object, a single MvpCdCof
 * and a list of them.
 */
package com.talrevel.android.domain.entity.network

class MvpLoginResponse {
    var fsCal: Double? = null
    var uLast: Double? = null
    var grade: Int? = null
    var isOut: Int? = null
    var wgToast: String? = null
    var fsTal: Double? = null
    var wgAddFs: Int? = null
    var dayData: DayData? = null
    var cdCof: MvpCdCof? = null
    var cdHCof: List<MvpCdCof>? = null
}
