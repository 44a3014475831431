/*
 * Drives the speed-correction form for a single safety event. It reads the event model from the
 * arguments bundle, fills the view's address line (geocoding the event location when no address is
 * cached) and draws the trip route and event marker once the map is ready. On send, it validates
 * the request, shows a progress dialog, registers with the data layer for SpeedCorrection updates
 * and opens the case. update() then closes the dialog, re-enables the button, unregisters and
 * shows a failure or success dialog. setArgumentsBundle must run before the screen resumes or the
 * map becomes ready, because both read the bundle without a null check.
 */
package com.elrelia.mobile.asimov.screens.main;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.LatLngWithEventType;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.SafetyLevelsLevel1ItemModel;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.core.networking.requestEntities.speedCorrection.SpeedCorrectionRequestEntity;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.interfaces.simpleInterfaces.SimpleTopToolBarListener;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.screens.ScreenDependencyFactory;
import com.elrelia.mobile.asimov.screens.argumentBundles.SpeedCorrectionArgumentsBundle;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;
import com.elrelia.mobile.asimov.utilities.GeoCodingManager;
import com.elrelia.mobile.asimov.utilities.NetworkUtils;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.mobile.asimov.views.main.SpeedCorrectionView;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class SpeedCorrectionScreen extends GRBaseScreen<SpeedCorrectionView, MainActivity> implements DalUpdatableInterface {
    public static final String CLASS_TAG = SpeedCorrectionScreen.class.getName();

    @SuppressWarnings("WeakerAccess")
    final private AlertDialogHelper alertDialogHelper;
    private ProgressDialog progressDialog;


    private UiUtils uiUtils;
    private GeoCodingManager geoCodingManager;
    private Dal dal;

    private SpeedCorrectionArgumentsBundle bundle;


    /**
     * The parameter is the dependency factory, not a UiUtils; all four collaborators are taken
     * from it. The geocoding manager is started here so that address lookups in setLocationText
     * can run later.
     */
    public SpeedCorrectionScreen(ScreenDependencyFactory uiUtils) {
        this.uiUtils = uiUtils.getUiUtils();
        this.geoCodingManager = uiUtils.getGeoCodingManager();
        this.dal = uiUtils.getDal();
        this.alertDialogHelper = uiUtils.getAlertDialogHelper();

        geoCodingManager.start();
    }

    @Override
    protected SpeedCorrectionView createView(Context context) {
        MainActivity hostingActivity = getHostingActivity();
        return new SpeedCorrectionView(context, hostingActivity != null ? hostingActivity.cachedInsets : null);
    }

    /**
     * Checks the map points before the speed limit, so only the first problem found is reported. A
     * speed limit of -1 is the value treated as not set. The view is told only when it exists, but
     * the returned result does not depend on that.
     */
    private boolean isContentValid(SpeedCorrectionRequestEntity requestEntity) {
        if (requestEntity.getStartPoint() == null || requestEntity.getEndPoint() == null) {
            if (getView() != null) {
                getView().onMapPointIsMissing();
            }

            return false;
        }
        if (requestEntity.getSpeedLimit() == -1) {
            if (getView() != null) {
                //noinspection ConstantConditions
                getView().onSpeedLimitNotSetError(getActivity().getString(R.string.speed_correction_speed_limit_field_error));
            }

            return false;
        }
        return true;
    }

    private void refreshView() {
        setLocationText();
    }

    /**
     * Does nothing when the event type is None. A cached address on the model is shown as is.
     * Otherwise a location with latitude or longitude exactly 0 counts as unavailable: for example
     * (0, 34.8) takes that branch. The not-available text is also stored on the model, so the next
     * refresh takes the cached branch. A null location leaves the text unchanged.
     */
    private void setLocationText() {
        final SafetyLevelsLevel1ItemModel mSelectedSafetyEventItem = bundle.getBundle();

        // set location text in the view
        if (mSelectedSafetyEventItem.getEventTypeEnum() != EventType.EventTypeCategoryEnum.None) {

            // get the driving event address from the model
            if (!TextUtils.isEmpty(mSelectedSafetyEventItem.address)) {
                getView().setAddressText(mSelectedSafetyEventItem.address);

            } else {
                LatLng latLngForDrivingTest = mSelectedSafetyEventItem.location;

                // Test if the location is not 0,0
                if (latLngForDrivingTest != null && (latLngForDrivingTest.latitude == 0 || latLngForDrivingTest.longitude == 0)) {
                    getView().setAddressText(getActivity().getString(R.string.location_not_available_msg));
                    mSelectedSafetyEventItem.address = getHostingActivity().getString(R.string.location_not_available_msg);

                    return;
                }

                if (latLngForDrivingTest != null) {
                    // The callback can arrive after the view is gone. In that case the result is
                    // dropped and nothing is cached, so the next refresh geocodes again. When the
                    // view exists, the shown text and the model's address are set together.
                    geoCodingManager.getAddress(latLngForDrivingTest, address -> {

                        if (this.getView() != null) {
                            if (!TextUtils.isEmpty(address)) {
                                getView().setAddressText(getActivity().getString(R.string.trip_summary_event_lvl1_location, address));
                                mSelectedSafetyEventItem.address = address;
                            } else {
                                getView().setAddressText(getActivity().getString(R.string.trip_summary_event_lvl1_location,
                                        getActivity().getString(R.string.trip_summary_event_lvl1_address_not_available)));
                                mSelectedSafetyEventItem.address = getHostingActivity().getString(R.string.trip_summary_event_lvl1_address_not_available);
                            }
                        }
                    });
                }
            }
        }
    }

    public SpeedCorrectionArgumentsBundle getBundle() {
        return bundle;
    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    /**
     * While the keyboard is up, back only hides it and returns whatever hideSoftKeyboard reports,
     * so the screen stays. Otherwise it navigates back and always consumes the event.
     */
    @Override
    public boolean handleBack() {
        if (ExtensionsKt.isKeyboardVisible(getView())) {
            return ExtensionsKt.hideSoftKeyboard(getView());

        } else {
            getHostingActivity().goBack();
            return true;
        }
    }

    /**
     * Clears the speed-limit error as soon as the user edits the field, so a stale error from a
     * failed validation does not linger.
     */
    public void onActualSpeedLimitTextChanged() {
        if (getView() != null) {
            getView().removeSpeedLimitError();
        }
    }

    /**
     * Unregistering here stops a pending speed-correction result from reaching update() after the
     * view is torn down.
     */
    @Override
    public void onDestroy() {
        dal.unregister(this);
        getView().onDestroy();
    }

    @Override
    protected void onHide(Context context) {
        super.onHide(context);
        getView().onHide();
    }


    public void onLowMemory() {
        getView().onLowMemory();
    }

    /**
     * A tap on the map clears map errors such as the missing-point error raised by isContentValid.
     */
    public void onMapClicked() {
        if (null != getView()) {
            getView().removeErrorsFromMap();
        }

    }

    /**
     * Three cases are handled. A location with both coordinates non-zero is centered at zoom 15
     * with a severity marker. A location with a zero coordinate fits the whole route instead. A
     * null location centers on the first route point. The route polyline and the start and end
     * markers are then drawn whenever the route is non-empty. A one-point route gets both markers
     * on the same spot.
     */
    @SuppressLint("MissingPermission")
    public void onMapReady() {
        ArrayList<LatLngWithEventType> latLngList = SafetyLevelsLevel1ItemModel.getLocationDetailsListFromLatLngList(bundle.getBundle().getLocationDetails());
        SafetyLevelsLevel1ItemModel safetyEvent = bundle.getBundle();

        if (getView() != null) {
            if (safetyEvent.location != null) {
                // Don't center on the event location if it is 0,0; show the whole trip instead
                if (safetyEvent.location.latitude != 0 && safetyEvent.location.longitude != 0) {
                    getView().setMapLocation(safetyEvent.location, 15);
                    // The marker icon is chosen from the event type together with the safety level
                    // of that event.
                    getView().addMarkerToMap(safetyEvent.location, safetyEvent.getEventTypeEnum().getDrawableResIdByEventSeverity(safetyEvent.getEventType().getSafetyLevel()), null);
                } else if (latLngList != null && !latLngList.isEmpty()) {
                    getView().setMapBounds(latLngList, true);
                }

            } else if (latLngList != null && !latLngList.isEmpty()) {
                getView().setMapLocation(latLngList.get(0).getLocation(), 15);
            }

            if (latLngList != null && !latLngList.isEmpty()) {
                getView().drawPolyLineOnMap(latLngList);

                // Start and end markers of the trip
                getView().addMarkerToMap(latLngList.get(0).getLocation(), R.drawable.icon_trip_start, null);
                getView().addMarkerToMap(latLngList.get(latLngList.size() - 1).getLocation(), R.drawable.icon_trip_end, null);
            }
        }
    }

    @Override
    protected void onPause(Context context) {
        super.onPause(context);
        getView().onPause();
    }

    @Override
    protected void onResume(Context context) {
        super.onResume(context);

        getHostingActivity().updateToolBarsByScreen(ScreensType.SpeedCorrection, new SimpleTopToolBarListener() {
            @Override
            public void onBackArrowPressed() {
                SpeedCorrectionScreen.this.handleBack();
            }
        });

        if (getView() != null) {
            getView().onResume();

            refreshView();
        }
    }

    /**
     * The view writes its own state into the bundle before the base class saves.
     */
    @Override
    protected void onSave(Bundle bundle) {
        final SpeedCorrectionView view = getView();

        if (view != null) {
            view.onSavedInstance(bundle);
        }

        super.onSave(bundle);
    }

    /**
     * Does nothing when validation fails, because the errors were already shown. Disabling the
     * button first blocks double sends. Registering before openSpeedCorrectionCase means the
     * screen is already listening when the result comes back.
     */
    public void onSendButtonClicked(SpeedCorrectionRequestEntity requestEntity) {
        if (isContentValid(requestEntity)) {

            if (getView() != null) {
                getView().disableSendButton();
            }

            uiUtils.hideSoftKeyboard(getActivity());
            progressDialog = alertDialogHelper.getProgressDialog(getActivity(), getActivity().getString(R.string.speed_correction_progress_dialog_sending));
            progressDialog.show();
            dal.registerForUpdates(DalDataTypeEnum.SpeedCorrection, this);
            dal.openSpeedCorrectionCase(requestEntity);
        }
    }

    @Override
    protected void onShow(Context context) {
        super.onShow(context);
        getView().onStart();
    }

    /**
     * Asks for update callbacks on the UI thread, which update() needs because it touches dialogs
     * and views.
     */
    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.UiThread;
    }

    public void setArgumentsBundle(SpeedCorrectionArgumentsBundle bundle) {
        this.bundle = bundle;
    }

    /**
     * The cleanup runs for every callback, whatever its type. Only a SpeedCorrection callback
     * shows a dialog. A DalOutcomes object means failure, and the message switches to no-internet
     * when the network is down at callback time. Any other data, including null, counts as
     * success, and its OK button also navigates back.
     */
    @Override
    public void update(DalDataTypeEnum dataTypeEnum, Object data) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (getView() != null) {
            getView().enableSendButton();
        }

        dal.unregister(this);

        if (dataTypeEnum == DalDataTypeEnum.SpeedCorrection) {
            if (data instanceof DalOutcomes) {
                String message = getActivity().getString(R.string.open_case_failed_msg);

                if (!NetworkUtils.get().isNetworkingAvailable()) {
                    message = getActivity().getString(R.string.support_screen_no_internet_connection);
                }

                alertDialogHelper.makeOneButtonsDialog(getActivity(), null, message, getActivity().getString(R.string.ok_uppercase), ((dialogInterface, position) -> {
                    dialogInterface.dismiss();
                })).show();

                return;

            } else {

                alertDialogHelper.makeOneButtonsDialog(getActivity(), null, getActivity().getString(R.string.supprt_screen_success_msg), getActivity().getString(R.string.ok_uppercase), ((dialogInterface, position) -> {
                    dialogInterface.dismiss();
                    getHostingActivity().goBack();
                })).show();
            }
        }
    }
}
