/*
 * Declares the model classes of a Realm built with this module: LocationRealm, DejavuEvent, trip
 * geofences, duty state schedulers and calendars, landmark types (polygons, centers, alert types,
 * areas), user login history, device metadata, app rater entities and UI overlay entities. Realm
 * accepts only listed classes in such a Realm, so any new model class meant for it must be added
 * to this list.
 */
package com.elrelia.mobile.asimov.database;

import com.elrelia.mobile.asimov.appRate.db.AppRaterEntity;
import com.elrelia.mobile.asimov.be.dejavu.DejavuEvent;
import com.elrelia.mobile.asimov.be.tripGeofencesManager.TripGeofenceEntity;
import com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateCalendar;
import com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateScheduler;
import com.elrelia.mobile.asimov.entities.DeviceMetadata;
import com.elrelia.mobile.asimov.entities.loginHistory.UserLoginHistory;
import com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayEntity;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Center;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkAlertTypes;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkArea;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Polygon;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {
        LocationRealm.class, DejavuEvent.class, TripGeofenceEntity.class,
        DutyStateScheduler.class, DutyStateCalendar.class,
        Polygon.class, Center.class, Landmark.class, LandmarkAlertTypes.class,
        UserLoginHistory.class,
        DeviceMetadata.class, AppRaterEntity.class, LandmarkArea.class, UiOverlayEntity.class })
public class RealmCommon {
}
