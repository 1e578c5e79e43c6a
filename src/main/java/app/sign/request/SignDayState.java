/*
 * Holds one sign-grid day in final fields set once by the constructor. ActivitySignBindingImpl
 * reads them directly: icon becomes a row background, label the title text, and the three flags
 * set colors, strings and visibility.
 */
package app.sign.request;

import android.graphics.drawable.Drawable;

/** One day of the sign grid: its background, day number, data label and state. */
public final class SignDayState {
    public final Drawable icon;
    public final int points;
    public final String label;
    /** Signed already. */
    public final boolean signed;
    /** Today: the day that can be signed now. */
    public final boolean current;
    /** Signed, with its reward taken. */
    public final boolean reward;

    public SignDayState(Drawable icon, int points, String label, boolean signed, boolean current, boolean reward) {
        this.icon = icon;
        this.points = points;
        this.label = label;
        this.signed = signed;
        this.current = current;
        this.reward = reward;
    }

    public boolean isSigned() {
        return signed;
    }

    /**
     * Reports the current flag under another name.
     */
    public boolean isInPeriod() {
        return current;
    }
}
