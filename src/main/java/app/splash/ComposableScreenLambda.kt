/*
 * Acts as a navigation destination's content lambda. invoke ignores the animation scope,
 * back-stack entry and changed flags, and passes only the two captured constructor values and the
 * composer on to HomeContent.content.
 */
package app.splash

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.p_2
import r5.HomeContent
import app.navigation.ScreenParameter

/**
 * 导航目的地的页面内容：把捕获的两个回调交给 HomeContent.content 渲染。
 */
class ComposableScreenLambda(
    private val screenContent: ScreenParameter,
    private val navAction: p_2,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        HomeContent.content(null, screenContent, navAction, composer, 0, 1)
    }
}
