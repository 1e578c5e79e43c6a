/*
 * Returns a callable's return type, throwing when the descriptor has none.
 */
package descriptor

import lc.CallableDescriptor
import yd.VpnTask

object ReturnTypeMapper : (CallableDescriptor) -> VpnTask {

    override fun invoke(it: CallableDescriptor): VpnTask = it.returnType!!
}
