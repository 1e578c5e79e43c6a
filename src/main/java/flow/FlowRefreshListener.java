package flow;

import com.talrevel.android.presentation.flows.FlowActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Refresh and load-more handler for FlowActivity's refresh layout.
 */
public final class FlowRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final FlowActivity activity;
    public FlowRefreshListener(FlowActivity flowActivity) {
        this.activity = flowActivity;
    }

    /** Starts over from the first page. */
    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        activity.setPageIndex(1);
        activity.refreshData();
        refreshLayout.finishRefresh();
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "it");
        if (activity.getPageIndex() < activity.getListPoiTotal()) {
            activity.setPageIndex(activity.getPageIndex() + 1);
            // finish loading with a delay of at most 300 ms
            activity.getBinding().refreshLayout.finishLoadMore();
            // Runs only after the page was incremented, so the next page is fetched.
            activity.refreshData();
            return;
        }
        // Reached when the page is not below the page count; the page stays unchanged.
        // last page reached: finish loading and report that no more data follows
        activity.getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
    }
}
