/*
 * Holds startup and login tracking events with type codes and messages; both fields are var, so
 * any caller can change them.
 */
package com.talrevel.android.data.enums

enum class MvpStartTargetEnum(var type: Int, var message: String) {
    //激活
    MVP_REGISTER(1, "success"),
    MVP_REQ_FAILURE(2, "load_fail"),
    MVP_REQ_SUCCESS(3, "load_success"),
    MVP_AD_SHOW(4, "show_success"),
    MVP_TIME_OUT(5, "time_out"),

    //登录
    LOGIN_SUCCESS(6, "login_success"),
    LOGIN_FAILURE(7, "login_failure")

}
