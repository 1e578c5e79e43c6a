/*
 * Holds nullable config values, each null until a deserializer or caller sets it.
 */
package com.talrevel.android.domain.entity.network

class MvpConfig {

    var adFree: Boolean? = null

    var ggCTotal: Int? = null

    var ggCLayte: Long? = null

    var outFp: String? = null

    var reButtonCd: Long? = null

    var wgTout: Int? = null

}
