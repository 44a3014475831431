package com.elrelia.mobile.asimov.be.ed.tripManagement;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;

/**
 * SuspectedTripEndDetector class keeps track of the suspected trip end state.
 */
public class SuspectedTripEndDetector extends AbstractComponent implements DalUpdatableInterface {

	private Dal							dal;
	private FixedPositionListener		fixedPositionListener;
	private MotionListener				motionListener;
	private PowerListener				powerListener;
	/**
	 * Starts false. Within this class only update() changes it, and only to false; any other value
	 * comes through the package-private setter.
	 */
	private boolean						inSuspectedTripEndState;

	/**
	 * Constructor
	 */
	public SuspectedTripEndDetector() {
		this.inSuspectedTripEndState = false;
	}

	/**
	 * Returns true if module is currently in suspected trip end state.
	 */
	public boolean isInSuspectedTripEndState() {
		return this.inSuspectedTripEndState;
	}

	@Override
	protected boolean onStart() {
		dal.registerForUpdates(DalDataTypeEnum.VehicleStartedMoving, this);
		dal.registerForUpdates(DalDataTypeEnum.VehicleInMotion, this);
		dal.registerForUpdates(DalDataTypeEnum.VehicleStoppedMoving, this);
		dal.registerForUpdates(DalDataTypeEnum.VehicleMotionStatus, this);
		// Requests the current motion status right after registering. VehicleMotionStatus and
		// VehicleStoppedMoving fall to default in update() and change nothing.
		dal.getUpdateForDataType(DalDataTypeEnum.VehicleMotionStatus);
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
	 * Set current module to suspected trip state.
	 */
	void setIsInSuspectedTripEndState (boolean inSuspectedTripEndState) {
		this.inSuspectedTripEndState = inSuspectedTripEndState;
	}

	/**
	 * Updates suspected trip end detector with references to other dependent components.
	 * @param dal raw data library
	 */
	public void setReferences (Dal dal, FixedPositionListener fixedPositionListener, MotionListener motionListener,
			PowerListener powerListener) {

		this.fixedPositionListener = fixedPositionListener;
		this.motionListener = motionListener;
		this.powerListener = powerListener;
		this.dal = dal;
	}

	@Override
	public void update(DalDataTypeEnum dataType, Object value) {
		switch (dataType)
		{
		// Only these two events change state, and they always clear the flag, never set it.
		case VehicleInMotion:
		case VehicleStartedMoving:
			// The vehicle is moving, so it is no longer suspected to have ended the trip.
			setIsInSuspectedTripEndState(false);
			break;
		default:
			break;
		}
	}
}
