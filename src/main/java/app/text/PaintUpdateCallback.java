/*
 * Carries the result of a font load back to one TextPaint. When a font arrives, it re-applies the
 * TextAppearance style to the paint with that typeface and then forwards the result to the wrapped
 * callback.
 */
package app.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import callback.FontCallback;

public final class PaintUpdateCallback extends FontCallback {
    public final TextAppearance textAppearance;
    public final Context context;
    public final TextPaint textPaint;
    public final FontCallback callback;

    public PaintUpdateCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, FontCallback callback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.textPaint = textPaint;
        this.callback = callback;
    }

    @Override // FontCallback
    public final void onFontRetrievalFailed(int reason) {
        // On failure the paint keeps the fallback typeface it was given before the load; only the
        // reason is passed on.
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override // FontCallback
    public final void onFontRetrieved(Typeface typeface, boolean fontResReturned) {
        TextAppearance textAppearance = this.textAppearance;
        TextPaint paint = this.textPaint;
        textAppearance.applyStyleToPaint(this.context, paint, typeface);
        this.callback.onFontRetrieved(typeface, fontResReturned);
    }
}
