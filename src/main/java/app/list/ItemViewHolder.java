package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrevel.android.R;

/**
 * Looks up the row's views once at construction so binding can reuse them.
 */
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
        // Each cast requires the view with that id to have the declared type, else a
        // ClassCastException is thrown; an id absent from the layout leaves its field null.
        View findViewById = itemView.findViewById(R.id.tv_text);
        this.text = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.sticky_text);
        this.stickyText = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.rl_ground);
        this.groundLayout = (RelativeLayout) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.iv_node_icon);
        this.nodeIcon = (ImageView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.iv_item_icon);
        this.itemIcon = (ImageView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.iv_check);
        this.checkIcon = (ImageView) findViewById6;
        View findViewById7 = itemView.findViewById(R.id.rl_item_ground);
        this.itemGround = (RelativeLayout) findViewById7;
        View findViewById8 = itemView.findViewById(R.id.iv_signal);
        this.signalIcon = (ImageView) findViewById8;
    }
}
