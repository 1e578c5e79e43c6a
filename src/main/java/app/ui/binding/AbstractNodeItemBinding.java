/*
 * Base binding for a node row: keeps the bound MvpNode plus the check, icon, signal and name views
 * that the subclass resolves and passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talrevel.android.domain.entity.network.MvpNode;

public abstract class AbstractNodeItemBinding extends ViewDataBinding {
    public MvpNode node;

    public final ImageView ivCheck;
    public final ImageView ivIcon;
    public final ImageView ivSignal;
    public final TextView tvName;

    public AbstractNodeItemBinding(View root, ImageView ivCheck, ImageView ivIcon, ImageView ivSignal, TextView tvName) {
        // Zero observed fields, so edits inside a node never redraw the row by themselves.
        super(null, root, 0);
        this.ivCheck = ivCheck;
        this.ivIcon = ivIcon;
        this.ivSignal = ivSignal;
        this.tvName = tvName;
    }
}
