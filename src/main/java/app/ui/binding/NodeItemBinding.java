/*
 * Fills a node row's name from an MvpNode. setNode stores the node and marks bit 1, while
 * invalidateAll and the constructor mark bit 2. executeBindings clears the flags under the lock
 * and writes the name when either bit is set. The check, icon and signal views are resolved here
 * but not written by this class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talrevel.android.R;
import com.talrevel.android.domain.entity.network.MvpNode;

public final class NodeItemBinding extends AbstractNodeItemBinding {
    /**
     * Ids for the three image views at slots 2 to 4; slot 0 is the root and slot 1 the name text,
     * both found by binding tag.
     */
    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_item_icon, 2);
        sparseIntArray.put(R.id.iv_signal, 3);
        sparseIntArray.put(R.id.iv_check, 4);
    }

    public NodeItemBinding(View root) {
        this(root, mapBindings(null, root, 5, null, viewIds));
    }

    private NodeItemBinding(View root, Object[] bindings) {
        // Slot 4 is the check, 2 the icon, 3 the signal and 1 the name, matching the parent's
        // parameter order rather than slot order.
        super(root, (ImageView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.tvName.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Full-redraw bit, so the first pass sets the name even before a node is assigned.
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
        String wgName;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MvpNode node = this.node;
        // Mask 3 is both bits; a null node gives a null name, which clears the text.
        if ((3 & dirtyFlags) == 0 || node == null) {
            wgName = null;
        } else {
            wgName = node.getWgName();
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvName, wgName);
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

    /** The node shown; its name redraws. */
    public void setNode(MvpNode node) {
        this.node = node;
        synchronized (this) {
            // Nodes are not observed, so renaming a node already shown needs another setNode or
            // invalidateAll.
            this.mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }
}
