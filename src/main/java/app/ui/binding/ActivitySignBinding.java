/*
 * Holds the sign screen's views for the binding subclass, which finds them in the inflated layout
 * and passes them to this constructor; after construction only labelMap changes. Passing 0
 * observed fields to ViewDataBinding means no model object is watched, so the views change only
 * through setLabelMap and invalidation in the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.Map;

/**
 * View references for the sign screen with no observed model field (count 0). Every view field is
 * final and set once; labelMap alone is mutable and starts null.
 */
public abstract class ActivitySignBinding extends ViewDataBinding {
    /**
     * flAdContainer and flBanner, like llFlow, llReward and tvRewardedName, are only held here;
     * the subclass never writes to them.
     */
    public final FrameLayout flAdContainer;
    public final FrameLayout flBanner;
    public final LinearLayout llConnect;
    public final LinearLayout llFlow;
    public final LinearLayout llFooter;
    public final LinearLayout llGround;
    public final LinearLayout llHelp;
    public final LinearLayout llNode;
    public final LinearLayout llReward;
    public final LinearLayout llSign;
    public final LinearLayout llTitle;
    public final LinearLayout llUse;
    /**
     * Raw Map, so any key and value types compile; the subclass reads it with String keys "1" to
     * "7" and SignDayState values.
     */
    public Map labelMap;
    public final TextView tvIp;
    public final TextView tvLatency;
    public final TextView tvNodeCount;
    public final TextView tvRegion;
    public final TextView tvRewardedName;
    public final TextView tvSpeed;
    public final TextView tvStatus;
    public final TextView tvTime;
    public final TextView tvTraffic;

    /**
     * Arguments are positional and follow a different order from the fields: nine TextViews, two
     * FrameLayouts and ten LinearLayouts. Swapping two of one type still compiles and binds the
     * wrong view.
     */
    public ActivitySignBinding(View root, TextView tvStatus, TextView tvNodeCount, TextView tvSpeed, TextView tvTraffic, TextView tvTime, TextView tvIp, TextView tvRegion, TextView tvLatency, FrameLayout flAdContainer, FrameLayout flBanner, LinearLayout llFlow, LinearLayout llReward, LinearLayout llHelp, LinearLayout llConnect, LinearLayout llNode, LinearLayout llSign, LinearLayout llUse, LinearLayout llGround, LinearLayout llTitle, LinearLayout llFooter, TextView tvRewardedName) {
        // No binding component is given, and the root view is handed to ViewDataBinding, which
        // keeps it.
        super(null, root, 0);
        this.tvStatus = tvStatus;
        this.tvNodeCount = tvNodeCount;
        this.tvSpeed = tvSpeed;
        this.tvTraffic = tvTraffic;
        this.tvTime = tvTime;
        this.tvIp = tvIp;
        this.tvRegion = tvRegion;
        this.tvLatency = tvLatency;
        this.flAdContainer = flAdContainer;
        this.flBanner = flBanner;
        this.llFlow = llFlow;
        this.llReward = llReward;
        this.llHelp = llHelp;
        this.llConnect = llConnect;
        this.llNode = llNode;
        this.llSign = llSign;
        this.llUse = llUse;
        this.llGround = llGround;
        this.llTitle = llTitle;
        this.llFooter = llFooter;
        this.tvRewardedName = tvRewardedName;
    }

    /**
     * Set the map through this rather than the field, so the subclass can mark itself dirty and
     * request a rebind; writing labelMap directly changes no view by itself.
     */
    public abstract void setLabelMap(Map labelMap);
}
