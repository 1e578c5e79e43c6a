/*
 * Returns true only when the given value is a ClassifierTask.
 */
package descriptor

import yd.ClassifierTask
import yd.VpnTaskBase

object IsClassifierFilter : (VpnTaskBase) -> Boolean {

    override fun invoke(source: VpnTaskBase): Boolean {
        return source is ClassifierTask
    }
}
