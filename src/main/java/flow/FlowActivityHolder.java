/*
 * Wraps a FlowActivity reference; the popup window and its list adapter receive it as their
 * callback.
 */
package flow;

import com.talrevel.android.presentation.flows.FlowActivity;

public final class FlowActivityHolder {
    public final FlowActivity activity;
    public FlowActivityHolder(FlowActivity flowActivity) {
        this.activity = flowActivity;
    }
}
