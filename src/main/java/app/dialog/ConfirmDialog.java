package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.sign.request.SignDialogCancelListener;

import com.talrevel.android.R;

/**
 * Set the fields before the dialog is first shown. onCreate reads message, secondText, iconRes and
 * firstText once, so later changes never reach the views.
 */
public final class ConfirmDialog extends Dialog {
    public ConfirmCallback callback;
    public SignDialogCancelListener host;
    public ImageView iconView;
    public Integer iconRes;
    public TextView messageView;
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    public TextView titleView;
    public String firstText;
    public String secondText;
    public String message;

    public ConfirmDialog(Context context) {
        super(context, R.style.ConfirmDialog);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * A null text keeps the earlier label. The callback is always replaced, even by null.
     */
    public final void setOptions(String secondText, ConfirmCallback callback) {
        if (secondText != null) this.secondText = secondText;
        this.callback = callback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        // The user must leave through a button, not by tapping outside the dialog.
        setCanceledOnTouchOutside(false);
        iconView = (ImageView) findViewById(R.id.icon);
        View view = findViewById(R.id.btn_1);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        firstButton = (Button) view;
        View view2 = findViewById(R.id.btn_2);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");
        secondButton = (Button) view2;
        View view3 = findViewById(R.id.btn_3);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "findViewById(...)");
        thirdButton = (Button) view3;
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);
        if (message != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(messageView);
            messageView.setText(message);
            TextView tv = messageView;
            kotlin.jvm.internal.Intrinsics.checkNotNull(tv);
            // Lets a long message scroll inside its TextView instead of being cut off.
            tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        TextView tv2 = titleView;
        kotlin.jvm.internal.Intrinsics.checkNotNull(tv2);
        // The title is always hidden (8 is GONE), whatever the caller sets.
        tv2.setVisibility(8);
        // Both buttons get the same label because firstText decides which one is visible.
        if (secondText != null) {
            Button btn2 = secondButton;
            if (btn2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btn2");
                throw null;
            }
            ((TextView) btn2).setText(secondText);
            Button btn3 = thirdButton;
            if (btn3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btn3");
                throw null;
            }
            ((TextView) btn3).setText(secondText);
        }
        if (iconRes != null) {
            ImageView icon = iconView;
            kotlin.jvm.internal.Intrinsics.checkNotNull(icon);
            Context ctx = getContext();
            Integer resId = iconRes;
            kotlin.jvm.internal.Intrinsics.checkNotNull(resId);
            icon.setImageDrawable(ctx.getDrawable(resId));
        }
        // With firstText set, the first and second buttons show as a pair. Otherwise only the
        // third button shows. Both layouts confirm through the same callback.
        if (firstText != null) {
            Button btn1 = firstButton;
            if (btn1 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btn1");
                throw null;
            }
            btn1.setText(firstText);
            Button btn1b = firstButton;
            if (btn1b == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btn1");
                throw null;
            }
            btn1b.setVisibility(0);
            Button btn2b = secondButton;
            if (btn2b == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btn2");
                throw null;
            }
            btn2b.setVisibility(0);
            Button btn3b = thirdButton;
            if (btn3b == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btn3");
                throw null;
            }
            btn3b.setVisibility(8);
        } else {
            Button btn1c = firstButton;
            if (btn1c == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btn1");
                throw null;
            }
            btn1c.setVisibility(8);
            Button btn2c = secondButton;
            if (btn2c == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btn2");
                throw null;
            }
            btn2c.setVisibility(8);
            Button btn3c = thirdButton;
            if (btn3c == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btn3");
                throw null;
            }
            btn3c.setVisibility(0);
        }
        Button btn2d = secondButton;
        if (btn2d == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btn2");
            throw null;
        }
        // Index 0 and 1 run the callback and 2 finishes the host activity. ConfirmButtonListener's
        // switch must agree.
        btn2d.setOnClickListener(new ConfirmButtonListener(this, 0));
        Button btn3d = thirdButton;
        if (btn3d == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btn3");
            throw null;
        }
        btn3d.setOnClickListener(new ConfirmButtonListener(this, 1));
        Button btn1d = firstButton;
        if (btn1d == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btn1");
            throw null;
        }
        btn1d.setOnClickListener(new ConfirmButtonListener(this, 2));
    }
}
