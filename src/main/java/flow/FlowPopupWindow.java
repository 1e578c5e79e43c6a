/*
 * Builds a popup that lists six choices, one for each code in FlowLabels, and marks as selected
 * each choice whose label equals the label of the item passed in. The choices are shown through
 * PopupItemAdapter, which also receives the activity holder as its callback. The window is sized
 * in the constructor and shown by showPopupWindow, which does nothing when the window is already
 * visible.
 */
package flow;

import android.content.Context;
import android.view.Gravity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talrevel.android.R;
import com.talrevel.android.presentation.flows.FlowActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class FlowPopupWindow extends PopupWindow {

    public final Context context;
    public View contentView;
    public final FlowActivityHolder callback;
    public ArrayList items = new ArrayList();

    public FlowPopupWindow(FlowActivity flowActivity, PopupItem popupItem, FlowActivityHolder flowActivityHolder) {
        super((Context) flowActivity);
        this.context = flowActivity;
        this.callback = flowActivityHolder;
        FlowLabels flowLabels = FlowLabels.getInstance(flowActivity);
        ArrayList arrayList = new ArrayList();
        // Every choice starts unselected, and the loop below sets the flag only on label matches,
        // so an unknown current label leaves no choice selected.
        PopupItem popupItem_0 =  new PopupItem(String.valueOf(flowLabels.labels.get(-1)), -1, false);
        PopupItem popupItem_1 =  new PopupItem(String.valueOf(flowLabels.labels.get(1)), 1, false);
        PopupItem popupItem_2 =  new PopupItem(String.valueOf(flowLabels.labels.get(2)), 2, false);
        PopupItem popupItem_3 =  new PopupItem(String.valueOf(flowLabels.labels.get(3)), 3, false);
        PopupItem popupItem_4 =  new PopupItem(String.valueOf(flowLabels.labels.get(4)), 4, false);
        PopupItem popupItem_5 =  new PopupItem(String.valueOf(flowLabels.labels.get(5)), 5, false);
        arrayList.add(popupItem_0);
        arrayList.add(popupItem_1);
        arrayList.add(popupItem_2);
        arrayList.add(popupItem_3);
        arrayList.add(popupItem_4);
        arrayList.add(popupItem_5);
        this.items = arrayList;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            PopupItem popupItem2 = (PopupItem) it.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(popupItem2.label, popupItem.label)) {
                popupItem2.selected = true;
                // The flag changes after construction, so observers are notified of it here.
                popupItem2.notifyPropertyChanged(1);
            }
        }
        this.contentView = LayoutInflater.from(flowActivity).inflate(R.layout.popwindow_layout, null);
        setContentView(this.contentView);
        // Width is the screen width minus 70 dp converted to pixels; for example, a screen 1080 px
        // wide at density 3 gives 1080 - 210 = 870 px.
        setWidth(((flowActivity.getResources().getDisplayMetrics().widthPixels) - ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70.0f, flowActivity.getResources().getDisplayMetrics()))));
        // Height follows the list.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setFocusable(false);
        // Touches outside the window do not close it; FlowClickListener dismisses it on its next
        // mode-0 click.
        setOutsideTouchable(false);
        setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(flowActivity, R.drawable.background_color1_12));
        setAnimationStyle(android.R.style.Animation_Dialog);

        View contentView = this.contentView;
        ListView listView = contentView != null ? (ListView) contentView.findViewById(R.id.pop) : null;
        // The inflated layout must contain a ListView with id pop, and this check throws
        // otherwise.
        kotlin.jvm.internal.Intrinsics.checkNotNull(listView);
        listView.setAdapter(new PopupItemAdapter(flowActivity, this.items, this.callback));
    }

    public final void showPopupWindow(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "parent");
        // The isShowing guard stops a second call from showing the window again.
        if (!isShowing()) {
            // The window sits 70 dp below the screen centre.
            showAtLocation(view, Gravity.CENTER, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70.0f, this.context.getResources().getDisplayMetrics()));
        }
    }
}
