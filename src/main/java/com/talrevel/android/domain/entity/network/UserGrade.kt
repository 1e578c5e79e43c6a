/*
 * Holds a grade number with two Doubles; wgAddFs is a Double here but an Int in MvpLoginResponse.
 */
package com.talrevel.android.domain.entity.network

class UserGrade {
    var gradeFs: Double? = null
    var wgAddFs: Double? = null
    var grade: Int? = null
}
