/*
 * Abstract base whose only member is the Int type each subclass must supply.
 */
package com.talrevel.android.domain.entity.network

abstract class MvpNodeAd {
    abstract val type: Int
}
