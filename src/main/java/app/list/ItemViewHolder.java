/*
 * Looks up the eight child views of a list row once, when the holder is built, so binding code can
 * reach them through final fields without calling findViewById again.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrevel.android.R;

public final class ItemViewHolder extends BaseViewHolder {
    public final RelativeLayout groundLayout;
    public final ImageView nodeIcon;
    public final TextView text;
    public final TextView stickyText;
    public final ImageView itemIcon;
    public final ImageView checkIcon;
    public final RelativeLayout itemGround;
    public final ImageView signalIcon;

    public ItemViewHolder(View itemView) {
        super(itemView);
        // Each cast assumes the layout has that view type under that id. A mismatched type throws
        // ClassCastException here, and an id missing from the layout leaves the field null.
        this.text = (TextView) itemView.findViewById(R.id.tv_text);
        this.stickyText = (TextView) itemView.findViewById(R.id.sticky_text);
        this.groundLayout = (RelativeLayout) itemView.findViewById(R.id.rl_ground);
        this.nodeIcon = (ImageView) itemView.findViewById(R.id.iv_node_icon);
        this.itemIcon = (ImageView) itemView.findViewById(R.id.iv_item_icon);
        this.checkIcon = (ImageView) itemView.findViewById(R.id.iv_check);
        this.itemGround = (RelativeLayout) itemView.findViewById(R.id.rl_item_ground);
        this.signalIcon = (ImageView) itemView.findViewById(R.id.iv_signal);
    }
}
