/*
 * Keeps a final reference to the RegionActivity it was built with, for as long as the router
 * exists.
 */
package app.region;

import com.talrevel.android.presentation.region.RegionActivity;

public final class RegionRouter {
    public final RegionActivity activity;

    public RegionRouter(RegionActivity regionActivity) {
        this.activity = regionActivity;
    }
}
