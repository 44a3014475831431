/*
 * Tracks whether the vehicle holds a fixed position by storing each FixedPositionChanged value
 * from the Dal in a boolean test condition that callers query with a timestamp. setReferences must
 * run first; onStart seeds the tester with false, subscribes, and asks for the current value, then
 * update feeds each new value in until onStop unregisters.
 */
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
 *
 * Description: Is a component responsible for report when the vehicle is in fixed position.
 *
 */
public class FixedPositionListener extends AbstractComponent implements DalUpdatableInterface {


    private void reportLog(String str) {
        Logger.log("FixedPositionListener", str, Logger.DEBUG, FeatureDebug.Features.TRIP_MANAGEMENT);
    }

    private Dal dal;
    private BooleanTestCondition fixedPositionTester;


    /**
     * Both queries hand the caller's timestamp to the same tester, one asking about true and the
     * other about false, so the answer is judged at the caller's time rather than read from a
     * clock here.
     */
    public boolean isInFixedPosition(long currentTimeInMillis) {
        return fixedPositionTester.test(true, currentTimeInMillis);
    }

    public boolean isNotInFixedPosition(long currentTimeInMillis) {
        return fixedPositionTester.test(false, currentTimeInMillis);
    }

    @Override
    public boolean onStart() {
        // Reset comes before set(false) so each start begins from a cleared tester holding false
        // until the Dal's first answer arrives.
        fixedPositionTester.reset();
        fixedPositionTester.set(false);

        dal.registerForUpdates(DalDataTypeEnum.FixedPositionChanged, this);
        dal.getUpdateForDataType(DalDataTypeEnum.FixedPositionChanged);

        return true;
    }

    @Override
    public boolean onStop() {
        dal.unregister(this);

        return true;
    }

    public void resetTesters() {
        fixedPositionTester.reset();
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.WorkerThread;
    }

    /**
     * Must be called before onStart or any query, since dal and fixedPositionTester stay null
     * until then.
     */
    public void setReferences(Dal dal, TripManagerDependenciesFactory dependenciesFactory) {
        this.dal = dal;
        fixedPositionTester = dependenciesFactory.makeBooleanTestCondition();
    }

    @Override
    public void update(DalDataTypeEnum type, Object data) {
        switch (type) {
            case FixedPositionChanged:
                // The cast unboxes a Boolean, so a null or non-Boolean payload throws here.
                fixedPositionTester.set((Boolean)data);
                break;
        }
    }

}
