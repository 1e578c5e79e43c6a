/*
 * Counts started activities to detect when the whole app enters or leaves the foreground, ignoring
 * restarts caused by configuration changes. onActivityStarted and onActivityStopped share the
 * counter and the changingConfigurations flag. The move from zero to one started activity logs an
 * event and, after the first launch, publishes AppForegrounded on the cache repository's state.
 * This requires the gateway to be a CacheRepositoryImpl, or the cast throws.
 */
package com.talrevel.android.data.repository;

import adstate.AppForegrounded;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import gateway.CacheGateway;

import logging.LogTree;

public final class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    public final CacheGateway cacheRepository;
    /**
     * Set on both start and resume, so it holds the most recently started or resumed activity.
     */
    public Activity currentActivity;
    public int startedActivities;
    public boolean changingConfigurations;
    public boolean firstStart;

    public ActivityLifecycleHandler(CacheGateway cacheRepository) {
        this.cacheRepository = cacheRepository;
        this.firstStart = true;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
        this.startedActivities++;
        // Rotation example: stop sets changingConfigurations to true and the count goes from 1 to
        // 0, then the recreated activity's start brings it back to 1, and no foreground event
        // fires.
        if (this.startedActivities == 1 && !this.changingConfigurations) {
            LogTree.logLifecycleEvent(new Object[0]);
            // The very first start is the launch itself, not a return to the foreground.
            if (this.firstStart) {
                this.firstStart = false;
            } else {
                ((CacheRepositoryImpl) this.cacheRepository).state.setValue(AppForegrounded.INSTANCE);
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // The flag is read by the next start, so a configuration-change restart is never counted
        // as a return to the foreground.
        this.changingConfigurations = activity.isChangingConfigurations();
        this.startedActivities--;
        if (this.startedActivities == 0 && !this.changingConfigurations) {
            LogTree.logLifecycleEvent(new Object[0]);
        }
    }
}
