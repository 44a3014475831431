/*
 * Registers the application's services and processors with Guice through the wrapper, each bound
 * to its own class. Most are singletons created on first injection. configureCommon guards its
 * bindings with a catch, while the logging and sensor hooks let failures propagate out of the
 * wrapper's configure. configureUi and initialize have empty bodies.
 */
package com.elrelia.mobile.asimov.di.module;

import android.content.Context;

import com.google.inject.Scopes;
import com.elrelia.mobile.asimov.be.ed.gfp.ForceProcessor;
import com.elrelia.mobile.asimov.be.ed.gfp.ForceProcessorShadow;
import com.elrelia.mobile.asimov.be.ed.processors.AccelerometerProcessor;
import com.elrelia.mobile.asimov.be.ed.processors.BearingProcessor;
import com.elrelia.mobile.asimov.be.ed.processors.CradleProcessor;
import com.elrelia.mobile.asimov.be.ed.processors.CradleProcessorWithoutGyroscope;
import com.elrelia.mobile.asimov.be.ed.processors.DrivingEventDetection;
import com.elrelia.mobile.asimov.be.ed.processors.EngineStateDetector;
import com.elrelia.mobile.asimov.be.ed.processors.LocationProcessor;
import com.elrelia.mobile.asimov.be.ed.processors.Now;
import com.elrelia.mobile.asimov.be.ed.processors.ResamplerService;
import com.elrelia.mobile.asimov.be.ed.processors.Scores;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.processors.TripManagement;
import com.elrelia.mobile.asimov.be.ed.speed.SpeedIdentification;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed.PostedSpeed;
import com.elrelia.mobile.asimov.be.ed.vsp.VSPDrivingEventDetection;
import com.elrelia.mobile.asimov.be.ed.vsp.VspService;
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher;
import com.elrelia.mobile.asimov.be.sensors.AndroidSensorsProvider;
import com.elrelia.mobile.asimov.be.sensors.PlaybackSensorsProvider;
import com.elrelia.mobile.asimov.be.services.CradleService;
import com.elrelia.mobile.asimov.be.services.LifecycleService;
import com.elrelia.mobile.asimov.be.services.StateManagement;
import com.elrelia.mobile.asimov.be.services.UserDefaultsManagement;
import com.elrelia.mobile.asimov.core.services.ProfileService;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.di.DIModule;
import com.elrelia.mobile.asimov.di.DIModuleWrapper;
import com.elrelia.mobile.asimov.services.BluetoothService;
import com.elrelia.mobile.asimov.services.DeviceService;
import com.elrelia.mobile.asimov.services.LocalizationService;
import com.elrelia.mobile.asimov.services.LogService;
import com.elrelia.mobile.asimov.services.PreferencesService;
import com.elrelia.mobile.asimov.services.SoundPoolService;
import com.elrelia.mobile.asimov.services.automation.AutomationService;

public class DefaultDIModule implements DIModule {

  protected static final String MODULE_NAME = "default";

  @Override
  public void configureCommon(DIModuleWrapper m) {
    // Each doBind(X.class) is an untargetted binding: Guice constructs X itself through its
    // injectable constructor and, with Scopes.SINGLETON, reuses one instance per injector. Binding
    // any of these classes again in another hook would make injector creation fail with a
    // duplicate binding error.
    try {
      m.doBind(AccelerometerProcessor.class).in(Scopes.SINGLETON);
      m.doBind(AutomationService.class).in(Scopes.SINGLETON);
      m.doBind(BluetoothService.class).in(Scopes.SINGLETON);
      m.doBind(BearingProcessor.class).in(Scopes.SINGLETON);
      m.doBind(CradleProcessor.class).in(Scopes.SINGLETON);
      m.doBind(CradleProcessorWithoutGyroscope.class).in(Scopes.SINGLETON);
      m.doBind(CradleService.class).in(Scopes.SINGLETON);
      m.doBind(UserDefaultsManagement.class).in(Scopes.SINGLETON);
      m.doBind(DrivingEventDetection.class).in(Scopes.SINGLETON);
      m.doBind(LocalizationService.class).in(Scopes.SINGLETON);
      m.doBind(LocationProcessor.class).in(Scopes.SINGLETON);
      m.doBind(LogService.class).in(Scopes.SINGLETON);
      m.doBind(Now.class).in(Scopes.SINGLETON);
      m.doBind(PlaybackSensorsProvider.class).in(Scopes.SINGLETON);
      // As an eager singleton, PreferencesService is constructed when the injector is created,
      // unlike the others, so its constructor runs even if nothing ever injects it.
      m.doBind(PreferencesService.class).asEagerSingleton();
      m.doBind(ProfileService.class).in(Scopes.SINGLETON);
      m.doBind(ResamplerService.class).in(Scopes.SINGLETON);
      m.doBind(SoundPoolService.class).in(Scopes.SINGLETON);
      m.doBind(StateManagement.class).in(Scopes.SINGLETON);
      m.doBind(Scores.class).in(Scopes.SINGLETON);
      m.doBind(SpeedIdentification.class).in(Scopes.SINGLETON);
      m.doBind(Trip.class).in(Scopes.SINGLETON);
      m.doBind(EngineStateDetector.class).in(Scopes.SINGLETON);
      m.doBind(VspService.class).in(Scopes.SINGLETON);
      m.doBind(VSPDrivingEventDetection.class).in(Scopes.SINGLETON);
      m.doBind(PostedSpeed.class).in(Scopes.SINGLETON);
      m.doBind(ForceProcessor.class).in(Scopes.SINGLETON);
      m.doBind(ForceProcessorShadow.class).in(Scopes.SINGLETON);
    } catch (Throwable t) {
      t.printStackTrace(System.out);
      CrashReporter.reportCrash(t);
    }
  }

  @Override
  public void configureLogingFunctionality(DIModuleWrapper m) {
    // There is no catch here, unlike configureCommon, so an exception from these bindings
    // propagates out of the wrapper's configure.
    m.doBind(InAppNotificationPublisher.class).in(Scopes.SINGLETON);
    m.doBind(TripManagement.class).in(Scopes.SINGLETON);
    m.doBind(LifecycleService.class).in(Scopes.SINGLETON);
    m.doBind(DeviceService.class).in(Scopes.SINGLETON);
  }

  /**
   * Binds nothing, although the wrapper still calls it between the logging and sensor hooks.
   */
  @Override
  public void configureUi(DIModuleWrapper m) {

  }

  @Override
  public void configureSensors(DIModuleWrapper m) {
    // Registered last, because the wrapper calls configureSensors at the end of configure.
    m.doBind(AndroidSensorsProvider.class).in(Scopes.SINGLETON);
  }

  @Override
  public String getName() {
    return MODULE_NAME;
  }


  /**
   * Leaves the context unused, and neither subclass overrides it.
   */
  @Override
  public void initialize(Context context) {
  }

}
