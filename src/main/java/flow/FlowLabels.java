/*
 * Provides one process-wide table of display strings keyed by integer codes, built once from
 * resources. The first call to getInstance creates it from the application context, so the
 * activity passed in is not retained.
 */
package flow;

import android.content.Context;

import com.talrevel.android.R;

import java.util.LinkedHashMap;

public final class FlowLabels {
    public static FlowLabels getInstance(Context context) {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building an instance, and the volatile field makes the published object visible
            // fully built.
            synchronized (FlowLabels.class) {
                if (instance == null) {
                    instance = new FlowLabels(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static volatile FlowLabels instance = null;

    /**
     * Insertion order is kept: -1 comes first, then 1 through 5, which are the same codes the
     * popup window reads.
     */
    public final LinkedHashMap labels = new LinkedHashMap();

    public FlowLabels(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "ctx");
        this.labels.put(-1, context.getResources().getString(R.string.flow_004));
        this.labels.put(1, context.getResources().getString(R.string.flow_008));
        this.labels.put(2, context.getResources().getString(R.string.flow_010));
        this.labels.put(3, context.getResources().getString(R.string.flow_011));
        this.labels.put(4, context.getResources().getString(R.string.flow_012));
        this.labels.put(5, context.getResources().getString(R.string.flow_013));
    }
}
