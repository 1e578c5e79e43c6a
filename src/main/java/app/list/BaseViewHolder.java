/*
 * Common RecyclerView.ViewHolder base that AdViewHolder and ItemViewHolder extend; it only passes
 * the row view up.
 */
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
