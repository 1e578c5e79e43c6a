/*
 * Base binding for a popup status row; its one observed field slot lets StatusBinding watch the
 * PopupItem for changes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import flow.PopupItem;

public abstract class AbstractStatusBinding extends ViewDataBinding {
    public PopupItem item;
    public final LinearLayout rootLayout;

    public AbstractStatusBinding(View root, LinearLayout rootLayout) {
        super(null, root, 1);
        this.rootLayout = rootLayout;
    }
}
