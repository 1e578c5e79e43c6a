/*
 * Holds an immutable set of 32 named color values, each a long, and gives the set value semantics.
 * The constructor takes every value by position in field declaration order. equals compares the
 * fields one by one through NamedFlow.areEqual, hashCode folds them in the same order with
 * Long.hashCode and LogFormatter.combineHash, and toString renders each through NamedFlow.toText.
 * All four members list the fields by hand, so adding, removing or reordering a color means
 * changing all four to keep equality, hashing and the printed form in step.
 */
package app.theme;

import app.ui.brush.NamedFlow;

import text.LogFormatter;

/**
 * Every field is a final primitive, so an instance never changes after construction and can be
 * shared or used as a hash key without copying.
 */
public final class ThemeColors {
    public final long colorBrand;
    public final long backgroundColor;
    public final long surfaceColorOne;
    public final long snackbarColor;
    public final long backgroundColorDisabled;
    public final long textColorPrimary;
    public final long textColorSecondary;
    public final long textColorAccent;
    public final long textColorAccentInverse;
    public final long textColorError;
    public final long textColorSuccess;
    public final long textColorPlaceholder;
    public final long textColorDisabled;
    public final long borderColorFocused;
    public final long borderColorDefault;
    public final long borderColorDisabled;
    public final long linkColorPrimary;
    /**
     * The pressed variants are separate values, not derived from their base colors, so callers
     * must supply both.
     */
    public final long linkColorPrimaryPressed;
    public final long buttonColorPrimary;
    public final long buttonColorPrimaryPressed;
    public final long buttonTextColorPrimary;
    public final long buttonColorSecondary;
    public final long iconColorPrimary;
    public final long iconColorSecondary;
    public final long notificationError;
    public final long notificationSuccess;
    public final long supportSuccess;
    public final long avatarColorDefault;
    /**
     * The four banner values are independent fields; nothing here ties them to the notification or
     * text colors of the same meaning.
     */
    public final long bannerInfo;
    public final long bannerSuccess;
    public final long bannerWarning;
    public final long bannerError;

    /**
     * All 32 parameters are longs matched only by position, in field declaration order, so
     * swapping two arguments at a call site still compiles and silently exchanges those colors.
     */
    public ThemeColors(long colorBrand, long backgroundColor, long surfaceColorOne, long snackbarColor, long backgroundColorDisabled,
            long textColorPrimary, long textColorSecondary, long textColorAccent, long textColorAccentInverse, long textColorError,
            long textColorSuccess, long textColorPlaceholder, long textColorDisabled, long borderColorFocused, long borderColorDefault,
            long borderColorDisabled, long linkColorPrimary, long linkColorPrimaryPressed, long buttonColorPrimary,
            long buttonColorPrimaryPressed, long buttonTextColorPrimary, long buttonColorSecondary, long iconColorPrimary,
            long iconColorSecondary, long notificationError, long notificationSuccess, long supportSuccess, long avatarColorDefault,
            long bannerInfo, long bannerSuccess, long bannerWarning, long bannerError) {
        // Each argument is stored as given, with no check, default or conversion, so any long
        // value is accepted.
        this.colorBrand = colorBrand;
        this.backgroundColor = backgroundColor;
        this.surfaceColorOne = surfaceColorOne;
        this.snackbarColor = snackbarColor;
        this.backgroundColorDisabled = backgroundColorDisabled;
        this.textColorPrimary = textColorPrimary;
        this.textColorSecondary = textColorSecondary;
        this.textColorAccent = textColorAccent;
        this.textColorAccentInverse = textColorAccentInverse;
        this.textColorError = textColorError;
        this.textColorSuccess = textColorSuccess;
        this.textColorPlaceholder = textColorPlaceholder;
        this.textColorDisabled = textColorDisabled;
        this.borderColorFocused = borderColorFocused;
        this.borderColorDefault = borderColorDefault;
        this.borderColorDisabled = borderColorDisabled;
        this.linkColorPrimary = linkColorPrimary;
        this.linkColorPrimaryPressed = linkColorPrimaryPressed;
        this.buttonColorPrimary = buttonColorPrimary;
        this.buttonColorPrimaryPressed = buttonColorPrimaryPressed;
        this.buttonTextColorPrimary = buttonTextColorPrimary;
        this.buttonColorSecondary = buttonColorSecondary;
        this.iconColorPrimary = iconColorPrimary;
        this.iconColorSecondary = iconColorSecondary;
        this.notificationError = notificationError;
        this.notificationSuccess = notificationSuccess;
        this.supportSuccess = supportSuccess;
        this.avatarColorDefault = avatarColorDefault;
        this.bannerInfo = bannerInfo;
        this.bannerSuccess = bannerSuccess;
        this.bannerWarning = bannerWarning;
        this.bannerError = bannerError;
    }

    /**
     * Two instances are equal only when all 32 fields match under NamedFlow.areEqual; the cheap
     * identity and type checks run before any field is compared.
     */
    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once without reading any field.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; the class is final, so no
        // subclass instance can reach the field comparison.
        if (!(other instanceof ThemeColors)) {
            return false;
        }
        ThemeColors that = (ThemeColors) other;
        // Fields are compared in declaration order, and the chain stops at the first mismatch;
        // each pair goes through NamedFlow.areEqual rather than ==, so equality follows whatever
        // that helper decides for two longs.
        if (!NamedFlow.areEqual(this.colorBrand, that.colorBrand) || !NamedFlow.areEqual(this.backgroundColor, that.backgroundColor)
                || !NamedFlow.areEqual(this.surfaceColorOne, that.surfaceColorOne)
                || !NamedFlow.areEqual(this.snackbarColor, that.snackbarColor)
                || !NamedFlow.areEqual(this.backgroundColorDisabled, that.backgroundColorDisabled)
                || !NamedFlow.areEqual(this.textColorPrimary, that.textColorPrimary)
                || !NamedFlow.areEqual(this.textColorSecondary, that.textColorSecondary)
                || !NamedFlow.areEqual(this.textColorAccent, that.textColorAccent)
                || !NamedFlow.areEqual(this.textColorAccentInverse, that.textColorAccentInverse)
                || !NamedFlow.areEqual(this.textColorError, that.textColorError)
                || !NamedFlow.areEqual(this.textColorSuccess, that.textColorSuccess)
                || !NamedFlow.areEqual(this.textColorPlaceholder, that.textColorPlaceholder)
                || !NamedFlow.areEqual(this.textColorDisabled, that.textColorDisabled)
                || !NamedFlow.areEqual(this.borderColorFocused, that.borderColorFocused)
                || !NamedFlow.areEqual(this.borderColorDefault, that.borderColorDefault)
                || !NamedFlow.areEqual(this.borderColorDisabled, that.borderColorDisabled)
                || !NamedFlow.areEqual(this.linkColorPrimary, that.linkColorPrimary)
                || !NamedFlow.areEqual(this.linkColorPrimaryPressed, that.linkColorPrimaryPressed)
                || !NamedFlow.areEqual(this.buttonColorPrimary, that.buttonColorPrimary)
                || !NamedFlow.areEqual(this.buttonColorPrimaryPressed, that.buttonColorPrimaryPressed)
                || !NamedFlow.areEqual(this.buttonTextColorPrimary, that.buttonTextColorPrimary)
                || !NamedFlow.areEqual(this.buttonColorSecondary, that.buttonColorSecondary)
                || !NamedFlow.areEqual(this.iconColorPrimary, that.iconColorPrimary)
                || !NamedFlow.areEqual(this.iconColorSecondary, that.iconColorSecondary)
                || !NamedFlow.areEqual(this.notificationError, that.notificationError)
                || !NamedFlow.areEqual(this.notificationSuccess, that.notificationSuccess)
                || !NamedFlow.areEqual(this.supportSuccess, that.supportSuccess)
                || !NamedFlow.areEqual(this.avatarColorDefault, that.avatarColorDefault)
                || !NamedFlow.areEqual(this.bannerInfo, that.bannerInfo)
                || !NamedFlow.areEqual(this.bannerSuccess, that.bannerSuccess)
                || !NamedFlow.areEqual(this.bannerWarning, that.bannerWarning)
                || !NamedFlow.areEqual(this.bannerError, that.bannerError)) {
            return false;
        }
        // Reached only after all 32 comparisons succeed.
        return true;
    }

    /**
     * Folds the same 32 fields that equals compares, in declaration order; the result depends on
     * that order, so reordering these calls changes every hash value.
     */
    @Override
    public final int hashCode() {
        // Long.hashCode folds the upper 32 bits into the lower with XOR, so a colorBrand of 5
        // hashes to 5 and seeds the running value with 5 × 31 = 155; int overflow simply wraps.
        int hash = Long.hashCode(this.colorBrand) * 31;
        // The thirty fields from backgroundColor through bannerWarning each pass through
        // LogFormatter.combineHash with the running hash and the multiplier 31.
        hash = LogFormatter.combineHash(this.backgroundColor, hash, 31);
        hash = LogFormatter.combineHash(this.surfaceColorOne, hash, 31);
        hash = LogFormatter.combineHash(this.snackbarColor, hash, 31);
        hash = LogFormatter.combineHash(this.backgroundColorDisabled, hash, 31);
        hash = LogFormatter.combineHash(this.textColorPrimary, hash, 31);
        hash = LogFormatter.combineHash(this.textColorSecondary, hash, 31);
        hash = LogFormatter.combineHash(this.textColorAccent, hash, 31);
        hash = LogFormatter.combineHash(this.textColorAccentInverse, hash, 31);
        hash = LogFormatter.combineHash(this.textColorError, hash, 31);
        hash = LogFormatter.combineHash(this.textColorSuccess, hash, 31);
        hash = LogFormatter.combineHash(this.textColorPlaceholder, hash, 31);
        hash = LogFormatter.combineHash(this.textColorDisabled, hash, 31);
        hash = LogFormatter.combineHash(this.borderColorFocused, hash, 31);
        hash = LogFormatter.combineHash(this.borderColorDefault, hash, 31);
        hash = LogFormatter.combineHash(this.borderColorDisabled, hash, 31);
        hash = LogFormatter.combineHash(this.linkColorPrimary, hash, 31);
        hash = LogFormatter.combineHash(this.linkColorPrimaryPressed, hash, 31);
        hash = LogFormatter.combineHash(this.buttonColorPrimary, hash, 31);
        hash = LogFormatter.combineHash(this.buttonColorPrimaryPressed, hash, 31);
        hash = LogFormatter.combineHash(this.buttonTextColorPrimary, hash, 31);
        hash = LogFormatter.combineHash(this.buttonColorSecondary, hash, 31);
        hash = LogFormatter.combineHash(this.iconColorPrimary, hash, 31);
        hash = LogFormatter.combineHash(this.iconColorSecondary, hash, 31);
        hash = LogFormatter.combineHash(this.notificationError, hash, 31);
        hash = LogFormatter.combineHash(this.notificationSuccess, hash, 31);
        hash = LogFormatter.combineHash(this.supportSuccess, hash, 31);
        hash = LogFormatter.combineHash(this.avatarColorDefault, hash, 31);
        hash = LogFormatter.combineHash(this.bannerInfo, hash, 31);
        hash = LogFormatter.combineHash(this.bannerSuccess, hash, 31);
        hash = LogFormatter.combineHash(this.bannerWarning, hash, 31);
        // bannerError is added last without a further multiplication, so it shifts only the final
        // sum; with every other field equal, values 5 and 6 give results exactly one apart.
        return Long.hashCode(this.bannerError) + hash;
    }

    /**
     * Renders all 32 fields as name=value pairs in declaration order inside Color(...), each value
     * formatted by NamedFlow.toText; the prefix is the word Color rather than the class name.
     */
    @Override
    public final String toString() {
        // text holds colorBrand, and text2 through text32 follow field order, which the labels
        // appended below rely on.
        String text = NamedFlow.toText(this.colorBrand);
        String text2 = NamedFlow.toText(this.backgroundColor);
        String text3 = NamedFlow.toText(this.surfaceColorOne);
        String text4 = NamedFlow.toText(this.snackbarColor);
        String text5 = NamedFlow.toText(this.backgroundColorDisabled);
        String text6 = NamedFlow.toText(this.textColorPrimary);
        String text7 = NamedFlow.toText(this.textColorSecondary);
        String text8 = NamedFlow.toText(this.textColorAccent);
        String text9 = NamedFlow.toText(this.textColorAccentInverse);
        String text10 = NamedFlow.toText(this.textColorError);
        String text11 = NamedFlow.toText(this.textColorSuccess);
        String text12 = NamedFlow.toText(this.textColorPlaceholder);
        String text13 = NamedFlow.toText(this.textColorDisabled);
        String text14 = NamedFlow.toText(this.borderColorFocused);
        String text15 = NamedFlow.toText(this.borderColorDefault);
        String text16 = NamedFlow.toText(this.borderColorDisabled);
        String text17 = NamedFlow.toText(this.linkColorPrimary);
        String text18 = NamedFlow.toText(this.linkColorPrimaryPressed);
        String text19 = NamedFlow.toText(this.buttonColorPrimary);
        String text20 = NamedFlow.toText(this.buttonColorPrimaryPressed);
        String text21 = NamedFlow.toText(this.buttonTextColorPrimary);
        String text22 = NamedFlow.toText(this.buttonColorSecondary);
        String text23 = NamedFlow.toText(this.iconColorPrimary);
        String text24 = NamedFlow.toText(this.iconColorSecondary);
        String text25 = NamedFlow.toText(this.notificationError);
        String text26 = NamedFlow.toText(this.notificationSuccess);
        String text27 = NamedFlow.toText(this.supportSuccess);
        String text28 = NamedFlow.toText(this.avatarColorDefault);
        String text29 = NamedFlow.toText(this.bannerInfo);
        String text30 = NamedFlow.toText(this.bannerSuccess);
        String text31 = NamedFlow.toText(this.bannerWarning);
        String text32 = NamedFlow.toText(this.bannerError);
        // Each label precedes the text of the field it names and is set off from the previous pair
        // by a comma and a space, as in Color(colorBrand=..., backgroundColor=..., ...).
        StringBuilder sb = new StringBuilder("Color(colorBrand=");
        sb.append(text);
        sb.append(", backgroundColor=");
        sb.append(text2);
        sb.append(", surfaceColorOne=");
        sb.append(text3);
        sb.append(", snackbarColor=");
        sb.append(text4);
        sb.append(", backgroundColorDisabled=");
        sb.append(text5);
        sb.append(", textColorPrimary=");
        sb.append(text6);
        sb.append(", textColorSecondary=");
        sb.append(text7);
        sb.append(", textColorAccent=");
        sb.append(text8);
        sb.append(", textColorAccentInverse=");
        sb.append(text9);
        sb.append(", textColorError=");
        sb.append(text10);
        sb.append(", textColorSuccess=");
        sb.append(text11);
        sb.append(", textColorPlaceholder=");
        sb.append(text12);
        sb.append(", textColorDisabled=");
        sb.append(text13);
        sb.append(", borderColorFocused=");
        sb.append(text14);
        sb.append(", borderColorDefault=");
        sb.append(text15);
        sb.append(", borderColorDisabled=");
        sb.append(text16);
        sb.append(", linkColorPrimary=");
        sb.append(text17);
        sb.append(", linkColorPrimaryPressed=");
        sb.append(text18);
        sb.append(", buttonColorPrimary=");
        sb.append(text19);
        sb.append(", buttonColorPrimaryPressed=");
        sb.append(text20);
        sb.append(", buttonTextColorPrimary=");
        sb.append(text21);
        sb.append(", buttonColorSecondary=");
        sb.append(text22);
        sb.append(", iconColorPrimary=");
        sb.append(text23);
        sb.append(", iconColorSecondary=");
        sb.append(text24);
        sb.append(", notificationError=");
        sb.append(text25);
        sb.append(", notificationSuccess=");
        sb.append(text26);
        sb.append(", supportSuccess=");
        sb.append(text27);
        sb.append(", avatarColorDefault=");
        sb.append(text28);
        sb.append(", bannerInfo=");
        sb.append(text29);
        sb.append(", bannerSuccess=");
        sb.append(text30);
        sb.append(", bannerWarning=");
        sb.append(text31);
        sb.append(", bannerError=");
        sb.append(text32);
        // The closing parenthesis follows bannerError directly, with no trailing separator.
        sb.append(")");
        return sb.toString();
    }
}
