/*
 * Empty abstract base that marks its subclasses as kotlinx flow collectors.
 */
package com.talrevel.android.data.repository;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class AbstractCacheCollector implements FlowCollector {
}
