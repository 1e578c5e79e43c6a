/*
 * Empty abstract base that marks its subclasses as kotlinx flow collectors.
 */
package com.talrevel.android.data.preferences;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class AbstractPreferenceSetCollector implements FlowCollector {
}
