package app.list;

import android.view.View;

import androidx.recyclerview.widget.k1_2;

/**
 * Shared supertype of ItemViewHolder and AdViewHolder; it adds no state or behaviour.
 */
public class BaseViewHolder extends k1_2 {
    public BaseViewHolder(View view) {
        super(view);
    }
}
