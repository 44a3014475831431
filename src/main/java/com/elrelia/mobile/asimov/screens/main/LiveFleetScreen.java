/*
 * Drives a live map of fleet vehicles: it loads vehicle positions through the DAL on a shared
 * five-thread pool and pushes them to LiveFleetView on the UI thread. A one-step running timer
 * counts liveUpdateTimeCounter down to zero, then fires a network fetch. The timer stays stopped
 * until the DAL answers through update, which restarts the countdown. Separately, each time the
 * map camera settles, a short countdown recounts connected, parked and disconnected vehicles
 * inside the visible map bounds for the dashboard. onResume registers for DAL updates and starts
 * the timer, and onPause undoes both, so these calls must stay paired.
 */
package com.elrelia.mobile.asimov.screens.main;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import androidx.core.graphics.Insets;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.lang.TimeUnit;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse;
import com.elrelia.mobile.asimov.core.utilities.GRRunningTimer;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.screens.ScreenDependencyFactory;
import com.elrelia.mobile.asimov.screens.argumentBundles.LiveFleetArgumentsBundle;
import com.elrelia.mobile.asimov.utilities.GRCountDownTimer;
import com.elrelia.mobile.asimov.views.cutomeVIews.liveMapDashboard.LiveMapDashboardData;
import com.elrelia.mobile.asimov.views.main.LiveFleetView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LiveFleetScreen extends GRBaseScreen<LiveFleetView, MainActivity> implements DalUpdatableInterface {

    public static final String CLASS_TAG = LiveFleetScreen.class.getName();
    private static final int NETWORK_UPDATE_INTERVAL_IN_SEC = 1;
    private static final int REFRESH_UI_WHILE_MAP_IS_MOVING_INTERVAL = 4000;
    private static final int NETWORK_UPDATE_INTERVAL_THRESHOLD_IN_SECONDS = 61;
    /**
     * Seconds left before the next automatic fetch. It is shown on screen and reset to the
     * threshold after each fetch and whenever the map starts moving.
     */
    private int liveUpdateTimeCounter = NETWORK_UPDATE_INTERVAL_THRESHOLD_IN_SECONDS;
    private LiveFleetView view;
    private final GRRunningTimer autoUpdateTimer = new GRRunningTimer();
    private final GRCountDownTimer mapDashboardUpdateTimer = new GRCountDownTimer();
    private Dal dal;
    private Persistence persistence;
    private Configurator configurator;
    /**
     * Every background load of this screen shares this pool. handleBack and onDestroy shut it
     * down, and after that it accepts no new tasks.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(5);
    // The screen argument bundle.
    private LiveFleetArgumentsBundle bundle;
    /**
     * Lets onMapCameraStoppedMoving skip its first call only.
     */
    private boolean isFirstCameraStoppedMoving = true;
    /**
     * Written on camera events and read nowhere in this class.
     */
    private long mapIsMovingTimeStamp;
    private long mapStoppedMovingTimeStamp;
    /**
     * Replaced by the dashboard task with a newly filled list. getDashboardFilteredVehicleList
     * hands out the current list instance.
     */
    private volatile List<LiveVehicleResponse> dashboardFilteredVehicleList = new ArrayList<>();

    public LiveFleetScreen(ScreenDependencyFactory depFac) {
        dal = depFac.getDal();
        persistence = depFac.gePersistenceManager();
        configurator = depFac.getConfigurator();
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    protected LiveFleetView createView(Context nullContextHack) {
        if (view == null) {
            MainActivity activity = getHostingActivity();
            Insets insets;
            if (activity == null) {
                insets = null;
            } else {
                insets = activity.cachedInsets;
            }
            view = new LiveFleetView(nullContextHack, bundle, insets);
        } else {
            view.setBundleArguments(bundle);
        }
        return view;
    }

    /**
     * Snapshots the visible region and selected sub-OUs on the calling thread, then filters and
     * counts vehicles on the pool. The result goes to the view on the UI thread. It returns early
     * if the view or the region is not yet available.
     */
    private void doDashboardCountUpdate() {
        if (view == null) return;
        VisibleRegion mapVisibleRegion =view.getMapVisibleRegion();
        if(mapVisibleRegion == null) {
            return;
        }
        final List<Integer> selectedSubOu = view.getSelectedSubOu();

        // A shut-down pool rejects new tasks, so this path empties the shared list instead. That
        // empties the same instance any caller got earlier from getDashboardFilteredVehicleList.
        if (executorService.isTerminated() || executorService.isShutdown()) {
            dashboardFilteredVehicleList.clear();
            return;
        }

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                final List<LiveVehicleResponse> filteredVehicles = new ArrayList<>();
                List<LiveVehicleResponse> liveVehicles = persistence.getLiveVehiclesWithOuFilter(selectedSubOu);
                // With no stored vehicles or no bounds, the dashboard list becomes empty and no
                // dashboard counts are posted.
                if (liveVehicles == null || mapVisibleRegion.latLngBounds == null) {
                    dashboardFilteredVehicleList = filteredVehicles;
                    return;
                }
                int deviceConnectedCount = 0;
                int disconnectedCount = 0;
                int parkingCount = 0;
                for (LiveVehicleResponse vTemp : liveVehicles) {
                    LatLng vehicleLatLng = new LatLng(vTemp.getLatitude(), vTemp.getLongitude());
                    if (!mapVisibleRegion.latLngBounds.contains(vehicleLatLng)) {
                        continue;
                    }
                    filteredVehicles.add(vTemp);
                    // Vehicles with a state other than 0, 1 or 2 stay in the filtered list but add
                    // to no count. For example, states [0, 1, 1, 3] inside the bounds give 2
                    // connected, 0 parked and 1 disconnected, with 4 listed.
                    switch (vTemp.realmGet$vehicleState()) {
                        case 0:
                            disconnectedCount++;
                            break;
                        case 1:
                            deviceConnectedCount++;
                            break;
                        case 2:
                            parkingCount++;
                            break;
                    }
                }
                dashboardFilteredVehicleList = filteredVehicles;
                final LiveMapDashboardData dashboardData = new LiveMapDashboardData(deviceConnectedCount, parkingCount, disconnectedCount);
                Activity activity = getHostingActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                view.updateMapDashboardData(dashboardData);
                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * Runs on the UI thread, where every call takes one second off the countdown. From 61, the
     * first tick shows 60 and the 61st reaches 0 and fetches. A manual call fetches at once,
     * whatever the count. The timer is stopped before fetching, so no tick lands during the
     * request; update restarts it.
     */
    private void doLiveUpdate(final boolean manually) {
        Activity activity = getHostingActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        --liveUpdateTimeCounter;
                        view.updateLiveUpdateCounter(liveUpdateTimeCounter);
                        if (liveUpdateTimeCounter == 0 || manually) {
                            liveUpdateTimeCounter = NETWORK_UPDATE_INTERVAL_THRESHOLD_IN_SECONDS;
                            stopAutoMapUpdate();
                            view.hideLiveUpdateCounter();
                            view.spinLiveUpdateArrows();
                            final int filteredVehicleId = view.getVehicleIdIfSelected();
                            // A selected vehicle is fetched alone, through a TrackedVehicle
                            // registration that update removes after its first answer. With none
                            // selected, all live locations are fetched on the pool.
                            if (filteredVehicleId != 0) {
                                dal.registerForUpdates(DalDataTypeEnum.TrackedVehicle, LiveFleetScreen.this);
                                dal.getTrackedVehicle(filteredVehicleId);
                            } else {
                                executorService.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        dal.getVehiclesLiveLocation();
                                    }
                                });
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Refreshes the OU tree when none is stored or when the last refresh is more than an hour old.
     * For example, a refresh 90 minutes ago gives 5,400,000 ms, which is over 3,600,000, so it
     * refreshes. It registers for OuHierarchy only when refreshing, so update can then store the
     * new timestamp. The DAL is asked in either case, with the flag.
     */
    private void getOuHierarchyTree() {
        OuHierarchyResponse ouHierarchyResponse = persistence.getOuHierarchyTree();
        boolean shouldRefresh;
        if (ouHierarchyResponse == null) {
            shouldRefresh = true;
            //Registers lazily.
            dal.registerForUpdates(DalDataTypeEnum.OuHierarchy, this);
        } else {
            // validate ou hierarchy timestamp if > 1 hour , do update
            shouldRefresh = (System.currentTimeMillis() - configurator.getLong("lastOuTreeRefreshTimestamp")) > TimeUnit.HOUR.toMillis(1);
            if (shouldRefresh) {
                //Registers lazily.
                dal.registerForUpdates(DalDataTypeEnum.OuHierarchy, this);
            }
        }
        dal.getOuHierarchyTree(dal.getCurrentOuInfo().realmGet$ouId(), shouldRefresh);
    }

    /**
     * Shows the enabled filter icon only when a bundle exists and has at least one sub-OU id.
     */
    private void handleFilterInToolbarVisibility(MainActivity activity) {
        // No filter has been applied. so we block it.
        if (bundle == null || bundle.getFilteredSubOuIds().isEmpty()) {
            activity.updateFilterImage(R.drawable.filter_icon_disabled);
        } else {
            activity.updateFilterImage(R.drawable.filter_icon_enabled);
        }
    }

    /**
     * The disabled funnel icon means only moving vehicles are visible. Any other mix of the three
     * settings shows the enabled icon.
     */
    private void handleFunnelInToolbarVisibility(MainActivity activity) {
        boolean isMovingEnabled = Configurator.get().getBoolean("liveMapVisibilityMovingVehicles");
        boolean isCarParkingEnabled = Configurator.get().getBoolean("liveMapVisibilityParkingVehicles");
        boolean isDeviceDeviceConnectedEnabled = Configurator.get().getBoolean("liveMapVisibilityNoGpsVehicles");

        if (isMovingEnabled && !isCarParkingEnabled && !isDeviceDeviceConnectedEnabled) {
            activity.updateFunnelImage(R.drawable.funnel_icon_disabled);
        } else {
            activity.updateFunnelImage(R.drawable.funnel_icon_enabled);
        }

    }

    private void onLiveUpdateRequestedAutomatically() {
        doLiveUpdate(false);
    }

    private void shutdownExecutor() {
        executorService.shutdown();
    }

    private void startAutoMapUpdate() {
        autoUpdateTimer.start(NETWORK_UPDATE_INTERVAL_IN_SEC, new GRRunningTimer.GRTRunningTimerCallback() {
            @Override
            public void onTick() {
                onLiveUpdateRequestedAutomatically();
            }
        });

    }

    private void startMapDashboardAutoUpdate() {
        // Refresh the dashboard counts shortly after the map stopped moving.
        mapDashboardUpdateTimer.startOnUiThread(1.5, new GRCountDownTimer.GRTimerCallback() {
            @Override
            public void onFinish() {
                doDashboardCountUpdate();
            }
        });
    }

    private void stopAutoMapUpdate() {
        if (autoUpdateTimer != null) {
            autoUpdateTimer.kill();
        }
    }

    private void stopMapDashboardAutoUpdate() {
        if (mapDashboardUpdateTimer.isStarted()) {
            mapDashboardUpdateTimer.kill();
        }
    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    public List<LiveVehicleResponse> getDashboardFilteredVehicleList() {
        return dashboardFilteredVehicleList;
    }

    /**
     * Returns an empty list when no persistence is available. Otherwise it returns whatever
     * persistence returns for those ids.
     */
    public List<LiveVehicleResponse> getLiveVehiclesByFilter(List<Integer> filteredSubOUIds) {
        List<LiveVehicleResponse> responses = new ArrayList<>();
        if (persistence != null) {
            responses = persistence.getLiveVehiclesWithOuFilter(filteredSubOUIds);
        }


        return responses;
    }

    @Override
    public boolean handleBack() {
        DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        if (driverInfo != null && driverInfo.isQuickLocator()) {
            return false;
        }
        if (view != null && view.isBottomInfoDrawerIsOpen()) {
            view.closeBottomInfoDrawer();
            return true;
        }
        shutdownExecutor();
        getView().handleBackPressed();
        MainActivity mainActivity = getHostingActivity();
        if (mainActivity == null) {
            return true;
        }
        mainActivity.goToAndSetAsRoot(LocalUserDashboardScreen.CLASS_TAG);
        return true;
    }

    @Override
    public void onDestroy() {
        if (getView() != null) {
            getView().onDestroy();
        }
        shutdownExecutor();
    }

    /**
     * triggered when the user pressing apply filter selection ou filtering
     */
    public void onFilterButtonPressed() {
        // Trash the last arguments.
        bundle = null;
    }

    @Override
    protected void onHide(Context nullContextHack) {
        // Restores resize mode for the soft keyboard, which onShow set to adjust-nothing while
        // this screen is visible.
        super.onHide(nullContextHack);
        Activity activity = getHostingActivity();
        if (activity != null) {
            ((MainActivity) activity).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (view != null) {
            view.onHide();
        }
    }

    /**
     * triggered when the user pressing item on the search view
     */
    public void onItemClickedInSearch() {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                final List<LiveVehicleResponse> liveVehicles = persistence.getLiveVehicles();
                Activity activity = getHostingActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                view.refreshScreen(liveVehicles, true, true, true, true);
                            }
                        }
                    });
                }

            }
        });
    }

    public void onLiveUpdateRequestedManually() {
        doLiveUpdate(true);
    }

    /**
     * Resetting the counter restarts the full 61-second countdown after each pan or zoom. It also
     * cancels any dashboard recount still pending from an earlier stop.
     */
    public void onMapCameraStartedMoving() {
        mapIsMovingTimeStamp = System.currentTimeMillis();
        liveUpdateTimeCounter = NETWORK_UPDATE_INTERVAL_THRESHOLD_IN_SECONDS;
        stopMapDashboardAutoUpdate();

    }

    /**
     * Each stop restarts the 1.5 countdown, so only the last stop in a quick series leads to a
     * recount.
     */
    public void onMapCameraStoppedMoving() {
        if (isFirstCameraStoppedMoving) {//this callback will be called when the screen gets into view.
            isFirstCameraStoppedMoving = false;
            return;
        }
        mapStoppedMovingTimeStamp = System.currentTimeMillis();
        startMapDashboardAutoUpdate();
    }

    public void onMapDashboardChangedVisibility() {
        // Called when the visibility of a vehicle is being configured.
        // Fetch all vehicles and call the view, to decide if it should be shown, and show it.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                final List<LiveVehicleResponse> liveVehicles = persistence.getLiveVehicles();
                final MainActivity activity = getHostingActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs before the view check, so the funnel icon follows the new
                            // settings even without a view.
                            handleFunnelInToolbarVisibility(activity);
                            if (view != null) {
                                view.closeToolTipsIfAvailable();
                                view.refreshScreen(liveVehicles, false, true, false, false);
                            }
                        }
                    });
                }


            }
        });
    }

    @Override
    protected void onPause(Context nullContextHack) {
        // Drops every DAL registration and stops both timers, so no ticks or callbacks arrive
        // while the screen is paused.
        dal.unregister(this);
        stopAutoMapUpdate();
        stopMapDashboardAutoUpdate();
        super.onPause(nullContextHack);
    }

    @Override
    protected void onResume(Context nullContextHack) {
        // view is used without a null check here, so createView must have run before onResume.
        super.onResume(nullContextHack);
        view.onResume();
        dal.registerForUpdates(DalDataTypeEnum.NetworkConnectivityChangedState, this);
        dal.registerForUpdates(DalDataTypeEnum.LiveVehicleResponse, this);
        view.showProgressBar();

        DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
        if (driverInfo != null && !driverInfo.isDriverOnly()) {
            getOuHierarchyTree();
        }

        // If the first load returns no vehicles, the progress bar stays up until a
        // LiveVehicleResponse arrives through update.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                final List<LiveVehicleResponse> vehiclesLiveLocation = dal.getVehiclesLiveLocation();
                if(!vehiclesLiveLocation.isEmpty()){
                    Activity activity = getHostingActivity();
                    if(activity != null){
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.hideProgressBar();
                                view.refreshScreen(vehiclesLiveLocation,true,true,true,false);

                            }
                        });
                    }
                }
            }
        });
        // The countdown starts here while the initial load may still be running on the pool.
        startAutoMapUpdate();
    }

    @Override
    protected void onShow(Context nullContextHack) {
        super.onShow(nullContextHack);
        MainActivity activity = getHostingActivity();
        if (activity != null) {
            // Keeps the keyboard from resizing the map layout while this screen is showing.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            handleFunnelInToolbarVisibility(activity);
            handleFilterInToolbarVisibility(activity);

        }
        if (view != null) {
            view.refreshUiOnReturnToScreen();
        }

    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {

        // Requests that DAL results reach update on the UI thread, which update relies on when it
        // touches the view directly.
        return DalCallbackReturnMethod.UiThread;
    }

    public void setArgumentBundle(LiveFleetArgumentsBundle bundle) {
        this.bundle = bundle;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void update(DalDataTypeEnum ddte, Object data) {
        switch (ddte) {
            case NetworkConnectivityChangedState:
                if ((Boolean) data) {
                    onLiveUpdateRequestedAutomatically();
                }

                break;
            case TrackedVehicle:
                // The TrackedVehicle case has no break, so after unregistering the one-shot
                // listener it runs the LiveVehicleResponse handling too.
                dal.unregister(DalDataTypeEnum.TrackedVehicle, this);
            case LiveVehicleResponse:
                if (view != null) {
                    view.hideProgressBar();
                    view.stopLiveUpdateArrows();
                    view.showLiveUpdateCounter();
                }
                startAutoMapUpdate();
                // A DalOutcomes value resets the UI and restarts the timer but leaves the map
                // unchanged. Any other value is treated as the vehicle list.
                if (data instanceof DalOutcomes) {
                    break;
                }

                long updateTimeStamp = System.currentTimeMillis();
                List<LiveVehicleResponse> vehicles = (List<LiveVehicleResponse>) data;
                view.refreshScreen(vehicles, false, false, false, false);
                doDashboardCountUpdate();
                break;

            // Records the refresh time that getOuHierarchyTree compares against its one-hour
            // limit.
            case OuHierarchy:
                if (data instanceof OuHierarchyResponse) {
                    //if "OU tree Refresh" successful, set its latest timestamp.
                    configurator.updateConfigurationAndSyncToDB("lastOuTreeRefreshTimestamp",
                            System.currentTimeMillis());
                }

                break;

        }
    }
}
