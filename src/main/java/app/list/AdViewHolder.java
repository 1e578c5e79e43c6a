/*
 * Looks up the FrameLayout with id fl_ad once, when the row view is wrapped, and keeps it in a
 * final field.
 */
package app.list;

import android.view.View;
import android.widget.FrameLayout;

import com.talrevel.android.R;

public final class AdViewHolder extends BaseViewHolder {
    public final FrameLayout adContainer;

    public AdViewHolder(View view) {
        super(view);
        this.adContainer = (FrameLayout) view.findViewById(R.id.fl_ad);
    }
}
