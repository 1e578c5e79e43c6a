/*
 * Binds a navigation controller to navigateToComposeWebView and exposes it as a two-argument
 * callable. The two arguments are forwarded in order as Strings, and no options argument is
 * passed.
 */
package app.navigation

import androidx.navigation.d0_2

import kotlin.jvm.internal.AdaptedFunctionReference

import webview.WebViewNavigation

class WebViewNavReference(r: d0_2, @JvmField val variant: Int) :
    AdaptedFunctionReference(
        2, r, WebViewNavigation::class.java,
        "navigateToComposeWebView",
        "navigateToComposeWebView(Landroidx/navigation/NavController;Ljava/lang/String;Ljava/lang/String;Landroidx/navigation/NavOptions;)V",
        1
    ), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Both arguments are cast to non-null String, so a null or non-String argument throws
        // before any navigation happens.
        WebViewNavigation.navigateToComposeWebView(receiver as d0_2, p1 as String, p2 as String)
        return Unit
    }
}
