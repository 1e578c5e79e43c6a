/*
 * Builds h's list from b, which it casts to d_2, so a b of any other type throws; the name is
 * matched by equality, and only the two listed names give an element.
 */
package jc

import v7.x_2
import xd.t_2

/**
 * 根据所属函数类的种类生成列表：普通函数返回一个由 x_2.i 以非挂起方式创建的元素；
 * 挂起函数返回一个以挂起方式创建的元素；其他种类返回空列表。
 * */
class h_2 (storageManager: t_2, containingClass: d_2):sd.h_2(storageManager, containingClass) {
    override fun h() = (b as d_2).let { s ->
        when (s.s.name) {
            /** 如果是普通函数，返回只包含一个非挂起元素的列表*/
            "Function" -> listOf(x_2.i(s, false))
            /** 如果是挂起函数，返回只包含一个挂起元素的列表*/
            "SuspendFunction" -> listOf(x_2.i(s, true))
            /** 否则，返回一个空的列表*/
            else -> emptyList()
        }
    }
}
