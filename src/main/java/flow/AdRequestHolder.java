/*
 * Pairs an activity with an integer index under the ad slot marker interface; both values are
 * fixed at construction.
 */
package flow;

import androidx.appcompat.app.AppCompatActivity;

import com.talrevel.android.data.ad.admob.AdSlotMarker;

public final class AdRequestHolder implements AdSlotMarker {
    public final int index;
    public final AppCompatActivity activity;
    public AdRequestHolder(AppCompatActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

}
