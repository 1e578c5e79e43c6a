/*
 * Empty abstract base that marks its subclasses as kotlinx flow collectors.
 */
package com.talrevel.android.data.facade;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class AbstractFacadeCollector implements FlowCollector {
}
