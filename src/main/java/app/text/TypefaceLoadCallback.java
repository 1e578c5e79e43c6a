/*
 * Receives the outcome of the font request made in loadFontAsync, updates the owning
 * TextAppearance and passes the result on to the caller's FontCallback.
 */
package app.text;

import android.graphics.Typeface;

import callback.FontCallback;
import fonts.FontResourceCallback;

public final class TypefaceLoadCallback extends FontResourceCallback {
    public final FontCallback callback;
    public final TextAppearance textAppearance;

    public TypefaceLoadCallback(TextAppearance textAppearance, FontCallback callback) {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int result) {
        // fontLoaded is set on failure too, so later loadFontAsync calls report the fallback font
        // instead of requesting it again.
        this.textAppearance.fontLoaded = true;
        this.callback.onFontRetrievalFailed(result);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance textAppearance = this.textAppearance;
        // Restyles the font with textStyle and reports it with fontResReturned false, unlike the
        // immediate path in loadFontAsync.
        textAppearance.font = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontLoaded = true;
        this.callback.onFontRetrieved(textAppearance.font, false);
    }
}
