/*
 * Applies parameter changes that arrive through the DAL to the vehicle whose unit ID matches the
 * configuration, with callbacks delivered on a worker thread. A generic parameter updates the
 * vehicle's edge cases and the stored parameter with the same name, then is saved through the
 * vehicle manager for BLE users or through the demo-user path otherwise. A VSP parameter is read
 * as an integer profile ID, written to the vehicle data and saved through the DAL as vehicle info.
 * setReferences must run before onStart, which registers with the DAL.
 */
package com.elrelia.mobile.asimov.be.ed.tripManagement;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.utilities.SplitHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Listens for remote parameter updates and applies them to the associated vehicle.
 */
public class RemoteParameterUpdateListener extends AbstractComponent implements DalUpdatableInterface {

	/** Field names for vehicle parameters map */
	public static final String	ACCEL_QUERY_FREQUENCY			= "accelQueryFrequency";
	public static final String	BEACON_START_TRIP_SIGNAL_STRENGTH	= "BeaconStartTripSignalStrength";
	public static final String	BLIND_PROFILE					= "BlindProfile";
	public static final String	ENABLED_SENSORS					= "enabledSensors";
	public static final String	GPSTRACKING_INTERVAL			= "GPSTrackingInterval";
	public static final String	MIN_LOG_LEVEL					= "MinLogLevel";
	public static final String	PROFILE_ID						= "ProfileId";
	public static final String	PS_EVENT_REGISTRATION_GRACE_PERIOD			= "PsEventRegistrationGracePeriod";
	public static final String	SENSITIVITY						= "accelerationSensitivityFactor";
	public static final String	SPEED_ALERT						= "speedAlert";
	public static final String	VIN								= "VIN";

	private Dal						dal;
	private Persistence				persistence;
	private VehiclesManager			vehicleManager;
	/**
	 * Supplies the unit ID used to pick the vehicle and the BLE-or-demo flag that chooses the save
	 * path.
	 */
	private TripManagerConfiguration		tripManagerConfiguration;
	private UnitTestUtilitiesProvider tripManagerUtilities;

	/**
	 * Returns the candidate vehicle (the demo user's associated vehicle or one of the detected vehicles)
	 * whose unitId matches the configured one, otherwise null.
	 */
	private Vehicle getAssociatedVehicle() {
		// When the split handler exists and its getBleDemoBugFix flag is set, the only candidate
		// is the demo user's associated vehicle, if any; otherwise the candidates are the detected
		// vehicles.
		SplitHandler splitHandler = ((Application)Application.getContextFromApplicationClass()).getSplitHandler();
		List<Vehicle> vehicles;
		if(splitHandler != null && splitHandler.getBleDemoBugFix()) {
			Vehicle associatedVehicle = vehicleManager.getAssociatedVehicleForDemoUser();
			vehicles = new ArrayList<>();
			if(associatedVehicle != null) {
				vehicles.add(associatedVehicle);
			}
		} else {
			vehicles = vehicleManager.getDetectedVehicles();
		}

		// A null list gives null; an empty list falls through the loop and also gives null.
		if (vehicles == null)
			return null;
		for (Vehicle v : vehicles)
		{
			// UnitId is held as a string and parsed, so a stored "42" matches a configured unit ID
			// of 42; a non-numeric value throws NumberFormatException. The first match is
			// returned.
			if (v.getVehicleData() != null && Integer.parseInt(v.getVehicleData().realmGet$UnitId()) == tripManagerConfiguration.getUnitId())
			{
				return v;
			}
		}
		return null;
	}

	/**
	 * Writes an entry into the log.
	 */
	private void reportLog (String message) {

		this.tripManagerUtilities.reportLog("RemoteParameterUpdateListener", message);
	}

	/**
	 * Passes the received parameter to the vehicle info of the given vehicle.
	 */
	private void updateEdgeCases (Vehicle vehicle, VehicleParameter parameter)
	{
		// Runs for every parameter received for a found vehicle, whether or not a stored parameter
		// has the same name.
		vehicle.realmGet$vehicleInfo().updateReceivedParameter(parameter.realmGet$name(), parameter.realmGet$value());
	}

	/**
	 * Updates the demo user default vehicle parameter, the associated static vehicle parameter and the edge cases parameters
	 */
	private void updateVehicleParametersForDemoUser(VehicleParameter parameter) {

		// Updates the default parameter, then the cached vehicle's parameter, then its edge cases.
		dal.updateDefaultVehicleParameter(parameter);

		vehicleManager.updateParameterInCashedAssociatedVehicle(parameter);

		vehicleManager.updateEdgeCasesInCashedAssociatedVehicle(parameter);
	}

	@Override
	protected boolean onStart() {

		this.dal.registerForUpdates(DalDataTypeEnum.RemoteParameterReceived, this);
		this.dal.registerForUpdates(DalDataTypeEnum.RemoteVspParameterReceived, this);
		return true;
	}

	@Override
	protected boolean onStop() {

		dal.unregister(this);
		return true;
	}

	@Override
	public DalCallbackReturnMethod returnCallbackMethod() {
		return DalCallbackReturnMethod.WorkerThread;
	}

	/**
	 * Updates remoteParameterUpdateListener with references to other dependent components.
	 * @param tripManagerUtilities utilities provider.
	 * @param dal raw data library
	 */
	public void setReferences (UnitTestUtilitiesProvider tripManagerUtilities, Dal dal, VehiclesManager vehicleManager,
			TripManagerConfiguration tripManagerConfiguration, Persistence persistence) {

		this.vehicleManager = vehicleManager;
		this.dal = dal;
		this.tripManagerConfiguration = tripManagerConfiguration;
		this.persistence = persistence;
		this.tripManagerUtilities = tripManagerUtilities;
	}


	@SuppressWarnings("synthetic-access")
	@Override
	public void update(DalDataTypeEnum dataType, Object value) {

		switch (dataType)
		{
		case RemoteParameterReceived:
			// The value must be a VehicleParameter, or the cast throws.
			VehicleParameter p = (VehicleParameter)value;
			reportLog(String.format(Locale.ENGLISH, "New parameter received: %s:%s",p.realmGet$name(), p.realmGet$value()));

			Vehicle associatedVehicle	= getAssociatedVehicle();

			if ( associatedVehicle != null )
			{
				// Edge cases change before the name search, so if no stored parameter matches,
				// they stay updated while nothing else is saved and the switch just breaks.
				updateEdgeCases(associatedVehicle, p);
				for (IdentifiedVehicleParameter vp : associatedVehicle.getVehicleParameters())
				{
					// Names match case-insensitively; the first match is saved and the method
					// returns.
					if (vp.realmGet$name().equalsIgnoreCase(p.realmGet$name()))
					{
						// Store the new value.
						vp.realmSet$value(p.realmGet$value());
						// Keep the letter case of the stored parameter name.
						p.realmSet$name(vp.realmGet$name());
						// BLE users save the whole vehicle; demo users go through the default and
						// cached-vehicle path instead.
						if(tripManagerConfiguration.isBleUser()) {
							vehicleManager.updateAssociatedVehicle(associatedVehicle);
						} else {
							updateVehicleParametersForDemoUser(p);
						}
						reportLog("Associated vehicle was updated with new parameter data");
						return;
					}
				}
			} else if(!tripManagerConfiguration.isBleUser()) { // Demo user without a matching vehicle
				// A demo user without a matching vehicle still gets the update; a BLE user without
				// one gets nothing. If several persisted names match, the last one sets the letter
				// case; if none match, the received name is kept.
				Iterable<VehicleParameter> vehicleParameters = persistence.getVehicleParameters();

				for (VehicleParameter vehicleParameter : vehicleParameters) {
					if(vehicleParameter.realmGet$name().equalsIgnoreCase(p.realmGet$name())) {
						// Keep the letter case of the stored parameter name.
						p.realmSet$name(vehicleParameter.realmGet$name());
					}
				}
				updateVehicleParametersForDemoUser(p);
			}
			break;
		// p and associatedVehicle reuse the variables declared in the first case, since both cases
		// share the switch scope.
		case RemoteVspParameterReceived:
			p = (VehicleParameter)value;
			reportLog(String.format(Locale.ENGLISH, "New parameter received: %s:%s",p.realmGet$name(), p.realmGet$value()));

			associatedVehicle = getAssociatedVehicle();
			VehicleData vd;

			// If an associated vehicle exists, update its profile ID.
			if ( associatedVehicle != null )
			{
				vd		= associatedVehicle.getVehicleData();
				// The value must be a whole number, for example "7" sets profile ID 7; anything
				// else throws NumberFormatException. Without an associated vehicle the parameter
				// is dropped.
				vd.realmSet$ProfileId(Integer.parseInt(p.realmGet$value()));
				vehicleManager.updateAssociatedVehicle(associatedVehicle);

				// Save the updated vehicle info.
				VehicleInfo vdForDal = new VehicleInfo();
				vdForDal.realmSet$unitId(vd.realmGet$UnitId());
				vdForDal.realmSet$id(vd.realmGet$VehicleId());
				vdForDal.realmSet$profileId(vd.realmGet$ProfileId());
				vdForDal.realmSet$label(vd.realmGet$Label());
				vdForDal.realmSet$registrationPlate(vd.realmGet$RegistrationPlate());
				vdForDal.realmSet$vin(vd.realmGet$VIN());

				dal.saveVehicleInfo(Collections.singletonList(vdForDal));

				// Demo users also refresh the edge cases of the cached associated vehicle.
				if(!tripManagerConfiguration.isBleUser()) {
					vehicleManager.updateEdgeCasesInCashedAssociatedVehicle(p);
				}
			}
			break;
		}
	}
}
