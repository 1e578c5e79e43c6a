/*
 * A region-list row that stands for a native ad. Its type is always 1.
 */
package com.talrevel.android.presentation.region

import com.talrevel.android.domain.entity.network.MvpNodeAd

/** A native ad's place among the region rows. */
class MvpNativeAd : MvpNodeAd() {
    override val type: Int
        get() = 1
}
