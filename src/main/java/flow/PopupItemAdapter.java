/*
 * Supplies the popup's rows by binding each PopupItem to an item_search layout and attaching a
 * RegionClickHandler built from the row position. The constructor records which entry starts
 * selected, and the list and callback are kept as given.
 */
package flow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.list.RegionClickHandler;
import app.ui.binding.AbstractStatusBinding;
import app.ui.binding.StatusBinding;

import com.talrevel.android.R;
import com.talrevel.android.presentation.flows.FlowActivity;

import java.util.Iterator;
import java.util.List;

public final class PopupItemAdapter extends BaseAdapter {

    public final Context context;
    public final List items;
    /**
     * Keeps only the binding from the latest getView call.
     */
    public AbstractStatusBinding binding;
    public static final int DEFAULT_INDEX = 0;
    public final FlowActivityHolder callback;
    /**
     * Stays 0 when no entry is selected; when several entries are selected, the last one scanned
     * wins.
     */
    public int selectedIndex = DEFAULT_INDEX;

    public PopupItemAdapter(FlowActivity context, List items, FlowActivityHolder callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "list");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        // remember the position of the preselected entry
        Iterator it = items.iterator();
        while (it.hasNext()) {
            PopupItem popupItem = (PopupItem) it.next();
            if (popupItem.selected) {
                this.selectedIndex = items.indexOf(popupItem);
            }
        }
        this.items = items;
        this.context = (Context) context;
        this.callback = callback;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(final int i, View view, ViewGroup viewGroup) {
        // A recycled view reuses its existing binding, and inflation happens only when no view is
        // offered.
        if (view == null) {
            binding = (AbstractStatusBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_search, viewGroup, false);
        } else {
            binding = (AbstractStatusBinding) DataBindingUtil.getBinding(view);
        }

        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        ((StatusBinding) binding).setItem((PopupItem) items.get(i));

        // A new handler is set on each bind, so a recycled row's listener carries the current
        // position and not the one the row was first built for.
        binding.rootLayout.setOnClickListener(new RegionClickHandler(i, 1, this));

        return binding.getRoot().getRootView();
    }


}
