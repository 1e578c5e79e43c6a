/*
 * Four nullable fields, an Int id, String note, Int poi and Double reFs.
 */
package com.talrevel.android.domain.entity.network

class GiftItem {
    var id: Int? = null
    var note: String? = null
    var poi: Int? = null
    var reFs: Double? = null
}
