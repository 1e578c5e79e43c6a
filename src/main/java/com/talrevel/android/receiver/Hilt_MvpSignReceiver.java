/*
 * Injects a NetworkHelper into the MvpSignReceiver subclass the first time a broadcast arrives,
 * taking it from the application's generated component through its networkHelperProvider.
 */
package com.talrevel.android.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.Contexts;

import di.AppComponentImpl;

import component.UserSignComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import app.adclick.NetworkHelper;

public abstract class Hilt_MvpSignReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The volatile flag is checked again under the lock, so concurrent broadcasts inject only
        // once and later calls skip straight through.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    Object[] formatArgs = new Object[1];
                    Application app = Contexts.getApplication(context.getApplicationContext());
                    boolean isHiltApp = app instanceof GeneratedComponentManager;
                    formatArgs[0] = app.getClass();
                    // An application that is not a GeneratedComponentManager has no component to
                    // inject from, so the call fails with IllegalArgumentException naming its
                    // class.
                    if (!isHiltApp) {
                        throw new IllegalArgumentException(String.format("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s",
                                formatArgs));
                    }
                    UserSignComponent component = (UserSignComponent) ((GeneratedComponentManager) app).generatedComponent();
                    ((MvpSignReceiver) this).networkHelper = (NetworkHelper) ((AppComponentImpl) component).networkHelperProvider.get();
                    // Set only after the field is assigned, so a lookup that throws leaves
                    // injection to be retried on the next broadcast.
                    injected = true;
                }
            }
        }
    }
}
