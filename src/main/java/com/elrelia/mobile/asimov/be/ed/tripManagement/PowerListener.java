package com.elrelia.mobile.asimov.be.ed.tripManagement;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.processors.condition.BooleanTestCondition;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.utilities.FeatureDebug;

/**
 * The purpose of this component is to encapsulate all device-power related logic.
 */
public class PowerListener extends AbstractComponent implements DalUpdatableInterface {

	/**
	 * This is created in setReferences, so setReferences must run before onStart or any charging
	 * query.
	 */
	private BooleanTestCondition chargerPluggedTester;
	private Dal dal;
	private boolean isInCriticalBattery = false;

	/**
	 * Writes an entry into the log.
	 * Feature: Trip manager.
	 */
	private void reportLog (String message) {
		Logger.log("PowerListener", message, Logger.DEBUG, FeatureDebug.Features.TRIP_MANAGEMENT);
	}

	/**
	 * Returns true if the device is currently charging.
	 * @return <b>true</b> if within the expected time frame and the satisfaction condition returns true,
	 * 			false otherwise
	 */
	public boolean isCharging (final long numOfWaitForPositiveSatisfactionConditionsTests)
	{
		// Passes true as the expected state, together with how many tests to wait for.
		return chargerPluggedTester.test(true, numOfWaitForPositiveSatisfactionConditionsTests);
	}

	/**
	 * Returns true if the device is in critical battery state
	 */
	public boolean isInCriticalBattery() {
		return isInCriticalBattery;
	}

	/**
	 * Returns true if the device is currently not charging.
	 * @return <b>true</b> if within the expected time frame and the negative
	 *         satisfaction condition returns true, false otherwise
	 */
	public boolean isNotCharging (final long numOfWaitForNegativeSatisfactionConditionTests)
	{
		return chargerPluggedTester.test(false, numOfWaitForNegativeSatisfactionConditionTests);
	}

	/**
	 * Returns true if the device is not in critical battery
	 */
	public boolean isNotInCriticalBattery() {
		return !isInCriticalBattery;
	}

	@Override
	public boolean onStart()
	{
		// Clears earlier samples and starts from not charging before registering, so the state
		// comes only from updates received in this run.
		chargerPluggedTester.reset();
		chargerPluggedTester.set(false);
		dal.registerForUpdates(DalDataTypeEnum.BatteryCriticalState, this);
		dal.registerForUpdates(DalDataTypeEnum.DeviceCharger, this);
		// The current values are requested after registering, so they reach update() without
		// waiting for the next change.
		dal.getUpdateForDataType(DalDataTypeEnum.BatteryCriticalState);
		dal.getUpdateForDataType(DalDataTypeEnum.DeviceCharger);
		reportLog("Module started");
		return true;
	}

	@Override
	public boolean onStop()
	{
		dal.unregister(this);
		reportLog("Module stopped");
		return true;
	}

	/**
	 * Resets all testers in this module.
	 */
	public void resetTesters()
	{
		chargerPluggedTester.reset();
	}

	@Override
	public DalCallbackReturnMethod returnCallbackMethod() {
		return DalCallbackReturnMethod.WorkerThread;
	}

	/**
	 * Updates Power listener with references to other dependent components.
	 * @param dal raw data library
	 */
	public void setReferences (Dal dal)
	{
		this.dal = dal;
		// Calling this again replaces the tester and drops its samples.
		this.chargerPluggedTester = new BooleanTestCondition();
	}

	@Override
	public void update(DalDataTypeEnum dataType, Object value)
	{
		switch (dataType)
		{
		case DeviceCharger:
			// Update the tester with the new charging state.
			chargerPluggedTester.set((boolean)value);
			break;
		case BatteryCriticalState:
			// The value must be a Boolean; a null would throw when unboxed.
			this.isInCriticalBattery = (boolean)value;
		default:
			break;
		}
	}
}
