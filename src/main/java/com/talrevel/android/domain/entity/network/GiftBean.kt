/*
 * Wraps a single nullable Int, poi, which stays null until set.
 */
package com.talrevel.android.domain.entity.network

class GiftBean {
    var poi: Int? = null
}
