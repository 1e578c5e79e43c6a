/*
 * Reads text-appearance style attributes once and turns them into TextPaint settings: typeface,
 * fake bold and skew, size, letter spacing, colour and shadow. The font is resolved in stages that
 * share the mutable font and fontLoaded fields. loadFont fetches and caches the font,
 * ensureTypeface fills in a name-based or generic fallback, and loadFontAsync passes a
 * TypefaceLoadCallback to CounterLock.loadFont. updateMeasureState and updateDrawState are the
 * entry points. When the font is not loadable straight away, they paint with the fallback first
 * and hand over a PaintUpdateCallback, which restyles the paint if a font is delivered.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import callback.FontCallback;

import com.google.android.material.R;

import config.TypefaceResolver;

import content.CounterLock;

import fonts.FontResourceCallback;

public final class TextAppearance {
    public Typeface font;
    public final int fontFamilyResId;
    public final String fontFamily;
    public boolean fontLoaded = false;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public ColorStateList textColor;
    public final int textStyle;
    public float textSize;
    public final int typefaceStyle;

    /**
     * Parses style resource i against two styleable sets in turn and recycles each TypedArray
     * before the next one is obtained. Attributes missing from the style take the defaults given
     * here, such as text size 0 and typeface code 1.
     */
    public TextAppearance(Context context, int i) {
        TypedArray fObtainStyledAttributes = context.obtainStyledAttributes(i, R.styleable.TextAppearance);
        this.textSize = fObtainStyledAttributes.getDimension(R.styleable.TextAppearance_android_textSize, 0.0f);
        this.textColor = ResourceUtils.getColorStateList(context, fObtainStyledAttributes, R.styleable.TextAppearance_android_textColor);
        ResourceUtils.getColorStateList(context, fObtainStyledAttributes, R.styleable.TextAppearance_android_textColorHint);
        ResourceUtils.getColorStateList(context, fObtainStyledAttributes, R.styleable.TextAppearance_android_textColorLink);
        this.textStyle = fObtainStyledAttributes.getInt(R.styleable.TextAppearance_android_textStyle, 0);
        this.typefaceStyle = fObtainStyledAttributes.getInt(R.styleable.TextAppearance_android_typeface, 1);
        int i2 = R.styleable.TextAppearance_fontFamily;
        int i3 = R.styleable.TextAppearance_android_fontFamily;
        // The fontFamily attribute wins when it is present, otherwise android:fontFamily is read;
        // both the resource id and the family name come from the same attribute.
        i2 = fObtainStyledAttributes.hasValue(i2) ? i2 : i3;
        this.fontFamilyResId = fObtainStyledAttributes.getResourceId(i2, 0);
        this.fontFamily = fObtainStyledAttributes.getString(i2);
        fObtainStyledAttributes.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        this.shadowColor = ResourceUtils.getColorStateList(context, fObtainStyledAttributes, R.styleable.TextAppearance_android_shadowColor);
        this.shadowDx = fObtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0f);
        this.shadowDy = fObtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0f);
        this.shadowRadius = fObtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0f);
        fObtainStyledAttributes.recycle();
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(i, R.styleable.MaterialTextAppearance);
        // Records whether the attribute was set at all. applyStyleToPaint then leaves the paint's
        // letter spacing untouched when it was not set, rather than forcing it to 0.
        this.hasLetterSpacing = typedArrayObtainStyledAttributes.hasValue(R.styleable.MaterialTextAppearance_android_letterSpacing);
        this.letterSpacing = typedArrayObtainStyledAttributes.getFloat(R.styleable.MaterialTextAppearance_android_letterSpacing, 0.0f);
        typedArrayObtainStyledAttributes.recycle();
    }

    /**
     * Returns the cached font after the first call. fontLoaded is set on every path through here,
     * even when loading throws, so this method requests the resource at most once per instance.
     */
    public final Typeface loadFont(Context context) {
        if (this.fontLoaded) {
            return this.font;
        }
        if (!context.isRestricted()) {
            try {
                this.font = CounterLock.loadFont(context, this.fontFamilyResId, new TypedValue(), 0, null, false, false);
                Typeface typeface = this.font;
                if (typeface != null) {
                    this.font = Typeface.create(typeface, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            }
        }
        // Runs whatever happened above, so a failed or skipped load still leaves a fallback in
        // font.
        ensureTypeface();
        this.fontLoaded = true;
        return this.font;
    }

    /**
     * Reports a font to callback either at once or through TypefaceLoadCallback. When
     * fontFamilyResId is 0 there is nothing to fetch, so the current font is reported immediately
     * with fontResReturned true; the same happens when loadFont has already run.
     */
    public final void loadFontAsync(Context context, FontCallback callback) {
        if (isFontLoadable(context)) {
            loadFont(context);
        } else {
            ensureTypeface();
        }
        int resId = this.fontFamilyResId;
        if (resId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            callback.onFontRetrieved(this.font, true);
            return;
        }
        try {
            FontResourceCallback loadCallback = new TypefaceLoadCallback(this, callback);
            // A restricted context is reported as failure reason -4 through the wrapper, which
            // also sets fontLoaded.
            if (context.isRestricted()) {
                loadCallback.notifyFailure(-4);
            } else {
                CounterLock.loadFont(context, resId, new TypedValue(), 0, loadCallback, false, false);
            }
        } catch (Resources.NotFoundException e) {
            // A missing resource and any other error both end the attempt. fontLoaded is set so
            // later calls report the current font instead of retrying, and the caller receives
            // reason 1 or -3 respectively.
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    public final void updateDrawState(Context context, TextPaint textPaint, FontCallback callback) {
        // Measure state is applied first so the typeface and size are set before colour and
        // shadow. Both colours are picked for the paint's drawableState; the text defaults to
        // 0xFF000000, opaque black, and the shadow defaults to 0, fully transparent.
        updateMeasureState(context, textPaint, callback);
        ColorStateList color = this.textColor;
        textPaint.setColor(color != null ? color.getColorForState(textPaint.drawableState, color.getDefaultColor()) : -16777216);
        ColorStateList shadow = this.shadowColor;
        int shadowColorValue = shadow != null ? shadow.getColorForState(textPaint.drawableState, shadow.getDefaultColor()) : 0;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColorValue);
    }

    public final void updateMeasureState(Context context, TextPaint textPaint, FontCallback callback) {
        // A font that can be loaded now is applied directly. Otherwise the paint gets the fallback
        // typeface at once and a PaintUpdateCallback is passed on so the paint can be restyled
        // later.
        if (isFontLoadable(context)) {
            applyStyleToPaint(context, textPaint, loadFont(context));
        } else {
            ensureTypeface();
            applyStyleToPaint(context, textPaint, this.font);
            loadFontAsync(context, new PaintUpdateCallback(this, context, textPaint, callback));
        }
    }

    public final void applyStyleToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // The resolver's result replaces the typeface only when it is non-null. typeface itself
        // must not be null, because getStyle is called on it.
        Typeface typefaceT = TypefaceResolver.resolve(context.getResources().getConfiguration(), typeface);
        if (typefaceT != null) {
            typeface = typefaceT;
        }
        textPaint.setTypeface(typeface);
        // Fake the requested styles the typeface itself does not provide
        int style = (~typeface.getStyle()) & this.textStyle;
        // Example: textStyle 3 (bold and italic) with a typeface of style 1 (bold) gives ~1 & 3 =
        // 2. Fake bold stays off and only the -0.25 skew stands in for italic.
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    /**
     * Fills font only while it is empty: first from the family name, then from typefaceStyle,
     * where 1 maps to sans serif, 2 to serif, 3 to monospace and any other value to the default
     * family.
     */
    public final void ensureTypeface() {
        if (this.font == null) {
            String str = this.fontFamily;
            if (str != null) {
                this.font = Typeface.create(str, this.textStyle);
            }
        }
        if (this.font == null) {
            int i = this.typefaceStyle;
            if (i == 1) {
                this.font = Typeface.SANS_SERIF;
            } else if (i == 2) {
                this.font = Typeface.SERIF;
            } else if (i != 3) {
                this.font = Typeface.DEFAULT;
            } else {
                this.font = Typeface.MONOSPACE;
            }
            this.font = Typeface.create(this.font, this.textStyle);
        }
    }

    /**
     * True only when fontFamilyResId is non-zero, the context is unrestricted and the
     * CounterLock.loadFont call with its last flag set returns a typeface.
     */
    public final boolean isFontLoadable(Context context) {
        Typeface typePrivPref3 = null;
        if (this.fontFamilyResId != 0) {
            if (!context.isRestricted()) {
                typePrivPref3 = CounterLock.loadFont(context, this.fontFamilyResId, new TypedValue(), 0, null, false, true);
            }
        }
        return typePrivPref3 != null;
    }
}
