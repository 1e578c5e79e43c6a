/*
 * Binds the list screen's texts: the item's label goes to the title, and the state's total and
 * cost go to two summary texts. Setters store a value, set a dirty bit (1 view model, 2 state, 4
 * everything) and request a rebind. executeBindings then re-sets only the texts whose inputs
 * changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talrevel.android.R;
import com.talrevel.android.domain.entity.network.FlowState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import flow.PopupItem;

public final class FlowListBindingImpl extends FlowListBinding {

    /**
     * Maps layout ids to slots 4–12 of the array from mapBindings; slots 0–3 are the root, the two
     * summary texts and the title, found through the layout's binding tags.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.lin_back, 4);
        viewIdMap.put(R.id.tex_title, 5);
        viewIdMap.put(R.id.lin1, 6);
        viewIdMap.put(R.id.lin2, 7);
        viewIdMap.put(R.id.lin3, 8);
        viewIdMap.put(R.id.img_down, 9);
        viewIdMap.put(R.id.refreshLayout, 10);
        viewIdMap.put(R.id.recyclerFlow, 11);
        viewIdMap.put(R.id.fl_ad, 12);
    }

    public final TextView totalText;
    public final TextView costText;
    public long dirtyFlags = -1L;

    public FlowListBindingImpl(View root) {
        this(root, mapBindings(null, root, 13, null, viewIdMap));
    }

    private FlowListBindingImpl(View root, Object[] boundSources) {
        super(root, (FrameLayout) boundSources[12], (LinearLayout) boundSources[4], (ListView) boundSources[11], (SmartRefreshLayout) boundSources[10], (TextView) boundSources[3]);
        LinearLayout linearLayout = (LinearLayout) boundSources[0];
        linearLayout.setTag(null);
        totalText = (TextView) boundSources[1];
        totalText.setTag(null);
        costText = (TextView) boundSources[2];
        costText.setTag(null);
        titleText.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 makes the first pass write every text.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long mask;
        String totalStr; String costStr;
        FlowState stateValue;

        synchronized (this) {
            // Taking and zeroing the flags under the lock means a setter called during this pass
            // sets fresh bits for the next pass rather than being lost.
            mask = dirtyFlags;
            dirtyFlags = 0;
        }
        String labelStr = null;
        costStr = null;
        totalStr = null;
        stateValue = flowState;
        PopupItem itemValue = viewModel;
        // 6 is the state bit plus the full bit; after only setFlowState the mask is 2, so 2 & 6 is
        // nonzero while 2 & 5 is zero and the title is left alone.
        long maskField = mask & 6L;
        if (maskField != 0L) {
            // A null state leaves both summary texts empty.
            if (stateValue != null) {
                totalStr = stateValue.getTotal();
                costStr = stateValue.getCost();
            }
        }
        long maskField1 = mask & 5L;
        if (maskField1 != 0L) {
            if (itemValue != null) {
                labelStr = itemValue.label;
            }
        }
        if (maskField != 0L) {
            TextViewBindingAdapter.setText(this.totalText, totalStr);
            TextViewBindingAdapter.setText(this.costText, costStr);
        }
        if (maskField1 != 0L) {
            TextViewBindingAdapter.setText(this.titleText, labelStr);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldID) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PopupItem) object, fieldID);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(PopupItem object, int fieldID) {
        switch (fieldID) {
            // Only property id 0 marks the title dirty; true lets the library schedule a rebind,
            // false schedules none.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so values must go through the typed setters.
        return false;
    }

    /** The selected filter, shown as the title; its label changes redraw it. */
    public void setViewModel(PopupItem viewModel) {
        // Moves the slot-0 subscription from the old item to the new one, so its later changes
        // reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /** The allowance summary: total and used. */
    public void setFlowState(FlowState flowState) {
        // The state is not registered, so edits inside it show only after this setter or
        // invalidateAll runs again.
        this.flowState = flowState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }
}
