/*
 * Base for the application class, which fills its dependencies from a Hilt component before the
 * normal startup runs. The constructor builds the component manager from an AppComponentSupplier.
 * onCreate casts the component to the concrete AppComponentImpl, copies objects from its providers
 * into fields of VpnApplication, and then calls super.onCreate.
 */
package com.talrevel.android;

import app.adclick.AdClickLimiter;
import app.adclick.AdPointManager;
import app.adclick.AdPointNormalManager;
import app.adclick.NetworkHelper;

import com.talrevel.android.data.repository.AdRepository;

import android.app.Application;

import appinit.AppComponentSupplier;

import com.talrevel.android.data.repository.ActivityLifecycleHandler;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import di.AppComponentImpl;
import di.VpnApplication_GeneratedInjector;

public abstract class Hilt_VpnApplication extends Application implements GeneratedComponentManager {
  public final ApplicationComponentManager componentManager;
  
  /**
   * Guards onCreate so the fields are filled only once per instance.
   */
  public boolean injected = false;
  
  public Hilt_VpnApplication() {
    componentManager = new ApplicationComponentManager(new AppComponentSupplier(this));
  }
  
  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }
  
  @Override
  public void onCreate() {
    if (!injected) {
      this.injected = true;
      VpnApplication_GeneratedInjector injector = (VpnApplication_GeneratedInjector)generatedComponent();
      // The cast requires the running instance to be a VpnApplication. Any other subclass fails
      // here with a ClassCastException.
      VpnApplication application = (VpnApplication)this;
      AppComponentImpl component = (AppComponentImpl)injector;
      application.lifecycleHandler = (ActivityLifecycleHandler)component.activityLifecycleHandlerProvider.get();
      NetworkHelper networkHelper = (NetworkHelper)component.networkHelperProvider.get();
      application.adClickLimiter = (AdClickLimiter)component.adClickLimiterProvider.get();
      application.adPointManager = (AdPointManager)component.adPointManagerProvider.get();
      application.adPointNormalManager = (AdPointNormalManager)component.adPointNormalManagerProvider.get();
      AdRepository adRepository = (AdRepository)component.adRepositoryProvider.get();
    } 
    super.onCreate();
  }
}
