package flow;

import android.content.Context;

import app.common.SharedCompanion;

import com.talrevel.android.R;

import java.util.LinkedHashMap;

/**
 * Maps filter values to display strings used by FlowPopupWindow.
 */
public final class FlowLabels {
    public static final SharedCompanion Companion = new SharedCompanion(13, 0);
    /**
     * Volatile so a published instance is seen fully constructed by other threads.
     */
    public static volatile FlowLabels instance = null;

    /**
     * Insertion order is kept: -1, then 1 to 5.
     */
    public final LinkedHashMap labels = new LinkedHashMap();

    /**
     * Strings are read once here, from this context's resources at construction time.
     */
    public FlowLabels(Context context) {
        e7.c_2.q(context, "ctx");
        this.labels.put(-1, context.getResources().getString(R.string.flow_004));
        this.labels.put(1, context.getResources().getString(R.string.flow_008));
        this.labels.put(2, context.getResources().getString(R.string.flow_010));
        this.labels.put(3, context.getResources().getString(R.string.flow_011));
        this.labels.put(4, context.getResources().getString(R.string.flow_012));
        this.labels.put(5, context.getResources().getString(R.string.flow_013));
    }
}
