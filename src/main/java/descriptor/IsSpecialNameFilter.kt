/*
 * Matches a value whose constructor's declaration has both the short name and the class id held in
 * SpecialNames.classId. A value with no declaration never matches.
 */
package descriptor

import kc.SpecialNames
import pd.ClassIdResolver
import yd.VpnTaskBase

object IsSpecialNameFilter : (VpnTaskBase) -> Boolean {

    override fun invoke(source: VpnTaskBase): Boolean {
        val owner = source.constructor
        val classifier = owner.declarationDescriptor
            ?: return false
        return classifier.name == SpecialNames.classId.shortClassName &&
            ClassIdResolver.classIdOrNull(classifier) == SpecialNames.classId
    }
}
