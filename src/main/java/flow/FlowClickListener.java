/*
 * Handles clicks for FlowActivity, with its behaviour chosen by a mode fixed at construction. Mode
 * 0 toggles the activity's popup: an existing popup is dismissed and cleared, and otherwise a new
 * one is built from the binding's current view model and shown against the title text. Any other
 * mode finishes the activity.
 */
package flow;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.FlowListBinding;

import com.talrevel.android.presentation.flows.FlowActivity;

public final class FlowClickListener implements View.OnClickListener {

    public final FlowActivity activity;
    public final int mode;

    public FlowClickListener(FlowActivity flowActivity,int i) {
        this.mode = i;
        this.activity = flowActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
            FlowPopupWindow flowPopupWindow = activity.getPopupWindow();
            if (flowPopupWindow != null) {
                if (flowPopupWindow.isShowing()) {
                    flowPopupWindow.dismiss();
                }
                // The reference is cleared even when the popup was already hidden, so the next
                // click builds a fresh popup instead of dismissing again.
                activity.setPopupWindow(null);
            } else {
                FlowListBinding flowListBinding = activity.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(flowListBinding);
                PopupItem popupItem = flowListBinding.viewModel;
                kotlin.jvm.internal.Intrinsics.checkNotNull(popupItem);
                FlowActivityHolder flowActivityHolder = new FlowActivityHolder(activity);

                FlowPopupWindow flowPopupWindow2 = new FlowPopupWindow(activity, popupItem, flowActivityHolder);
                // The popup is stored before it is shown, so the next mode-0 click finds it and
                // dismisses it.
                activity.setPopupWindow(flowPopupWindow2);
                FlowListBinding flowListBinding2 = activity.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(flowListBinding2);
                TextView textView = flowListBinding2.titleText;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "texPop");
                flowPopupWindow2.showPopupWindow(textView);
            }
            break;
        default:
            activity.finish();
            break;
        }
    }
}
