package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.talrevel.android.R;

/**
 * Spinner dialog whose rotation runs only between onStart and onStop.
 */
public final class LoadingDialog extends Dialog {
    public final Context context;
    public Animation rotateAnimation;
    public ImageView iconView;

    public LoadingDialog(Context context) {
        super(context, R.style.ConfirmDialog);
        e7.c_2.q(context, "context");
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // Touching outside cannot dismiss it, so the spinner stays up until code dismisses it.
        setCanceledOnTouchOutside(false);
        iconView = (ImageView) findViewById(R.id.iv_net_loading);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.anim_circle_rotate);
        e7.c_2.p(anim, "loadAnimation(...)");
        rotateAnimation = anim;
        // A linear interpolator keeps the speed constant, so the loop doesn't visibly ease at each
        // turn.
        LinearInterpolator interpolator = new LinearInterpolator();
        Animation anim2 = rotateAnimation;
        if (anim2 == null) {
            e7.c_2.r0("rotateAnimation");
            throw null;
        }
        anim2.setInterpolator(interpolator);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ImageView iv = iconView;
        e7.c_2.n(iv);
        Animation anim = rotateAnimation;
        if (anim == null) {
            e7.c_2.r0("rotateAnimation");
            throw null;
        }
        iv.startAnimation(anim);
    }

    /**
     * Clearing the animation here stops the hidden dialog from animating. onStart restarts it on
     * the next show.
     */
    @Override
    public final void onStop() {
        super.onStop();
        ImageView iv = iconView;
        e7.c_2.n(iv);
        iv.clearAnimation();
    }
}
