/*
 * Holds the views of an introduction screen: a start button, a back row, two ad frames, four
 * corner layouts in a top and a bottom row, and a content text. A reward map given through
 * setRewardMap is what the subclass reads to fill four note texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.Map;

public abstract class GiftIntroBinding extends ViewDataBinding {

    public final Button startButton;

    public final FrameLayout bigAdFrame;

    public final FrameLayout smallAdFrame;

    public final LinearLayout backLayout;

    public final LinearLayout linBottom;

    public final RelativeLayout leftTopLayout;

    public final RelativeLayout rightTopLayout;

    public final RelativeLayout leftBottomLayout;

    public final RelativeLayout rightBottomLayout;

    public final TextView contentText;

    /**
     * Raw map keyed by strings; the subclass expects its values to be gift entries.
     */
    public Map rewardMap;

    public GiftIntroBinding(View _root,
                            Button button, FrameLayout frameLayout, FrameLayout frameLayout1, LinearLayout linearLayout, LinearLayout linearLayout1, RelativeLayout relativeLayout, RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, TextView textView) {
        // No observable slots are reserved, so the map is never watched and only calling the
        // setter again refreshes the notes.
        super(null, _root, 0);
        this.startButton = button;
        this.bigAdFrame = frameLayout;
        this.smallAdFrame = frameLayout1;
        this.backLayout = linearLayout;
        this.linBottom = linearLayout1;
        this.leftTopLayout = relativeLayout;
        this.rightTopLayout = relativeLayout1;
        this.leftBottomLayout = relativeLayout2;
        this.rightBottomLayout = relativeLayout3;
        this.contentText = textView;
    }

    public abstract void setRewardMap(Map rewardMap);
}
