/*
 * Resolves the node list screen's views and checks an included header layout, but binds no data.
 * It has no variables and no observed fields, so executeBindings only clears the dirty flags. The
 * constructor throws when the included header lacks any of its three required children, naming the
 * first one absent.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.talrevel.android.R;

public final class NodeListBinding extends AbstractNodeListBinding {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Ids for eight views at slots 3 to 10; slots 1 and 2 have no id here and are found by
        // binding tag.
        sparseIntArray.put(R.id.ll_title, 3);
        sparseIntArray.put(R.id.iv_back, 4);
        sparseIntArray.put(R.id.rg_tab, 5);
        sparseIntArray.put(R.id.rb_area, 6);
        sparseIntArray.put(R.id.rb_orientation, 7);
        sparseIntArray.put(R.id.lv_node_area, 8);
        sparseIntArray.put(R.id.rv_list, 9);
        sparseIntArray.put(R.id.fl_ad, 10);
    }

    public NodeListBinding(View root) {
        // Eleven slots: the root, two tagged views and the eight ids above.
        this(root, mapBindings(null, root, 11, null, viewIds));
    }

    private NodeListBinding(View root, Object[] bindings) {
        super(root, (FrameLayout) bindings[10], (ImageView) bindings[4], (ListView) bindings[8], (FrameLayout) bindings[1], (RadioGroup) bindings[5], (RecyclerView) bindings[9]);
        this.mboundView1.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Slot 2 is the included header; when it is absent from the layout the child check is
        // skipped.
        View view = (View) bindings[2];
        if (view != null) {
            // The included sticky header must contain all of its child views
            int missingId = R.id.iv_node_icon;
            boolean found = false;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) != null) {
                missingId = R.id.rl_ground;
                if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) != null) {
                    missingId = R.id.sticky_text;
                    if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                        found = true;
                    }
                }
            }
            if (!found) {
                // The message uses the resource name of missingId, looked up through the header's
                // resources.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Full-redraw bit; it only makes the first pass run, since there is nothing to write.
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
        // Clearing the flags makes hasPendingBindings report false until invalidateAll sets bit 2
        // again.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
}
