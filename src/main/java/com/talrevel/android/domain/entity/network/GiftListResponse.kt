/*
 * Carries a nullable list of GiftItem and a nullable Int reType.
 */
package com.talrevel.android.domain.entity.network

class GiftListResponse {
    var rdatas: List<GiftItem>? = null
    var reType: Int? = null
}
