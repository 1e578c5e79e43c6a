/*
 * Holds the views of the home screen header together with the home model that feeds them: two
 * constraint sections, a frame, seven icons, two cards, a title and subtitle, six value texts and
 * a divider. Each view is passed in once through the constructor and kept in a final field, so
 * callers reach the header's views directly without searching the hierarchy. Changing the model
 * goes through setMainModel, which a concrete subclass must implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home.HomeModel;

public abstract class MainHeaderBinding extends ViewDataBinding {

    public final ConstraintLayout topConstraint;

    public final ConstraintLayout bottomConstraint;

    public final FrameLayout frameLayout;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final ImageView iconFour;

    public final ImageView iconFive;

    public final ImageView iconSix;

    public final ImageView iconSeven;

    public final ConstraintLayout leftCard;

    public final ConstraintLayout rightCard;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueOneText;

    public final TextView valueTwoText;

    public final TextView valueThreeText;

    public final TextView valueFourText;

    public final TextView valueFiveText;

    public final TextView valueSixText;

    public final View dividerView;

    /**
     * The current home model; assigning this field directly skips setMainModel.
     */
    public HomeModel mainModel;

    /**
     * The 21 views arrive in a fixed order matching the fields above; swapping two arguments of
     * the same type still compiles but wires the wrong view.
     */
    public MainHeaderBinding(View _root,
                             ConstraintLayout constraintLayout, ConstraintLayout constraintLayout1, FrameLayout frameLayout, ImageView imageView, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TextView textView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, View view) {
        // Reserves one observable slot, which a subclass can use to watch the model for property
        // changes.
        super(null, _root, 1);
        this.topConstraint = constraintLayout;
        this.bottomConstraint = constraintLayout1;
        this.frameLayout = frameLayout;
        this.iconOne = imageView;
        this.iconTwo = imageView1;
        this.iconThree = imageView2;
        this.iconFour = imageView3;
        this.iconFive = imageView4;
        this.iconSix = imageView5;
        this.iconSeven = imageView6;
        this.leftCard = constraintLayout2;
        this.rightCard = constraintLayout3;
        this.titleText = textView;
        this.subtitleText = textView1;
        this.valueOneText = textView2;
        this.valueTwoText = textView3;
        this.valueThreeText = textView4;
        this.valueFourText = textView5;
        this.valueFiveText = textView6;
        this.valueSixText = textView7;
        this.dividerView = view;
    }

    /**
     * Callers set the model here rather than through the field so the subclass can react to the
     * change.
     */
    public abstract void setMainModel(HomeModel mainModel);
}
