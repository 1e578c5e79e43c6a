/*
 * Holds one Activity reference in a final field, set once at construction.
 */
package com.talrevel.android.data.ad.admob;

import android.app.Activity;

public final class ActivityAdHolder {
    public final Activity activity;

    public ActivityAdHolder(Activity activity) {
        this.activity = activity;
    }
}
