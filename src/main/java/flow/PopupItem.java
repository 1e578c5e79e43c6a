/*
 * Holds one popup choice: a display label, a fixed integer code, and a selection flag that data
 * binding observes.
 */
package flow;

import androidx.databinding.BaseObservable;

public final class PopupItem extends BaseObservable {
    public boolean selected = false ;
    public final int value;
    public String label;

    public PopupItem(String label, int value, boolean selected) {
        this.label = label;
        this.value = value;
        this.selected = selected;
        notifyPropertyChanged(1);
    }
}
