/*
 * Request body holding an id, an Int type and six free String slots, all nullable and null by
 * default.
 */
package com.talrevel.android.domain.entity.network

class MvpDotLogRequest {
    var wgParId: String? = null
    var wgParTy: Int? = null
    var wgPara: String? = null
    var wgParb: String? = null
    var wgParc: String? = null
    var wgPard: String? = null
    var wgPare: String? = null
    var wgParf: String? = null
}
