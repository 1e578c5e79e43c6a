package flow;

import app.ui.binding.FlowListBinding;

import com.talrevel.android.presentation.flows.FlowActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Load-more handler for FlowActivity's refresh layout.
 */
public final class FlowRefreshListener implements ta.e_2, ta.d_2 {
    public final FlowActivity activity;
    public FlowRefreshListener(FlowActivity flowActivity) {
        this.activity = flowActivity;
    }

    public final void a(ra.d_2 refreshLayout) {
        int i = FlowActivity.initMarker;
        e7.c_2.q(activity, "this$0");
        e7.c_2.q(refreshLayout, "it");
        if (activity.page < activity.pageCount) {
            activity.page++;
            FlowListBinding flowListBinding = activity.binding;
            e7.c_2.n(flowListBinding);
            SmartRefreshLayout layout = flowListBinding.refreshLayout;
            // finish loading with a delay of at most 300 ms
            layout.n(Math.min(Math.max(0, 300 - (int) (System.currentTimeMillis() - layout.L0)), 300) << 16, false);
            // Runs only after page was incremented, so loadData fetches the next page.
            activity.loadData();
            return;
        }
        // Reached when page is not below pageCount; page stays unchanged. The delay is 300 ms
        // minus time since L0, clamped to 0..300, then shifted left 16 bits: 120 ms elapsed gives
        // 180 << 16.
        FlowListBinding flowListBinding2 = activity.binding;
        e7.c_2.n(flowListBinding2);
        SmartRefreshLayout layout2 = flowListBinding2.refreshLayout;
        // last page reached: finish loading and report that no more data follows
        layout2.n(Math.min(Math.max(0, 300 - (int) (System.currentTimeMillis() - layout2.L0)), 300) << 16, true);
    }
}
