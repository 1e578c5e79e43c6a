/*
 * Returns a callable's extension receiver type; a callable without one throws a
 * NullPointerException.
 */
package descriptor

import lc.CallableDescriptor
import yd.VpnTask

object ExtensionReceiverTypeMapper : (CallableDescriptor) -> VpnTask {

    override fun invoke(receiver: CallableDescriptor): VpnTask {
        val first = receiver.extensionReceiverParameter!!
        return first.type
    }
}
