/*
 * Holds a single nullable string, so absent request data is representable.
 */
package com.talrevel.android.domain.entity

data class ReqData(
    val reqData: String?,
)
