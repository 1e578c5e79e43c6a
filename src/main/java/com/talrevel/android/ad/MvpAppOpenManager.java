/*
 * Loads and shows an app-open ad when the process comes to the foreground. The constructor
 * registers the object for activity callbacks and for process lifecycle events. The activity
 * callbacks keep currentActivity pointing at the most recently created, started or resumed
 * activity. onCreate starts a load, and onStart shows a held ad unless MvpDataCenter's show-ad
 * flag is set. Loading is gated by isLoadingAd, a four-hour expiry and a stored click cap, and
 * AppOpenLoadListener receives the load result.
 */
package com.talrevel.android.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AppOpenLoadListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.talrevel.android.VpnApplication;
import com.talrevel.android.data.data.MvpDataCenter;
import com.talrevel.android.data.enums.MvpAdFormatEnum;
import com.talrevel.android.data.enums.MvpAdTypeEnum;

import di.AnalyticsHolder;

import app.helpers.ObjectHelper;

import java.util.Date;

public class MvpAppOpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
  /**
   * Static, so every instance shares this flag. While it is true, showAdIfAvailable returns
   * without showing or loading.
   */
  public static boolean isShowingAd = false;
  
  public AppOpenAd appOpenAd = null;
  
  public VpnApplication application;
  
  public AnalyticsHolder analyticsTracker;
  
  public Activity currentActivity;
  
  /**
   * Set to true when a load starts. While it is true, loadAd returns at once.
   */
  public boolean isLoadingAd = false;
  
  /**
   * A millisecond timestamp, compared with new Date().getTime() in isAdAvailable.
   */
  public long loadTime = 0L;
  
  /**
   * Registers no callbacks, so an instance built this way only reacts to direct calls.
   */
  public MvpAppOpenManager() {}
  
  public MvpAppOpenManager(VpnApplication application, AnalyticsHolder analyticsTracker) {
    this.application = application;
    application.registerActivityLifecycleCallbacks(this);
    this.analyticsTracker = analyticsTracker;
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }
  
  public final boolean isAdAvailable() {
    // Example: an ad loaded at time t is available until t + 14400000 ms (4 × 3600000). At exactly
    // 4 h it already counts as unavailable, because the check uses a strict less-than.
    // A loaded ad counts as expired after four hours.
    return this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000L;
  }
  
  public final void loadAd() {
    if (this.isLoadingAd || isAdAvailable())
      return; 
    // Example: the current count is 1, the max is unset and defaults to 1, and the stored timeout
    // is still ahead of System.currentTimeMillis(). The check below then returns. Once the clock
    // passes that timeout, the load goes ahead even at the cap.
    VpnApplication vpnApplication = this.application;
    // Skip loading while the ad click cap is reached and its cooldown has not run out.
    if (ObjectHelper.getInstance(vpnApplication).getInt("MVP_SP_KEY_AD_CLICK_CURRENT_COUNT") >= ObjectHelper.getInstance(vpnApplication).getIntWithDefault(1, "MVP_SP_KEY_AD_CLICK_MAX_COUNT") && System.currentTimeMillis() < ObjectHelper.getInstance(vpnApplication).getLong("MVP_SP_KEY_AD_CLICK_TIMEOUT_CD"))
      return; 
    this.isLoadingAd = true;
    AdRequest adRequest = (new AdRequest.Builder()).build();
    // The "onAdLoad" point is sent for each load attempt, before the request is made.
    this.analyticsTracker.adPointProvider.getAdPointManager().sendAdPoint(MvpAdFormatEnum.OPEN.getType(), MvpAdTypeEnum.OPEN.getType(), "onAdLoad");
    AppOpenAd.load(vpnApplication, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new AppOpenLoadListener(this));
  }
  
  @Override
  public final void onCreate(LifecycleOwner owner) {
    // Only starts a load. An ad that is already held is left for onStart to show.
    if (!isAdAvailable())
      loadAd(); 
  }
  
  @Override
  public final void onStart(LifecycleOwner owner) {
    if (MvpDataCenter.getInstance(this.currentActivity).isMvpIsShowAd())
      return; 
    showAdIfAvailable();
  }
  
  public final void showAdIfAvailable() {
    if (isShowingAd)
      return; 
    if (!isAdAvailable()) {
      loadAd();
      return;
    } 
    // Set before the pause and the show, so a re-entrant call returns at the top.
    isShowingAd = true;
    try {
      Thread.sleep(10L);
    } catch (InterruptedException interruptedException) {
      throw new RuntimeException(interruptedException);
    } 
    if (this.currentActivity != null) {
      AnalyticsHolder analyticsHolder = this.analyticsTracker;
      if (analyticsHolder != null)
        analyticsHolder.adPointProvider.getAdPointManager().sendAdPoint(MvpAdFormatEnum.OPEN.getType(), MvpAdTypeEnum.OPEN.getType(), "onAdShow"); 
      // isShowingAd stays true after the show, because this method does not reset it.
      this.appOpenAd.show(this.currentActivity);
    } else {
      // Nothing was shown, so a later call may try again.
      isShowingAd = false;
    }
  }
  
  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {
    this.currentActivity = activity;
  }
  
  @Override
  public final void onActivityDestroyed(Activity activity) {
    // Clears the reference when any activity is destroyed, even one that is not the current
    // activity.
    this.currentActivity = null;
  }
  
  @Override
  public final void onActivityPaused(Activity activity) {}
  
  @Override
  public final void onActivityResumed(Activity activity) {
    this.currentActivity = activity;
  }
  
  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
  
  @Override
  public final void onActivityStarted(Activity activity) {
    this.currentActivity = activity;
  }
  
  @Override
  public final void onActivityStopped(Activity activity) {}
}
