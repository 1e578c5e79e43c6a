/*
 * Matches tasks whose type constructor declaration is a PropertyNode contained in a BackingField;
 * a null declaration gives false.
 */
package filter

import lc.PropertyNode
import oc.BackingField
import wb.Function1
import yd.VpnTaskBase

object BackingFieldPredicate : Function1<VpnTaskBase, Boolean> {
    override fun invoke(task: VpnTaskBase): Boolean {
        val declaration = task.typeConstructor().declaration()
        return declaration is PropertyNode && declaration.container() is BackingField
    }
}
