/*
 * Single-method callback that a ConfirmDialog runs when its second or third button is clicked.
 */
package app.dialog;

public interface ConfirmCallback {
    void onConfirm();
}
