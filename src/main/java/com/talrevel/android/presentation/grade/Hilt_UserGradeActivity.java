/*
 * Base for the user grade activity that gives it an injection component and a view-model factory.
 * An injector is registered in the constructor to run when a context becomes available, the
 * ActivityComponentManager is created lazily on the first generatedComponent call, and the default
 * view-model factory is wrapped.
 */
package com.talrevel.android.presentation.grade;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import di.ActivityInjector;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import viewmodel.ViewModelFactories;

public abstract class Hilt_UserGradeActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_UserGradeActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        // The null check is repeated inside the lock, so concurrent first calls still create only
        // one manager; volatile makes the finished manager visible to other threads.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
