/*
 * Request carrying one optional integer, poi, which may be null.
 */
package com.talrevel.android.domain.entity

data class SignRequest(val poi: Int?)
