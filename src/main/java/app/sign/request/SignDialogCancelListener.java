/*
 * Keeps a final reference to the sign screen, set once at construction.
 */
package app.sign.request;

import com.talrevel.android.presentation.sign.SignActivity;

/** The sign dialog's other button: leaves the sign screen. */
public final class SignDialogCancelListener {
    public final SignActivity activity;

    public SignDialogCancelListener(SignActivity activity) {
        this.activity = activity;
    }
}
