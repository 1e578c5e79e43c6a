/*
 * Applies a font result through the c_2 object given at construction, and uses the stored fallback
 * typeface when retrieval fails. Setting cancelled stops any later application.
 */
package app.text;

import android.graphics.Typeface;

import callback.FontCallback;

public final class TypefaceApplyCallback extends FontCallback {
    public boolean cancelled;
    public final Typeface fallbackTypeface;
    public final TypefaceApplier applier;

    public TypefaceApplyCallback(com.google.android.material.internal.c_2 state, Typeface typeface) {
        this.fallbackTypeface = typeface;
        this.applier = state;
    }

    public final void applyTypeface(Typeface typeface) {
        boolean changed;
        // Checked first, so a cancelled callback ignores results that arrive afterwards.
        if (this.cancelled) {
            return;
        }
        com.google.android.material.internal.c_2 state = (com.google.android.material.internal.c_2) this.applier;
        // state.a selects the call on state.b: 0 calls m and any other value calls o, each with
        // the typeface. Only a true result leads to i(false).
        int i = state.a;
        com.google.android.material.internal.d_2 textInputLayout = state.b;
        switch (i) {
            case 0:
                changed = textInputLayout.m(typeface);
                break;
            default:
                changed = textInputLayout.o(typeface);
                break;
        }
        if (changed) {
            textInputLayout.i(false);
        }
    }

    @Override // FontCallback
    public final void onFontRetrievalFailed(int reason) {
        applyTypeface(this.fallbackTypeface);
    }

    @Override // FontCallback
    public final void onFontRetrieved(Typeface typeface, boolean fontResReturned) {
        applyTypeface(typeface);
    }
}
