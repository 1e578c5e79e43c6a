/*
 * Shows a PopupItem as a row: its label in tvText and, only while the item is selected, a visible
 * icon. setItem registers the item in observed slot 0 and sets bit 1; onFieldChange maps the
 * item's field 0 to bit 1 and field 1 to bit 2; bit 4 is the full redraw. executeBindings clears
 * the flags under the lock, writes the label on bits 1 or 4 and writes the icon visibility on any
 * of the three.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import flow.PopupItem;

public final class StatusBinding extends AbstractStatusBinding {
    public long mDirtyFlags = -1;
    public final TextView tvText;
    public final ImageView ivIcon;

    public StatusBinding(View root) {
        this(root, mapBindings(null, root, 3, null, null));
    }

    private StatusBinding(View root, Object[] bindings) {
        super(root, (LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.tvText = (TextView) bindings[1];
        this.tvText.setTag(null);
        this.ivIcon = (ImageView) bindings[2];
        this.ivIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 4;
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
        // Only slot 0, the item, is observed; other slots and unknown field ids return false and
        // schedule no rebind.
        if (localFieldId != 0) {
            return false;
        }
        PopupItem item = (PopupItem) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else {
            if (fieldId != 1) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PopupItem item = this.item;
        int iconVisibility = 0;
        String itemLabel = null;
        if ((7 & dirtyFlags) != 0) {
            // Mask 5 omits bit 2, so a field 1 change alone leaves the label as it is and only the
            // icon is updated.
            if ((5 & dirtyFlags) != 0 && item != null) {
                itemLabel = item.label;
            }
            boolean itemIsSelected;
            // A null item counts as not selected, so the icon is hidden and the label cleared.
            if (item != null) {
                itemIsSelected = item.selected;
            } else {
                itemIsSelected = false;
            }
            if ((7 & dirtyFlags) != 0) {
                dirtyFlags |= itemIsSelected ? 16 : 8;
            }
            if (!itemIsSelected) {
                // 8 is View.GONE; the default 0 is View.VISIBLE.
                iconVisibility = 8;
            }
        }
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvText, itemLabel);
        }
        if ((7 & dirtyFlags) != 0) {
            this.ivIcon.setVisibility(iconVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** The row's item; its label and selection redraw. */
    public void setItem(PopupItem item) {
        // Slot 0 registration moves the change listener to the new item, so its later field
        // changes reach onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            // Bit 1 falls in both masks, so a new item rewrites both label and icon.
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }
}
