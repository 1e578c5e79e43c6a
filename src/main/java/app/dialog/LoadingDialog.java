/*
 * Shows a loading dialog whose icon spins while the dialog is visible, and a touch outside it does
 * not cancel it. onCreate loads the rotation animation, onStart starts it on the icon and onStop
 * clears it, so the animation runs only between start and stop.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.talrevel.android.R;

public final class LoadingDialog extends Dialog {
    public final Context context;
    public Animation rotateAnimation;
    public ImageView iconView;

    public LoadingDialog(Context context) {
        super(context, R.style.ConfirmDialog);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        iconView = (ImageView) findViewById(R.id.iv_net_loading);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.anim_circle_rotate);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(anim, "loadAnimation(...)");
        rotateAnimation = anim;
        // This overrides any interpolator from the animation resource, so the rotation runs at a
        // constant speed instead of easing at each loop.
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public final void onStart() {
        super.onStart();
        ImageView iv = iconView;
        kotlin.jvm.internal.Intrinsics.checkNotNull(iv);
        Animation anim = rotateAnimation;
        // onStart relies on onCreate having already loaded the animation; if it has not, this
        // throws instead of starting.
        if (anim == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rotateAnimation");
            throw null;
        }
        iv.startAnimation(anim);
    }

    @Override
    public final void onStop() {
        super.onStop();
        kotlin.jvm.internal.Intrinsics.checkNotNull(iconView);
        iconView.clearAnimation();
    }
}
