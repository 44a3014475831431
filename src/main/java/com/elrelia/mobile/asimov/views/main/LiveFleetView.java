/*
 * Shows live vehicle positions on a map with a counters dashboard, a bottom list drawer, a
 * selected-entity banner and toolbar, refresh, legend, satellite and locate controls.
 * refreshScreen merges incoming vehicles by vehicle id into mLiveVehiclesMap on a single-thread
 * executor, then setNewData filters them by the selected OU ids and by three driving-state toggles
 * read from Configurator, rebuilds the markers and posts a UI-thread step. That step picks one
 * focus in priority order: a landmark, then a picked vehicle, then a followed OU entity, else the
 * whole fleet. The three focus fields are kept mostly exclusive by setBundleArguments and the
 * click handlers. destructionReason records how the screen is being left, and handleBackPressed
 * uses it to decide how much of that focus state survives.
 */
package com.elrelia.mobile.asimov.views.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.OSScreens.LiveFleet.LiveFleetComponents.VehicleIconResBucket;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleLocationResponse;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.databinding.ActivityLiveFleetBinding;
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper;
import com.elrelia.mobile.asimov.enums.AppApiQueryMode;
import com.elrelia.mobile.asimov.enums.LiveFleetDestructionReason;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.interfaces.MapComponentListener;
import com.elrelia.mobile.asimov.interfaces.simpleInterfaces.SimpleTopToolBarListener;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionRequestListener;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;
import com.elrelia.mobile.asimov.screens.argumentBundles.DashboardArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.LiveFleetArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.OthersContainerScreenArgumentBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.TripHistoryArgumentsBundle;
import com.elrelia.mobile.asimov.screens.main.LiveFleetFilterScreen;
import com.elrelia.mobile.asimov.screens.main.LiveFleetScreen;
import com.elrelia.mobile.asimov.screens.main.OthersContainerScreenB;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.mobile.asimov.utilities.animation.ViewAnimationsHelper;
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.SelectedDashboardDateRange;
import com.elrelia.mobile.asimov.views.cutomeVIews.liveMapDashboard.ILiveMapDashboardListener;
import com.elrelia.mobile.asimov.views.cutomeVIews.liveMapDashboard.LiveMapDashboardData;
import com.elrelia.mobile.asimov.views.main.newui.MyRankItemModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LiveFleetView extends BaseScreenView<LiveFleetScreen>{
    public final static String CLASS_TAG = LiveFleetView.class.getName();

    private ActivityLiveFleetBinding mBinding;
    /**
     * Starts as LEAVING_TO_DASHBOARD and is set again by initView and the back arrow; the filter
     * button sets GOING_TO_SEARCH and an info popup click sets INFO_POPUP_CLICKED. Only
     * handleBackPressed reads it, so it must be set before navigation begins.
     */
    private LiveFleetDestructionReason destructionReason = LiveFleetDestructionReason.LEAVING_TO_DASHBOARD;
    /**
     * Set by a search result or bottom-list click and cleared whenever an OU entity or landmark
     * becomes the focus. While it is set and still in the filtered list, setNewData skips every
     * other focus branch.
     */
    private LiveVehicleResponse vehicleThatWasPickedOnMapOrSearchOrDutyList;
    /**
     * Its id is compared with vehicle ids, not OU ids, both in
     * convertOuEntityToLiveVehicleResponse and in mapZoomInOnOuEntity.
     */
    private OuEntity ouEntityToFollowOnMap;
    
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the view. handleBackPressed removes every pending message when leaving to the
     * dashboard, which cancels any delayed cluster refresh.
     */
    private Handler clustersMessageHandler = new Handler();
    private ViewAnimationsHelper animationUtils;
    // Key = Vehicle Id, Value = vehicle object
    private HashMap<Integer, LiveVehicleResponse> mLiveVehiclesMap = new HashMap<>();
    private Dialog centerLocationPermissionDialog;
    /**
     * Cleared when a picked vehicle is still present after filtering or when a followed entity's
     * vehicle has state 1; set back when the map's info window closes.
     */
    private boolean handleEntitiesReset = true;
    /**
     * A null or empty list means no OU filtering; anything else keeps only vehicles whose OU id is
     * in the list.
     */
    private List<Integer> selectedOUsFilter;
    private LiveFleetArgumentsBundle argumentsBundle;
    private Landmark landmarkToDraw = null;
    private Dialog noAssociatedVehiclesErrorDialog;    
    /**
     * A single thread runs refreshes one after another, so the map merge and the marker rebuild of
     * two refreshes never interleave. onDestroy shuts it down, after which refreshScreen returns
     * early.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * The bundle is applied before the layout is inflated, so the focus fields are already set
     * when initView wires the listeners and the first refresh arrives.
     */
    public LiveFleetView(@NonNull Context c, LiveFleetArgumentsBundle argumentsBundle, Insets insets) {
        super(c);
        setBundleArguments(argumentsBundle);

        inflate(R.layout.activity_live_fleet);
        initView(insets);
    }

    /**
     * The toolbar is shared with other screens, so its listener is installed again each time this
     * screen resumes.
     */
    public void onResume(){
        handleTopBar();
        mBinding.mapView.setTrafficEnabled(true);
    }

    /**
     * Clears both vehicle and OU focus so the next setNewData takes the fleet branch;
     * landmarkToDraw is left as it is.
     */
    public void closeToolTipsIfAvailable() {
        vehicleThatWasPickedOnMapOrSearchOrDutyList = null;
        ouEntityToFollowOnMap = null;
        mBinding.mapView.hideCurrInfoWindow();
    }


    /**
     * shutdown lets an already queued refresh finish but makes refreshScreen skip any later one.
     */
    public void onDestroy(){
        dismissCenterLocationPermissionDialog();
        mBinding.mapView.onDestroy();
        mBinding.dashboard.onBackPressed();
        dismissNoAssociatedVehicleDialog();        
        executorService.shutdown();
    }

    public void onHide(){
        mBinding.dashboard.onDestroy();
    }

    /**
     * Going to search or opening an info popup only cancels the pending vehicles request, keeping
     * focus and OU filter for the return. Leaving to the dashboard also drops delayed cluster
     * refreshes and clears every focus field and the OU filter. The dialogs, dashboard and map are
     * then torn down in all cases.
     */
    public void handleBackPressed(){
        switch (destructionReason) {
            case GOING_TO_SEARCH:
            case INFO_POPUP_CLICKED:
                Dal.getInstance().cancelNetworkCallById(Dal.GET_LIVE_VEHICLES_CALL_NETWORK_CALL_ID);
                break;
            case LEAVING_TO_DASHBOARD:
                Dal.getInstance().cancelNetworkCallById(Dal.GET_LIVE_VEHICLES_CALL_NETWORK_CALL_ID);
                clustersMessageHandler.removeCallbacksAndMessages(null);    // stop refreshing
                ouEntityToFollowOnMap = null;
                vehicleThatWasPickedOnMapOrSearchOrDutyList = null;
                landmarkToDraw = null;
                selectedOUsFilter = null;
                break;
        }

        dismissCenterLocationPermissionDialog();
        hideProgressBar();
        dismissNoAssociatedVehicleDialog();        
        mBinding.dashboard.onBackPressed();
        mBinding.mapView.onDestroy();
    }

    /**
     * Formats seconds as a mm:ss label capped at one minute. For example, 7 gives "00:07", 42
     * gives "00:42", and 60 or 95 give "01:00".
     */
    public void updateLiveUpdateCounter(int timeLeft) {
        String text = "00:00";
        if (timeLeft < 60) {
            if (timeLeft < 10) {
                text = "00:0" + timeLeft;
            } else {
                text = "00:" + timeLeft;
            }
        } else {
            text = "01:00";
        }

        mBinding.liveUpdateCounter.setText(text);
    }

    public boolean isBottomInfoDrawerIsOpen() {
        return mBinding.bottomInfoDialog.isViewShown();
    }

    public void closeBottomInfoDrawer() {
        mBinding.bottomInfoDialog.animateOut();
    }

    public VisibleRegion getMapVisibleRegion() {
        return mBinding.mapView.getMapVisibleRegion();
    }

    /**
     * Back from another screen: the top bar is set again and the map is redrawn from the vehicles
     * already collected, without moving the camera.
     */
    public void refreshUiOnReturnToScreen() {
        handleTopBar();
        // Null vehicles merge nothing, so the map is redrawn from the cached vehicles. The last
        // flag, which is the show-bounds flag in setNewData, is false, so the fleet branch does
        // not reframe.
        refreshScreen(null, true, false, false, false);
    }

    /**
     * The flags are passed by position to setNewData, which names them withRecenter, withToolTip,
     * withShowBounds and withVehicleZoom. For example, withMoveCamera arrives as withShowBounds,
     * and that decides whether the fleet branch frames all pins.
     */
    public void refreshScreen(List<LiveVehicleResponse> vehicles,
                              boolean withVersionFiltering,
                              boolean forceMoveUpdate,
                              boolean withMoveCamera,
                              boolean animateCamera) {
        // After onDestroy no work is queued; the catch below also covers a rejection if shutdown
        // happens between this check and execute.
        if (executorService.isShutdown()) {
            return;
        }

        try {
            executorService.execute(() -> {
                // A null or empty list leaves the cache unchanged, but setNewData still runs on
                // the cached vehicles.
                if (vehicles != null && !vehicles.isEmpty()) {
                    for (LiveVehicleResponse vehicle : vehicles) {
                        // The vehicle id is the key, so a later response replaces an earlier one.
                        // Two updates for vehicle 12 leave only the second in the map.
                        mLiveVehiclesMap.put(vehicle.realmGet$vehicleId(), vehicle);
                    }
                }
                setNewData(mLiveVehiclesMap.values(), withVersionFiltering, forceMoveUpdate, withMoveCamera, animateCamera);
            });
        } catch (Exception e) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.LiveFleet, CLASS_TAG, "Failed to execute refreshScreen with exception: " + e.getMessage(), FeatureLogger.FILE_ONLY);
        }
    }

    /**
     * A null bundle leaves the current focus untouched. A non-null bundle overwrites all three
     * fields, including with nulls.
     */
    public void setBundleArguments(LiveFleetArgumentsBundle bundle) {
        this.argumentsBundle = bundle;
        if (argumentsBundle != null) {
            ouEntityToFollowOnMap = argumentsBundle.getOuEntity();
            landmarkToDraw = argumentsBundle.getLandmark();
            selectedOUsFilter = argumentsBundle.getFilteredSubOuIds();
        }

        // An OU entity beats a landmark: when the bundle carries both, the landmark is cleared
        // here, so the check below sees null and keeps the OU entity.
        if (ouEntityToFollowOnMap != null) {
            vehicleThatWasPickedOnMapOrSearchOrDutyList = null;
            landmarkToDraw = null;
        }

        if (landmarkToDraw != null) {
            ouEntityToFollowOnMap = null;
            vehicleThatWasPickedOnMapOrSearchOrDutyList = null;
        }
    }

    /**
     * Returns the picked vehicle's id first, then the followed OU entity's id, else 0. 0 stands
     * for no selection, so a real id of 0 cannot be told apart.
     */
    public int getVehicleIdIfSelected() {
        if (vehicleThatWasPickedOnMapOrSearchOrDutyList != null) { // don't expect that both will be not null
            return vehicleThatWasPickedOnMapOrSearchOrDutyList.realmGet$vehicleId();
        }

        if (ouEntityToFollowOnMap != null) {
            return ouEntityToFollowOnMap.realmGet$id();
        }

        return 0;
    }

    public List<Integer> getSelectedSubOu() {
        return selectedOUsFilter;
    }

    private void handleTopBar(){
        getScreen().
        getHostingActivity().
        updateToolBarsByScreen(ScreensType.LiveMap, new SimpleTopToolBarListener() {
            @Override
            public void onBackArrowPressed() {
                // Set before handleBack so that handleBackPressed clears all focus state and stops
                // refreshes.
                destructionReason = LiveFleetDestructionReason.LEAVING_TO_DASHBOARD;
                getScreen().handleBack();
            }

            @Override
            public void onFilterPressed() {
                mBinding.bottomInfoDialog.animateOut();
                bottomDialogDismissTapped();
                getScreen().onFilterButtonPressed();
                mBinding.dashboard.onBackPressed();
                mBinding.mapView.hideCurrInfoWindow();
                mBinding.mapView.removePolygonAndCircleLandmarks();

                landmarkToDraw = null;
                selectedOUsFilter = null;
                destructionReason = LiveFleetDestructionReason.GOING_TO_SEARCH;
                Screen screen = getScreen().getHostingActivity()
                .getScreenByScreenClassTagName(LiveFleetFilterScreen.CLASS_TAG);
                getScreen().getHostingActivity().goTo(screen);
            }

            @Override
            public void onFunnelPressed() {
                // The drawer is closed first so it does not stay over the dashboard's visibility
                // controls.
                mBinding.bottomInfoDialog.animateOut();
                mBinding.dashboard.onVisibilityIconPressedInToolbar();
            }
        });
    }


    public void initView(Insets insets) {
        // Wires the binding and all listeners; mBinding must be bound before
        // setupViewContainerTopValue or any listener runs.
        animationUtils = new ViewAnimationsHelper(getContext(),
                                                    R.anim.live_fleet_legend_grow_bounce_animation,
                                                    R.anim.live_fleet_legend_shrink_bounce_animation);
        // Reset here as well as in the field initializer so a reused view starts from the
        // dashboard exit reason.
        destructionReason = LiveFleetDestructionReason.LEAVING_TO_DASHBOARD;
        mBinding = ActivityLiveFleetBinding.bind(findViewById(R.id.liveFleetContainer));
        mBinding.selectedEntity.setDismissListener(this::bottomDialogDismissTapped);
        mBinding.selectedEntity.setCenterOnVehicleButton(this::bottomDialogCenterOnVehicleTapped);
        // Pushes the container down by a fixed 56dp top margin; the dashboard gets the status-bar
        // inset separately in customApplyWindowInsets.
        setupViewContainerTopValue(mBinding.liveFleetContainer);

        mBinding.refreshIconContainer.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                AnalyticsAgent.getInstance().reportEvent("Live_Map_Refresh");
                getScreen().onLiveUpdateRequestedManually();
            }
        });

        mBinding.dutyStateListToggle.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                AnalyticsAgent.getInstance().reportEvent("Live_Map_List");
                // The same button opens and closes the drawer, so a second tap only animates it
                // out.
                if (mBinding.bottomInfoDialog.isViewShown()) {
                    mBinding.bottomInfoDialog.animateOut();
                    return;
                }

                mBinding.bottomInfoDialog.setOnItemClickedInListListener(new Function1<LiveVehicleResponse, Unit>() {
                    @Override
                    public Unit invoke(LiveVehicleResponse vehicle) {
                        onItemClickedInBottomInfoDialog(vehicle);
                        return Unit.INSTANCE;
                    }
                });
                // The drawer shows the screen's dashboard-filtered list after the same
                // driving-state toggles the map uses. It does not reapply the OU filter here.
                List<LiveVehicleResponse> filteredVehicles = filterLiveVehiclesByDrivingState(getScreen().getDashboardFilteredVehicleList());
                mBinding.bottomInfoDialog.animateIn(filteredVehicles);
            }
        });

        mBinding.satelliteIcon.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                AnalyticsAgent.getInstance().reportEvent("Live_Map_MapType");
                // Only satellite switches back to normal; any other current type switches to
                // satellite.
                if (mBinding.mapView.getCurrentMapType() == GoogleMap.MAP_TYPE_SATELLITE) {
                    mBinding.mapView.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                } else {
                    mBinding.mapView.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                }
            }
        });    

        mBinding.legendIcon.setOnClickListener(v -> {
            AnalyticsAgent.getInstance().reportEvent("Live_Map_Info");
            if (mBinding.legendContainer.getVisibility() == VISIBLE) {
                animationUtils.fadeViewOut(mBinding.legendContainer, INVISIBLE);
                return;
            }
            animationUtils.fadeViewIn(mBinding.legendContainer);
        });

        mBinding.centerOnMeIcon.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                AnalyticsAgent.getInstance().reportEvent("Live_Map_LocationButton");
                PermissionsManager permissionsManager = PermissionsManager.INSTANCE;
                // With permission already granted, it zooms straight away. Otherwise it asks for
                // foreground location only, and on denial explains in a single-button dialog.
                if (permissionsManager.isForegroundLocationPermissionGranted()) {
                    zoomOnCurrentLocation();
                    return;
                }

                permissionsManager.requestLocationPermissionForegroundOnly(new PermissionRequestListener() {
                    @Override
                    public void onPermissionsRequestResult(String permission, boolean isGranted, Boolean shouldShowRequestPermissionRationale) {
                        if (isGranted) {
                            zoomOnCurrentLocation();
                            return;
                        } 
                                            
                        // Repeated denials reuse the visible dialog instead of stacking a new one.
                        if (centerLocationPermissionDialog != null && centerLocationPermissionDialog.isShowing()) {
                            return;
                        }

                        centerLocationPermissionDialog = AlertDialogHelper
                                .get()
                                .makeNewUISingleButtonDialog(getContext(),
                                        getContext().getString(R.string.live_fleet_location_permissions_title),
                                        getContext().getString(R.string.live_fleet_location_permissions_msg),
                                        new AlertDialogHelper.OneButtonDialogClickListener() {

                                            @Override
                                            public void onPositiveClicked(Dialog dialog) {
                                                dialog.dismiss();
                                            }
                                        });
                        centerLocationPermissionDialog.show();
                    }
                });
            }
        });

        mBinding.mapView.setMapComponentListener(new MapComponentListener() {
            @Override
            public void onClusterItemClicked(LiveVehicleResponse cluster) {
                // Tapping a cluster item drops the landmark focus, so the next refresh no longer
                // reframes the landmark.
                landmarkToDraw = null;
            }

            @Override
            public void onCameraStartedMoving() {
                getScreen().onMapCameraStartedMoving();
            }

            @Override
            public void onCameraIdling() {
                getScreen().onMapCameraStoppedMoving();
            }

            @Override
            public void onInfoWindowClosed() {
                handleEntitiesReset = true;
            }

            @Override
            public void onItemInfoPopupClicked(LiveVehicleResponse vehicle) {
                // Marks INFO_POPUP_CLICKED so that backing out keeps the current focus and only
                // cancels the vehicles request.
                destructionReason = LiveFleetDestructionReason.INFO_POPUP_CLICKED;
                int id = vehicle.realmGet$driverId();
                String name = vehicle.getDriverName();
                // In driver query mode the next screen gets the driver id and name; otherwise it
                // gets the vehicle id and name.
                if (!AppApiQueryMode.isInDriverApiQueryMode()) {
                    id = vehicle.realmGet$vehicleId();
                    name = vehicle.realmGet$vehicleName();
                }

                TripHistoryArgumentsBundle tripHistoryBundle = new TripHistoryArgumentsBundle(id,
                                                                                                name.replace("$", " "));
                DashboardArgumentsBundle dashboardBundle = new DashboardArgumentsBundle(new MyRankItemModel(name.replace("$", " "),
                                                                                                            0,
                                                                                                            2,
                                                                                                            id,
                                                                                                            1));
                // The range uses today as both start and end date, plus the value lastSevenDays
                // derives from today, labelled as the last seven days.
                Date selectedDate = new Date();
                SelectedDashboardDateRange selectedDashboardDateRange = new SelectedDashboardDateRange(getContext(),
                                                                                                        getContext().getString(R.string.date_header_last_seven_days),
                                                                                                        selectedDate, selectedDate, ExtensionsKt.lastSevenDays(selectedDate));
                OthersContainerScreenArgumentBundle othersBundle = new OthersContainerScreenArgumentBundle(tripHistoryBundle,
                                                                                                            dashboardBundle, 
                                                                                                            selectedDashboardDateRange);
                Screen screen = getScreen().getHostingActivity()
                .getScreenByScreenClassTagName(OthersContainerScreenB.CLASS_TAG, othersBundle);
                // Navigation happens only when the hosting activity returns a screen for that tag
                // and bundle.
                if (screen != null) {
                    getScreen().getHostingActivity().goTo(screen);
                }
            }
        });

        mBinding.dashboard.setListener(new ILiveMapDashboardListener() {
            @Override
            public void onItemClickedInSearch(LiveVehicleResponse vehicle) {
                // A search pick replaces any OU or landmark focus, zooms to the vehicle over 500
                // ms and shows its driver or vehicle name in the banner.
                vehicleThatWasPickedOnMapOrSearchOrDutyList = vehicle;
                ouEntityToFollowOnMap = null;
                landmarkToDraw = null;
                mapZoomInOnVehicle(vehicleThatWasPickedOnMapOrSearchOrDutyList,
                        true,
                        true,
                        false,
                        500);
                mBinding.selectedEntity.animateIn(AppApiQueryMode.isInDriverApiQueryMode() ?
                        vehicleThatWasPickedOnMapOrSearchOrDutyList.getDriverName() :
                        vehicleThatWasPickedOnMapOrSearchOrDutyList.realmGet$vehicleName());
            }

            @Override
            public void onVisibilityFilterUpdate() {
                // Changing dashboard visibility drops the current selection before the screen
                // reapplies the visibility filter.
                bottomDialogDismissTapped();
                getScreen().onMapDashboardChangedVisibility();
            }
        });
    }

    /**
     * The delayed path posts through clustersMessageHandler after one second, so handleBackPressed
     * can cancel it; otherwise the cluster manager is refreshed at once.
     */
    private void invalidateClusterManager(boolean shouldDelay) {
        if (shouldDelay) {
            clustersMessageHandler.postDelayed(() -> mBinding.mapView.addItemsToClusterManager(), 1000);
            return;
        }

        mBinding.mapView.addItemsToClusterManager();
    }

    /**
     * Same flow as a search pick: the drawer closes, other focus is cleared, and a null vehicle
     * clears focus without zooming.
     */
    private Unit onItemClickedInBottomInfoDialog(LiveVehicleResponse vehicle) {
        mBinding.bottomInfoDialog.animateOut();
        vehicleThatWasPickedOnMapOrSearchOrDutyList = vehicle;
        ouEntityToFollowOnMap = null;
        landmarkToDraw = null;
        if (vehicleThatWasPickedOnMapOrSearchOrDutyList != null) {
            mapZoomInOnVehicle(vehicleThatWasPickedOnMapOrSearchOrDutyList,
                                true,
                                true,
                                false,
                                500);
            mBinding.selectedEntity.animateIn(AppApiQueryMode.isInDriverApiQueryMode() ?
                    vehicleThatWasPickedOnMapOrSearchOrDutyList.getDriverName() : vehicleThatWasPickedOnMapOrSearchOrDutyList.realmGet$vehicleName());
        }
        return Unit.INSTANCE;
    }

    /**
     * Clears every marker, then adds one annotation per vehicle that has a location. Its icon
     * comes from the vehicle icon value and state. Vehicles without a location get no marker and
     * are left out of the returned positions, which the fleet branch uses to frame the map.
     */
    private ArrayList<LatLng> addMarkersToGoogleMap(List<LiveVehicleResponse> activeAndSuspendedVehicles) {

        mBinding.mapView.clearMarkers();

        ArrayList<LatLng> liveVehiclePinsLocations = new ArrayList<LatLng>();

        for (LiveVehicleResponse vehicle : activeAndSuspendedVehicles) {

            LiveVehicleLocationResponse location = vehicle.realmGet$location();
            LatLng liveVehicleLocation;
            if (null == location) {
                continue;
            } else {
                liveVehicleLocation = new LatLng(location.realmGet$latitude(), location.realmGet$longitude());
                liveVehiclePinsLocations.add(liveVehicleLocation);
            }

            mBinding.mapView.addAnnotationWithCallback(vehicle.realmGet$vehicleId(),
                                                        vehicle,
                                                        liveVehicleLocation,
                                                        vehicle.getDriverName(),
                                                        VehicleIconResBucket.getIconRedIsByEnumOrdinalAndVehicleState(vehicle.realmGet$vehicleIcon(),
                                                                                                    vehicle.realmGet$vehicleState()),
                                                        vehicle.getHeading(),
                                                        vehicle.realmGet$locationTime(),
                                                        vehicle.realmGet$ouName(),
                                                        null);

        }

        return liveVehiclePinsLocations;
    }

    /**
     * Each enabled Configurator key keeps vehicles of one state value: 1, then 0, then 2. The
     * result is grouped in that order rather than input order, and vehicles with any other state
     * are dropped. With all three on, input [A(0), B(1), C(2)] becomes [B, A, C]; with all off it
     * is empty.
     */
    private List<LiveVehicleResponse> filterLiveVehiclesByDrivingState(List<LiveVehicleResponse> activeAndSuspendedVehicles) {
        List<LiveVehicleResponse> filteredVehicles = new ArrayList<>();
        if (Configurator.get().getBoolean("liveMapVisibilityMovingVehicles")) {
            List<LiveVehicleResponse> tmpFilteredVehiclesList = new ArrayList<>();
            for (LiveVehicleResponse vehicle : activeAndSuspendedVehicles) {
                if (vehicle.realmGet$vehicleState() == 1) {
                    tmpFilteredVehiclesList.add(vehicle);
                }
            }

            filteredVehicles.addAll(tmpFilteredVehiclesList);
        }

        if (Configurator.get().getBoolean("liveMapVisibilityParkingVehicles")) {
            List<LiveVehicleResponse> tmpRedVehiclesList = new ArrayList<>();
            for (LiveVehicleResponse vehicle : activeAndSuspendedVehicles) {
                if (vehicle.realmGet$vehicleState() == 0) {
                    tmpRedVehiclesList.add(vehicle);
                }
            }
            filteredVehicles.addAll(tmpRedVehiclesList);
        }

        if (Configurator.get().getBoolean("liveMapVisibilityNoGpsVehicles")) {
            List<LiveVehicleResponse> tmpGrayVehiclesList = new ArrayList<>();
            for (LiveVehicleResponse vehicle : activeAndSuspendedVehicles) {
                if (vehicle.realmGet$vehicleState() == 2) {
                    tmpGrayVehiclesList.add(vehicle);
                }
            }
            filteredVehicles.addAll(tmpGrayVehiclesList);
        }

        return filteredVehicles;
    }

    private List<LiveVehicleResponse> filterLiveVehiclesBySelectedFilterOUs(Collection<LiveVehicleResponse> activeAndSuspendedVehicles) {
        List<LiveVehicleResponse> filteredVehicles = new ArrayList<>();
        // With no OU filter it returns a copy of all vehicles. Otherwise the output is grouped by
        // filter order, and a repeated OU id such as [5, 5] adds each matching vehicle twice.
        if (selectedOUsFilter == null || selectedOUsFilter.isEmpty()) {
            filteredVehicles = new ArrayList<>(activeAndSuspendedVehicles);
        } else {
            for (int tempOuId : selectedOUsFilter) {
                for (LiveVehicleResponse vehicle : activeAndSuspendedVehicles) {
                    if (tempOuId == vehicle.realmGet$ouId()) {
                        filteredVehicles.add(vehicle);
                    }
                }
            }
        }

        return filteredVehicles;
    }

    /**
     * An empty or null collection returns before markers are cleared, so the map keeps what it
     * had. Otherwise it filters by OU, then by driving state, rebuilds markers, and leaves focus
     * handling to the UI thread.
     */
    private void setNewData(Collection<LiveVehicleResponse> vehicles,
                            boolean withRecenter,
                            boolean withToolTip,
                            boolean withShowBounds,
                            boolean withVehicleZoom) {

        if (null == vehicles || vehicles.isEmpty()) {
            return;
        }

        List<LiveVehicleResponse> listAfterDropDownSelection = filterLiveVehiclesByDrivingState(filterLiveVehiclesBySelectedFilterOUs(vehicles));
        ArrayList<LatLng> liveVehiclePinsLocations = addMarkersToGoogleMap(listAfterDropDownSelection);
        // Without a hosting activity the markers are still rebuilt, but the cluster manager is not
        // refreshed and no focus is applied.
        Activity act = getScreen().getHostingActivity();
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The focus checks run in a fixed priority: landmark, then picked vehicle,
                    // then OU entity, then the whole fleet.
                    if (landmarkToDraw != null) {
                            invalidateClusterManager(false);
                            showLandmarkWithBounds(landmarkToDraw);
                    } else if (vehicleThatWasPickedOnMapOrSearchOrDutyList != null) {
                            for (LiveVehicleResponse vehicle : listAfterDropDownSelection) {
                                // If the picked vehicle is still visible, it marks the entity as
                                // followed and refreshes clusters. If not, clusters are refreshed
                                // anyway and the picked field stays set.
                                if (vehicle.realmGet$vehicleId() == vehicleThatWasPickedOnMapOrSearchOrDutyList.realmGet$vehicleId()) {
                                    handleEntitiesReset = false;
                                    invalidateClusterManager(false);
                                    return;
                                }
                            }
                            invalidateClusterManager(false);
                    } else if (ouEntityToFollowOnMap != null) {
                            invalidateClusterManager(false);
                            // The banner name comes from persisted live vehicles, while the zoom
                            // below searches only the filtered list. A vehicle that is stored but
                            // filtered out therefore gets the banner together with the error
                            // dialog from mapZoomInOnOuEntity.
                            LiveVehicleResponse vehicle = convertOuEntityToLiveVehicleResponse(ouEntityToFollowOnMap);

                            if (null != vehicle) {
                                // withRecenter is passed as withHandleEntitiesReset and
                                // withShowBounds is fixed at false, so the camera moves to the
                                // entity and never frames the fleet.
                                mapZoomInOnOuEntity(listAfterDropDownSelection,
                                                        ouEntityToFollowOnMap,
                                                        withRecenter,
                                                        withToolTip,
                                                        withVehicleZoom,
                                                        false,
                                                        500);
                                if (AppApiQueryMode.isInDriverApiQueryMode()) {
                                    mBinding.selectedEntity.animateIn(vehicle.getDriverName());
                                } else {
                                    mBinding.selectedEntity.animateIn(vehicle.realmGet$vehicleName());
                                }
                            } else {
                                showDriverNotAssociatedToVehicleErrorDialog();
                            }
                    } else if (!liveVehiclePinsLocations.isEmpty() && !mBinding.mapView.isToolTipOpen()) {
                            if (withShowBounds) {
                                mBinding.mapView.showRegion(liveVehiclePinsLocations);
                            }
                            invalidateClusterManager(false);
                    } else {
                            invalidateClusterManager(false);
                    }
                }
            });
        }
    }

    /**
     * One full turn per second around the icon's centre at a constant speed, repeating until
     * stopLiveUpdateArrows clears it.
     */
    public void spinLiveUpdateArrows() {
        Animation rotate = new RotateAnimation(0, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        mBinding.refreshIcon.startAnimation(rotate);
    }

    public void stopLiveUpdateArrows() {
        mBinding.refreshIcon.clearAnimation();
    }

    /**
     * Only moves between INVISIBLE and VISIBLE; a counter in GONE state is left hidden.
     */
    public void showLiveUpdateCounter() {
        if (mBinding.liveUpdateCounter.getVisibility() == INVISIBLE) {
            mBinding.liveUpdateCounter.setVisibility(VISIBLE);
        }
    }

    public void hideLiveUpdateCounter() {
        if (mBinding.liveUpdateCounter.getVisibility() == VISIBLE) {
            mBinding.liveUpdateCounter.setVisibility(INVISIBLE);
        }
    }

    /**
     * Shows only from GONE, and hideProgressBar returns it to GONE, so repeated calls do not
     * restart the animation.
     */
    public void showProgressBar() {
        if (mBinding.loadingIndicator.getVisibility() == GONE) {
            mBinding.loadingIndicator.smoothToShow();
            mBinding.loadingIndicator.setVisibility(VISIBLE);
        }
    }

    public void hideProgressBar() {
        if (mBinding.loadingIndicator.getVisibility() == VISIBLE) {
            mBinding.loadingIndicator.smoothToHide();
            mBinding.loadingIndicator.setVisibility(GONE);
        }
    }

    /**
     * Dashboard counters always update, but the drawer list is rebuilt only while the drawer is
     * open, filtered the same way as when it was opened.
     */
    public void updateMapDashboardData(LiveMapDashboardData liveMapDashboardData) {
        mBinding.dashboard.setCounters(liveMapDashboardData);
        if (mBinding.bottomInfoDialog.isViewShown()) {
            List<LiveVehicleResponse> filteredVehicles = getScreen().getDashboardFilteredVehicleList();
            filteredVehicles = filterLiveVehiclesByDrivingState(filteredVehicles);
            mBinding.bottomInfoDialog.refreshData(filteredVehicles);
        }
    }

    private void setupViewContainerTopValue(ConstraintLayout mainContainer) {
        // The cast requires the container's parent to be a FrameLayout; any other parent throws
        // ClassCastException. Left, right and bottom margins are kept.
        FrameLayout.LayoutParams mainContainerParams = (FrameLayout.LayoutParams) mainContainer.getLayoutParams();
        int topMargin = UiUtils.get().convertDpToPxNew(getContext(), 56);

        mainContainerParams.setMargins(mainContainerParams.leftMargin, topMargin, mainContainerParams.rightMargin, mainContainerParams.bottomMargin);
        mainContainer.setLayoutParams(mainContainerParams);
    }

    @SuppressLint("MissingPermission") // code will be executed only when permission is given (click listener on maps icon)
    private void zoomOnCurrentLocation() {
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());
        fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
            if (location != null) {
                mBinding.mapView.preformSetMyLocationEnabled(true);
                LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                float currentZoom = 19f;
                mBinding.mapView.showLocationWithAnimation(currentLocation, currentZoom);
            }
        });
    }

    /**
     * Reads the persisted live vehicles on every call and returns the first one whose vehicle id
     * equals the entity id, or null.
     */
    private LiveVehicleResponse convertOuEntityToLiveVehicleResponse(OuEntity ouEntity) {
        List<LiveVehicleResponse> liveVehicleResponses = Persistence.get().getLiveVehicles();
        for (LiveVehicleResponse liveVehicleResponse : liveVehicleResponses) {
            if (ouEntity.realmGet$id() == liveVehicleResponse.realmGet$vehicleId()) {
                return  liveVehicleResponse;
            }
        }
        return null;
    }

    /**
     * Closes the banner, drops vehicle and OU focus, and resets the stored bundle; a landmark
     * focus is not cleared here.
     */
    private Unit bottomDialogDismissTapped() {
        mBinding.selectedEntity.animateOut();
        ouEntityToFollowOnMap = null;
        vehicleThatWasPickedOnMapOrSearchOrDutyList = null;
        if (argumentsBundle != null) {
            argumentsBundle.reset();
        }
        return Unit.INSTANCE;
    }

    /**
     * Recentres with no animation, using the OU entity first and the picked vehicle second.
     * Nothing happens when neither is set.
     */
    private Unit bottomDialogCenterOnVehicleTapped() {
        if (ouEntityToFollowOnMap != null) {
            mapZoomInOnVehicle(ouEntityToFollowOnMap,
                                false,
                                false,
                                true,
                                0);
        } else if (vehicleThatWasPickedOnMapOrSearchOrDutyList != null){
            mapZoomInOnVehicle(vehicleThatWasPickedOnMapOrSearchOrDutyList,
                                false,
                                false,
                                true,
                                0);
        }

        return Unit.INSTANCE;
    }

    /**
     * Finds the entity's vehicle in the given filtered list by vehicle id, stopping at the first
     * match. A match with state 1 is followed; a miss shows the error dialog.
     */
    private void mapZoomInOnOuEntity(List<LiveVehicleResponse> vehicles,
                                        OuEntity entityToZoomOn,
                                        boolean withHandleEntitiesReset,
                                        boolean withToolTip,
                                        boolean withVehicleZoom,
                                        boolean withShowBounds,
                                        int duration) {

        for (LiveVehicleResponse tempVehicleToLookFor : vehicles) {
            if (entityToZoomOn.realmGet$id()== tempVehicleToLookFor.realmGet$vehicleId()) {
                if (tempVehicleToLookFor.realmGet$vehicleState() == 1) {
                    handleEntitiesReset = false; // follow the car
                }
                // Here the flags go straight through, and withShowBounds fills the fifth position.
                mBinding.mapView.showExistingAnnotation(tempVehicleToLookFor.realmGet$vehicleId(),
                                                        withHandleEntitiesReset,
                                                        withToolTip,
                                                        withVehicleZoom,
                                                        withShowBounds,
                                                        duration);
                return;
            }
        }
        showDriverNotAssociatedToVehicleErrorDialog();
    }

    /**
     * A null vehicle is a no-op. Unlike mapZoomInOnOuEntity, a literal true fills the second
     * position, so each caller flag shifts one place to the right.
     */
    private void mapZoomInOnVehicle(LiveVehicleResponse vehicle,
                                    boolean withHandleEntitiesReset,
                                    boolean withToolTip,
                                    boolean withVehicleZoom,
                                    int duration) {
        if (vehicle == null) {
            return;
        }

        mBinding.mapView.showExistingAnnotation(vehicle.realmGet$vehicleId(),
                                                true,
                                                withHandleEntitiesReset,
                                                withToolTip,
                                                withVehicleZoom,
                                                duration);
    }

    // Looks up the live vehicle of the entity; shows an error dialog when none is associated
    private void mapZoomInOnVehicle(OuEntity entity,
                                    boolean withHandleEntitiesReset,
                                    boolean withToolTip,
                                    boolean withVehicleZoom,
                                    int duration) {
        // The lookup uses persisted live vehicles rather than the filtered list, and the same
        // literal true shifts the flags as in the other overload.
        LiveVehicleResponse vehicle = convertOuEntityToLiveVehicleResponse(entity);
        if (vehicle != null) {
            mBinding.mapView.showExistingAnnotation(vehicle.realmGet$vehicleId(),
                                                    true,
                                                    withHandleEntitiesReset,
                                                    withToolTip,
                                                    withVehicleZoom,
                                                    duration);
            return;
        }
        showDriverNotAssociatedToVehicleErrorDialog();
    }

    private void showLandmarkWithBounds(Landmark landmarkToShow) {
        mBinding.mapView.showLiveMapLandmark(landmarkToShow);
    }

    /**
     * Dismisses and nulls the field, so showDriverNotAssociatedToVehicleErrorDialog can create a
     * new one.
     */
    private void dismissNoAssociatedVehicleDialog() {
        if (noAssociatedVehiclesErrorDialog != null) {
            noAssociatedVehiclesErrorDialog.dismiss();
            noAssociatedVehiclesErrorDialog = null;
        }
    }

    /**
     * The field is kept after dismissal; the isShowing check in the permission callback decides
     * whether a new dialog is needed.
     */
    private void dismissCenterLocationPermissionDialog() {
        if (centerLocationPermissionDialog != null) {
            ExtensionsKt.dismissIfShown(centerLocationPermissionDialog);
        }
    }

    /**
     * Shows a dialog with an empty title; pressing OK dismisses it and leaves the screen through
     * handleBack.
     */
    public void showUpdateVehiclesNetworkError(String failureMessage) {
        Dialog dialog = AlertDialogHelper
            .get()
            .makeOneButtonsDialog(getScreen().getActivity(),
                "",
                failureMessage,
                    "OK",
                (dialog1, which) -> {
            dialog1.dismiss();
            getScreen().handleBack();
        });
        dialog.show();
    }

    @Override
    protected WindowInsetsCompat customApplyWindowInsets(Insets insets) {
        ExtensionsKt.setMarginsInPx(mBinding.dashboard,
                0, insets != null? insets.top : 0, 0,0);
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Shows at most one dialog at a time because of the field guard, and nothing without a hosting
     * activity. Pressing OK clears the field so a later miss can show it again.
     */
    private void showDriverNotAssociatedToVehicleErrorDialog() {
        MainActivity actBase = getScreen().getHostingActivity();
        if (actBase != null && noAssociatedVehiclesErrorDialog == null) {
            noAssociatedVehiclesErrorDialog = AlertDialogHelper
                .get()
                .makeOneButtonsDialog(actBase,
                        null,
                        actBase.getString(R.string.no_driver_live_search_error),
                        actBase.getString(R.string.ok_uppercase),
                        new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        noAssociatedVehiclesErrorDialog.dismiss();
                        noAssociatedVehiclesErrorDialog = null;
                    }
                });
            noAssociatedVehiclesErrorDialog.show();
        }
    }
}
