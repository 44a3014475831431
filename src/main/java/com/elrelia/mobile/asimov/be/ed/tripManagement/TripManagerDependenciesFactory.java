package com.elrelia.mobile.asimov.be.ed.tripManagement;

import com.elrelia.mobile.asimov.analytics.MonitorMessageManager;
import com.elrelia.mobile.asimov.be.ed.processors.condition.BooleanTestCondition;
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.utilities.GRRunningTimer;
import com.elrelia.mobile.asimov.database.GRUserProperties;

/**
 * A factory to ease dependency injection for the state machine dependencies.
 */
public class TripManagerDependenciesFactory {

	/**
	 * Provides access to system configurations.
	 */
	public Configurator getConfigurator() {
		// The getters, and the make methods for CriticalConditionsInfo and MonitorMessageManager,
		// return shared instances. Every other make method builds a new object on each call.
		return com.elrelia.mobile.asimov.core.database.Configurator.get();
	}

	/**
	 * Provides access to user properties.
	 */
	public GRUserProperties getGRUserProperties() {
		return GRUserProperties.getInstance();
	}

	/**
	 * Provides access to in app notification publisher.
	 */
	public InAppNotificationPublisher getInAppNotificationPublisher() {
		// Resolved from the root injector on each call, so which instance comes back depends on
		// that injector's bindings.
		return DI.getRootInjector().getInstance(InAppNotificationPublisher.class);
	}

	/**
	 * Creates beacon detector component
	 */
	BeaconDetector makeBeaconDetector() {
		return new BeaconDetector();
	}

	/**
	 * Creates a bluetooth listener
	 */
	BluetoothListener makeBluetoothListener() { return new BluetoothListener(); }

	/**
	 * Creates a BooleanTestCondition
	 */
	public BooleanTestCondition makeBooleanTestCondition ()
	{
		return new BooleanTestCondition();
	}

	/**
	 * Returns the CriticalConditionsInfo instance.
	 */
	public CriticalConditionsInfo makeCriticalConditionsListener() {
		// Despite the make prefix, this returns the instance from get() rather than a new one.
		return CriticalConditionsInfo.get();
	}

	/**
	 * Creates a FixedPositionListener
	 */
	FixedPositionListener makeFixedPositionListener() {
		return new FixedPositionListener();
	}

	/**
	 * Creates a GRRunningTimer
	 */
	public GRRunningTimer makeGRRunningTimer () {
		return new GRRunningTimer();
	}

	/**
	 * Creates a GpsListener
	 */
	GpsListener makeGpsListener() { return new GpsListener(); }

	/**
	 * Returns the MonitorMessageManager instance.
	 */
	public MonitorMessageManager makeMonitorMessageManager () {
		// Despite the make prefix, this returns the shared instance.
		return MonitorMessageManager.getInstance();
	}

	/**
	 * Creates a MotionListener
	 */
	MotionListener makeMotionListener() {
		return new MotionListener();
	}

	/**
	 * Creates a MotionManager
	 */
	public MotionManager makeMotionManager () {
		return new MotionManager();
	}

	/**
	 * Creates a PowerListener
	 */
	PowerListener makePowerListener() {
		return new PowerListener();
	}

	/**
	 * Creates a RemoteParameterUpdateListener
	 */
	public RemoteParameterUpdateListener makeRemoteParameterUpdateListener () {
		return new RemoteParameterUpdateListener();
	}

	/**
	 * Creates a SuspectedTripEndDetector
	 */
	SuspectedTripEndDetector makeSuspectedTripEndDetector() { return new SuspectedTripEndDetector(); }

	/**
	 * Creates a UnitTestUtilitiesProvider
	 */
	public UnitTestUtilitiesProvider makeTripManagerUtilities () {
		return new UnitTestUtilitiesProvider();
	}

	/**
	 * Creates a TripManagerConfiguration
	 */
	TripManagerConfiguration makeTripPreferences() {
		// Creates a TripManagerConfiguration despite the name. Each call makes a separate
		// instance, so components that must see the same configuration have to be given the same
		// object.
		return new TripManagerConfiguration();
	}

	/**
	 * Creates a UINotificationsManager.
	 */
	UINotificationsManager makeUINotificationManager () {
		return new UINotificationsManager();
	}

	/**
	 * Creates a UiEventsListener
	 */
	UiEventsListener makeUiEventsListener() { return new UiEventsListener(); }

	/**
	 * Creates a VehicleConfigurationUpdaterHelper
	 */
	VehicleConfigurationUpdaterHelper makeVehicleConfigurationUpdaterHelper() {
		return new VehicleConfigurationUpdaterHelper();
	}

	/**
	 * Creates a VehicleDetector
	 */
	VehicleDetector makeVehicleDetector() { return new VehicleDetector(); }

	/**
	 * Creates a VehiclesManager
	 */
	VehiclesManager makeVehicleManager() { return new VehiclesManager(); }

	/**
	 * Creates a VehicleRegistrar
	 */
	VehicleRegistrar makeVehicleRegistrar() {
		// Package-private makers like this one can be called only from within this package.
		return new VehicleRegistrar();
	}

}
