/*
 * Holds the views of a reward level screen: a back row and top layout, two ad frames, seven level
 * images, a user icon, a progress bar, and texts for title, current level, next level, content and
 * reward allowance. Three inputs feed the subclass: a map of reward texts, an ad text and the
 * user's level. Each input has an abstract setter, so callers work with this type while the
 * concrete binding decides which views change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.Map;

public abstract class RewardLevelBinding extends ViewDataBinding {

    public final FrameLayout bigAdFrame;

    public final FrameLayout smallAdFrame;

    public final ImageView imgOne;

    public final ImageView imgTwo;

    public final ImageView imgThree;

    public final ImageView imgFour;

    public final ImageView imgFive;

    public final ImageView imgSix;

    public final ImageView imgSeven;

    public final ImageView userIcon;

    public final LinearLayout backLayout;

    public final LinearLayout topLayout;

    public final ProgressBar progressBar;

    public final TextView titleText;

    public final TextView nextLevelText;

    public final TextView levelText;

    public final TextView contentText;

    public final TextView rewardFlowText;

    /**
     * Raw map keyed by strings; the subclass expects string values.
     */
    public Map rewardMap;

    public String adText;

    /**
     * May be null; the subclass treats a null level as 0.
     */
    public Integer level;

    /**
     * Eighteen views arrive in the fixed order of the fields above; same-typed arguments swapped
     * by mistake still compile.
     */
    public RewardLevelBinding(View _root,
                              FrameLayout frameLayout, FrameLayout frameLayout1, ImageView imageView, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, LinearLayout linearLayout, LinearLayout linearLayout1, ProgressBar progressBar, TextView textView, TextView textView1, TextView textView2, TextView textView3, TextView textView4) {
        // No observable slots are reserved, so none of the three inputs is watched for internal
        // changes.
        super(null, _root, 0);
        this.bigAdFrame = frameLayout;
        this.smallAdFrame = frameLayout1;
        this.imgOne = imageView;
        this.imgTwo = imageView1;
        this.imgThree = imageView2;
        this.imgFour = imageView3;
        this.imgFive = imageView4;
        this.imgSix = imageView5;
        this.imgSeven = imageView6;
        this.userIcon = imageView7;
        this.backLayout = linearLayout;
        this.topLayout = linearLayout1;
        this.progressBar = progressBar;
        this.titleText = textView;
        this.nextLevelText = textView1;
        this.levelText = textView2;
        this.contentText = textView3;
        this.rewardFlowText = textView4;
    }

    public abstract void setRewardMap(Map rewardMap);

    public abstract void setAdText(String adText);

    public abstract void setLevel(Integer level);
}
