/*
 * Realm module whose schema holds only AccCalibrationRealmObject.
 */
package com.elrelia.mobile.asimov.database;

import com.elrelia.mobile.asimov.be.ed.gfp.accCalibration.AccCalibrationRealmObject;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {
        AccCalibrationRealmObject.class })
public class RealmCallibration {
}
