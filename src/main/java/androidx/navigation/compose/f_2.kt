/*
 * Navigator registered as "navigation"; a() creates an e_2 destination bound to this navigator.
 */
package androidx.navigation.compose

import androidx.navigation.c0_2
import androidx.navigation.q0_2

@q0_2("navigation")
class f_2 protected constructor() : c0_2(null) {

    override fun a(): androidx.navigation.a0_2 = e_2(this)
}
