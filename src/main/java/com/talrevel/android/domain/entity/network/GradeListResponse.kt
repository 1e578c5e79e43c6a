/*
 * Combines a nullable list of UserGrade with a nullable Double and a nullable Int.
 */
package com.talrevel.android.domain.entity.network

class GradeListResponse {
    var fsCal: Double? = null
    var grade: Int? = null
    var grades: List<UserGrade>? = null
}
