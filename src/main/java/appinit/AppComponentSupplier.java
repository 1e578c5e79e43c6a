/*
 * Supplies Hilt with the application component by building an AppComponentImpl around the
 * Application given at construction.
 */
package appinit;

import android.app.Application;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import di.AppComponentImpl;

/** Builds the application's component for Hilt's ApplicationComponentManager. */
public final class AppComponentSupplier implements ComponentSupplier {
    private final Application application;

    public AppComponentSupplier(Application application) {
        this.application = application;
    }

    @Override
    public Object get() {
        // Each call builds a new component; nothing here keeps one for later calls.
        return new AppComponentImpl(application);
    }
}
