/*
 * Handles clicks on a ConfirmDialog's buttons, with each listener holding its dialog and an index
 * fixed at construction. Indexes 0 and 1 run the dialog's callback, and any other index finishes
 * the host's activity. A null callback or host makes the click do nothing.
 */
package app.dialog;

import android.view.View;

import app.sign.request.SignDialogCancelListener;

public final class ConfirmButtonListener implements View.OnClickListener {
    public final int index;
    public final ConfirmDialog dialog;

    public ConfirmButtonListener(ConfirmDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 are the second and third buttons, anything else the first button
        switch (index) {
            case 0: {
                ConfirmCallback callback = dialog.callback;
                if (callback != null) {
                    // The callback is read from the dialog at click time, so a setOptions call
                    // made after onCreate still takes effect.
                    callback.onConfirm();
                }
                break;
            }
            case 1: {
                ConfirmCallback callback = dialog.callback;
                if (callback != null) {
                    callback.onConfirm();
                }
                break;
            }
            default: {
                SignDialogCancelListener host = dialog.host;
                if (host != null) {
                    // The host is also read at click time, so it may be assigned after the
                    // listeners are attached.
                    host.activity.finish();
                }
                break;
            }
        }
    }
}
