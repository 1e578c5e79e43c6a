/*
 * A single callable class whose variant picks one of two unrelated bodies and casts its five
 * constructor values to the types that body needs. Variant 0 checks VPN consent through
 * VpnService.prepare and either launches the permission request or continues. Any other variant
 * computes an erased upper bound for a type parameter. Passing values of the wrong type makes the
 * casts throw when invoke runs.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.net.VpnService
import descriptors.TypeParameterNode
import erasure.EraserHolder
import flags.RawFlag
import launcher.ActivityLauncher
import typeattrs.TypeAttributes
import types.TypeConstructorNode

class VpnPermissionLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val variant: Int
) : () -> Any? {
    override fun invoke(): Any? =
        when (variant) {
            0 -> {
                // Asks for the VPN permission when the system requires it, otherwise continues directly
                val context = first as Context
                // Built from the UI state and the two callbacks; it is invoked only when no
                // permission prompt is needed.
                val onGranted = androidx.compose.foundation.lazy.p_2(
                    4,
                    second as HomeUiState,
                    third as () -> Unit,
                    fourth as () -> Unit
                )
                val onPermissionNeeded = androidx.compose.ui.platform.o0_2(fifth as ActivityLauncher, 12)
                // VpnService.prepare returns an Intent while the user must still approve this app
                // as a VPN, and null once approval exists.
                val prepareIntent: Intent? = VpnService.prepare(context)
                if (prepareIntent != null) {
                    onPermissionNeeded.invoke(prepareIntent)
                } else {
                    onGranted.invoke()
                }
                // Variant 0 returns Unit; only the other branch yields a value.
                Unit
            }

            else -> {
                val eraser = (first as EraserHolder).eraser
                val typeParameter = second as TypeParameterNode
                val isRaw = (third as RawFlag).isRaw()
                val attributes = fourth as TypeAttributes
                // defaultType is null when the constructor has no classifier, and it is placed
                // into the copied attributes.
                val defaultType = (fifth as TypeConstructorNode).classifier()?.defaultType()
                eraser.erasedUpperBound(
                    typeParameter,
                    isRaw,
                    TypeAttributes.copyWith(attributes, null, null, defaultType, 15)
                )
            }
        }
}
