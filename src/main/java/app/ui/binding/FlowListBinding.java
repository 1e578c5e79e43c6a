/*
 * Holds the views of a list screen (title, back row, list, refresh layout, ad frame) and the two
 * values it displays: the selected filter item and the allowance state, which the subclass turns
 * into texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talrevel.android.domain.entity.network.FlowState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flow.PopupItem;

public abstract class FlowListBinding extends ViewDataBinding {

    public final FrameLayout adFrame;

    public final LinearLayout backLayout;

    public final ListView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final TextView titleText;

    public PopupItem viewModel;

    public FlowState flowState;

    public FlowListBinding(View _root,
                           FrameLayout frameLayout, LinearLayout linearLayout, ListView listView, SmartRefreshLayout smartRefreshLayout, TextView textView) {
        // The last argument reserves one observable slot, which the subclass fills with the view
        // model.
        super(null, _root, 1);
        this.adFrame = frameLayout;
        this.backLayout = linearLayout;
        this.recyclerView = listView;
        this.refreshLayout = smartRefreshLayout;
        this.titleText = textView;
    }
}
