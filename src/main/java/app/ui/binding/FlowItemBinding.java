/*
 * Fills a flow history row with a FlowItem's text and creation time. setItem stores the item and
 * marks bit 1, and invalidateAll marks bit 2. executeBindings takes and clears the flags under the
 * lock, then writes both text views when either bit is set. Nothing inside the item is observed,
 * so later edits to it show only after setItem or invalidateAll.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talrevel.android.domain.entity.network.FlowItem;

public final class FlowItemBinding extends AbstractFlowItemBinding {
    /**
     * Bit 1 means flowItem changed and bit 2 means full redraw; reads and writes synchronize on
     * this instance.
     */
    public long mDirtyFlags = -1;
    public final TextView tvCreateTime;
    public final TextView tvFlowStr;

    public FlowItemBinding(View root) {
        // Three tagged views: index 0 is the root RelativeLayout, 1 the flow text, 2 the creation
        // time.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private FlowItemBinding(View root, Object[] bindings) {
        super(root);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.tvFlowStr = (TextView) bindings[1];
        this.tvFlowStr.setTag(null);
        this.tvCreateTime = (TextView) bindings[2];
        this.tvCreateTime.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Start with the full-redraw bit so the first pass fills the views even before an item
            // is set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String flowStr;
        String createTime;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FlowItem flowItem = this.flowItem;
        // Mask 3 covers both bits; with a null item both texts are set to null, which blanks them.
        if ((3 & dirtyFlags) == 0 || flowItem == null) {
            flowStr = null;
            createTime = null;
        } else {
            createTime = flowItem.getCreateTime();
            flowStr = flowItem.getFlowStr();
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvFlowStr, flowStr);
            TextViewBindingAdapter.setText(this.tvCreateTime, createTime);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** The row's record. */
    public void setItem(FlowItem flowItem) {
        this.flowItem = flowItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }
}
