/*
 * Pairs each ad behavior with an integer state code and a private text label.
 */
package com.talrevel.android.data.enums

enum class MvpAdBehaviorEnum(val state: Int, private val remark: String) {

    //行为
    SHOW_SUCCESS(2, "show"),
    REQ_SUCCESS(5, "success"),
    IN_EFFECTIVE(8, "earnings"),
    CLICK(9, "click")
}
