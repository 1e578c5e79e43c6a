/*
 * Matches tasks whose target() is a TargetType instance.
 */
package filter2

import md.TargetType
import yd.VpnTaskBase

object IsMdInstanceFilter : (VpnTaskBase) -> Boolean {
    override fun invoke(task: VpnTaskBase): Boolean {
        return task.target() is TargetType
    }
}
