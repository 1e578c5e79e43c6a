/*
 * Supplies list rows for FlowItem data through data binding, one row for each list entry. Each row
 * binds the item at its position, and item ids are the positions themselves.
 */
package flow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AbstractFlowItemBinding;
import app.ui.binding.FlowItemBinding;

import com.talrevel.android.R;
import com.talrevel.android.domain.entity.network.FlowItem;

import java.util.ArrayList;
import java.util.List;

public final class FlowItemAdapter extends BaseAdapter {

    public final Context context;
    /**
     * Holds only the binding of the row most recently returned by getView, and every call
     * overwrites it.
     */
    public AbstractFlowItemBinding binding;

    public final List items;

    /**
     * Keeps the passed list itself, so later changes to that list show up in getCount and getView.
     */
    public FlowItemAdapter(Context c, ArrayList list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(c, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
        this.context = c;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int i) {
        return this.items.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row already carries its binding, so inflation happens only when no view is
        // offered for reuse.
        if (view == null) {
            this.binding = (AbstractFlowItemBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_flow_page, viewGroup, false);
        } else {
            this.binding = (AbstractFlowItemBinding) DataBindingUtil.getBinding(view);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(this.binding);
        ((FlowItemBinding) this.binding).setItem((FlowItem) this.items.get(i));
        return this.binding.getRoot();
    }
}
