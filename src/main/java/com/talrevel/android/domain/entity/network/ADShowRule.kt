/*
 * Pairs an ad id with three Int limits, each defaulting to zero.
 */
package com.talrevel.android.domain.entity.network

data class ADShowRule(
    val showCount: Int = 0,  // 展示次数
    val frequencyDay: Int = 0,  // 展示频次
    val cdTime: Int = 0,  //展示间隔
    val adId: String
)
