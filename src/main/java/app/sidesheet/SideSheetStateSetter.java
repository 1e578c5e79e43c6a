/*
 * Applies a requested state to a SideSheetBehavior and refuses states 1 and 2 with
 * IllegalArgumentException. When the reference in o still yields a view, a SettleRunnable carries
 * the state; otherwise s receives it directly. settle returns true unless it throws.
 */
package app.sidesheet;

import actions.Settleable;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import common.SettleRunnable;

import java.lang.ref.Reference;

import layout.LayoutHelper;

public final class SideSheetStateSetter implements Settleable {
    public final SideSheetBehavior sheet;
    public final int state;

    public SideSheetStateSetter(SideSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public final boolean settle(View view) {
        SideSheetBehavior sheet = this.sheet;
        int state = this.state;
        // Dereferences sheet first, so a null sheet fails with NullPointerException before the
        // state is checked.
        sheet.getClass();
        if (state == 1 || state == 2) {
            StringBuilder sb = new StringBuilder("STATE_");
            sb.append(state == 1 ? "DRAGGING" : "SETTLING");
            sb.append(" should not be set externally.");
            throw new IllegalArgumentException(sb.toString());
        }
        Reference viewRef = sheet.o;
        if (viewRef != null && viewRef.get() != null) {
            View view2 = (View) sheet.o.get();
            SettleRunnable settleRunnable = new SettleRunnable(state, 1, sheet);
            ViewParent parent = view2.getParent();
            // Wait for the pending layout pass before settling.
            if (parent != null && parent.isLayoutRequested() && LayoutHelper.isAttachedToWindow(view2)) {
                view2.post(settleRunnable);
            } else {
                // With no parent, no pending layout or a detached view, the runnable runs at once
                // on the calling thread.
                settleRunnable.run();
            }
        } else {
            sheet.s(state);
        }
        return true;
    }
}
