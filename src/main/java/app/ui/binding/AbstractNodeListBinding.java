/*
 * Base binding for the node list screen: holds the ad frame, back button, area list, tab group,
 * recycler list and one frame without an id, and observes no fields, so nothing here redraws from
 * data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractNodeListBinding extends ViewDataBinding {

    public final FrameLayout flAd;
    public final ImageView ivBack;
    public final ListView lvNodeArea;
    /**
     * Frame found by binding tag at index 1 rather than by an id; NodeListBinding clears its tag
     * after construction.
     */
    public final FrameLayout mboundView1;
    public final RadioGroup rgTab;
    public final RecyclerView rvList;

    public AbstractNodeListBinding(View root, FrameLayout flAd, ImageView ivBack, ListView lvNodeArea, FrameLayout frameLayout, RadioGroup radioGroup, RecyclerView rvList) {
        super(null, root, 0);
        this.flAd = flAd;
        this.ivBack = ivBack;
        this.lvNodeArea = lvNodeArea;
        this.mboundView1 = frameLayout;
        this.rgTab = radioGroup;
        this.rvList = rvList;
    }
}
