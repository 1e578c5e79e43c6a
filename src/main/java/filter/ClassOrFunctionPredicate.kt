/*
 * Matches tasks whose type constructor declaration is either a BackingField or a PropertyNode,
 * with no container check; null never matches.
 */
package filter

import lc.PropertyNode
import oc.BackingField
import wb.Function1
import yd.VpnTaskBase

object ClassOrFunctionPredicate : Function1<VpnTaskBase, Boolean> {
    override fun invoke(task: VpnTaskBase): Boolean {
        val declaration = task.typeConstructor().declaration()
        return declaration != null && (declaration is BackingField || declaration is PropertyNode)
    }
}
