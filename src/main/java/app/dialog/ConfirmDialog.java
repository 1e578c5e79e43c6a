/*
 * Shows a confirm dialog with a scrollable message, an optional icon and one of two button
 * layouts. onCreate reads message, secondText, iconRes and firstText once while building the
 * views, so callers must set them, or call setOptions, before the dialog is first shown. Clicks go
 * to ConfirmButtonListener, which either calls back through callback or finishes the host's
 * activity.
 */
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
     * A null secondText keeps any earlier label. The callback is always replaced, so passing null
     * clears it.
     */
    public final void setOptions(String secondText, ConfirmCallback callback) {
        if (secondText != null) this.secondText = secondText;
        this.callback = callback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        setCanceledOnTouchOutside(false);
        // The first three lookups are cast to Button after the not-null checks, so a layout
        // without those ids fails here rather than on a later click.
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
        // The scrolling movement method lets a message longer than the view scroll inside it.
        if (message != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(messageView);
            messageView.setText(message);
            messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(titleView);
        // The title is always hidden, whatever the caller sets.
        titleView.setVisibility(View.GONE);
        // Both the second and the third button get the same label, so the text shows whichever
        // layout is chosen below.
        if (secondText != null) {
            secondButton.setText(secondText);
            thirdButton.setText(secondText);
        }
        if (iconRes != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(iconView);
            iconView.setImageDrawable(getContext().getDrawable(iconRes));
        }
        // With firstText set, the first and second buttons show as a pair and the third is hidden;
        // without it, only the third button shows. Example: with firstText null, the only visible
        // button is the third, and a click on it runs the callback.
        if (firstText != null) {
            firstButton.setText(firstText);
            firstButton.setVisibility(View.VISIBLE);
            secondButton.setVisibility(View.VISIBLE);
            thirdButton.setVisibility(View.GONE);
        } else {
            firstButton.setVisibility(View.GONE);
            secondButton.setVisibility(View.GONE);
            thirdButton.setVisibility(View.VISIBLE);
        }
        secondButton.setOnClickListener(new ConfirmButtonListener(this, 0));
        thirdButton.setOnClickListener(new ConfirmButtonListener(this, 1));
        firstButton.setOnClickListener(new ConfirmButtonListener(this, 2));
    }
}
