/*
 * Base binding for a FlowItem row; it observes no fields, so the row redraws only when a subclass
 * setter asks for it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talrevel.android.domain.entity.network.FlowItem;

public abstract class AbstractFlowItemBinding extends ViewDataBinding {
    public FlowItem flowItem;

    public AbstractFlowItemBinding(View root) {
        super(null, root, 0);
    }
}
