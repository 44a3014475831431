/*
 * Loads and shows one trip's summary. setArgumentsBundle must be called before onResume. onResume
 * reads the trip from that bundle, shows a loading shimmer, sets up the toolbar, registers with
 * the Dal singleton for TripDetail and requests the trip's details. The Dal answers through update
 * on the UI thread. An empty or failed result shows the empty state. A response is stored and
 * passed to setup, which rebuilds the adapter: an overview, an approval card for business trips, a
 * route map with one marker per located safety event, and the safety events list. onPause
 * unregisters from the Dal, and the other lifecycle calls are forwarded to the adapter when it
 * exists.
 */
package com.elrelia.mobile.asimov.views.main;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.OSScreens.CustomViews.RecyclerSpaceItemDecoration;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.SafetyColorResBucket;
import com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment.TripHistoryItemModel;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryAdapter;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.DangerousDriving.TripOverviewView;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.LatLngWithEventType;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.SafetyEventsLevel0ItemModel;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.SafetyEventsModel;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.SafetyLevelsLevel1ItemModel;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.SafetyEventsAdapter;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.SafetyEventsView;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.TitleHeaderView;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.TripRouteView;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.tripApproval.TripApprovalSummaryView;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripSummeryResponse;
import com.elrelia.mobile.asimov.enums.ScreenMode;
import com.elrelia.mobile.asimov.enums.TripHistoryTypeFilter;
import com.elrelia.mobile.asimov.fe.views.Annotation;
import com.elrelia.mobile.asimov.interfaces.simpleInterfaces.SimpleTopToolBarListener;
import com.elrelia.mobile.asimov.screens.argumentBundles.ContactUsArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.SpeedCorrectionArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.TripEventsMapArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.TripSummaryArgumentsBundle;
import com.elrelia.mobile.asimov.screens.main.LocalUserDashboardScreenB;
import com.elrelia.mobile.asimov.screens.main.TripSummaryEventDetailsScreen;
import com.elrelia.mobile.asimov.screens.main.TripSummaryScreen;
import com.elrelia.mobile.asimov.services.LocalizationService;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;
import com.elrelia.mobile.asimov.utilities.DateUtils;
import com.elrelia.mobile.asimov.utilities.GRCollections;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Screen view bound to TripSummaryScreen; it implements DalUpdatableInterface so that the Dal can
 * push TripDetail results into update.
 */
public class TripSummaryView extends BaseScreenView<TripSummaryScreen> implements DalUpdatableInterface {

    public static final String CLASS_TAG = TripSummaryView.class.getName();

    private LocalizationService localizationService;

    /**
     * Copied from the arguments bundle on every onResume, so a new bundle takes effect on the next
     * resume.
     */
    private long tripId;
    private String driverName;
    /**
     * Gives the start and end times used for the request window and header title, and the trip
     * type that decides whether approval is shown.
     */
    private TripHistoryItemModel tripHistoryItemModel;
    private TripSummaryArgumentsBundle bundle;
    /**
     * Latest TripDetail response, assigned in update just before setup reads it.
     */
    private TripSummeryResponse tripDetails;
    private TitleHeaderView headerView;

    /**
     * Two-level list items, one level-0 item per safety event, each holding exactly one level-1
     * child; getSafetyMarkers reads them by that shape.
     */
    private List<MultiItemEntity> listData;
    /**
     * Flat event models filled by convertDataToModel and then turned into listData.
     */
    private List<SafetyEventsModel> model;


    private View emptyStateView;
    private AVLoadingIndicatorView loadingIndicator;
    private ShimmerFrameLayout shimmer;
    private RecyclerView recyclerView;
    private RelativeLayout viewContainer;
    private TripSummaryAdapter adapter;

    /**
     * The layout is inflated first because initView looks up its child views by id.
     */
    public TripSummaryView(Context context, Insets barInsets) {
        super(context);
        inflate(R.layout.activity_trip_summery);
        initView(barInsets);
    }

    public void onDestroy() {
        if (adapter != null) {
            adapter.onDestroy();
        }
    }

    public void onHide() {
        if (adapter != null) {
            adapter.onHide();
        }
    }

    public void onLowMemory() {
        if (adapter != null) {
            adapter.onLowMemory();
        }
    }

    /**
     * adapter is created in initView from the constructor, so it is set here without a null check;
     * unregistering stops Dal updates while the screen is paused.
     */
    public void onPause() {
        adapter.onPause();
        Dal.getInstance().unregister(this);
    }

    /**
     * Requires setArgumentsBundle to have been called; the field bundle is read here before any
     * null check.
     */
    public void onResume() {
        tripId = bundle.getTripId();
        driverName = bundle.getUserName();
        tripHistoryItemModel = bundle.getTripHistoryItemModel();

        // The shimmer stays up until update switches the mode to empty or data.
        updateScreenMode(ScreenMode.Loading);

        // With the X option, the toolbar also gets a close button that makes the local user
        // dashboard the navigation root; otherwise only back is handled.
        if (bundle.shouldShowXToCollapseToNewDashboard()) {
            getScreen().getHostingActivity().showAndEnableXToCloseNewUi();
            getScreen().getHostingActivity().updateToolBarsByScreen(
                    CLASS_TAG,
                    new SimpleTopToolBarListener() {
                        @Override
                        public void onBackArrowPressed() {
                            getScreen().handleBack();
                        }

                        @Override
                        public void onCloseNewUiButtonPressed() {
                            getScreen().getHostingActivity().goToAndSetAsRoot(LocalUserDashboardScreenB.CLASS_TAG);
                        }
                    });
        } else {
            getScreen().getHostingActivity().updateToolBarsByScreen(
                    CLASS_TAG,
                    new SimpleTopToolBarListener() {
                        @Override
                        public void onBackArrowPressed() {
                            getScreen().handleBack();
                        }
                    });
        }

        // Falls back to the generic trip summary title when the bundle carries no driver name.
        getScreen().getHostingActivity().setTopToolbarTitle(driverName != null ? driverName : getContext().getString(R.string.trip_summary_title));

        // Registration happens before the request, so the response reaches update.
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.TripDetail, this);

        // The request window is widened by one day on each side; a trip starting and ending on the
        // 10th asks for the 9th through the 11th.
        LocalDate fromDate = new LocalDate(tripHistoryItemModel.getStartDate()).minusDays(1);
        LocalDate toDate = new LocalDate(tripHistoryItemModel.getEndDate()).plusDays(1);

        // This local Bundle shadows the arguments field; it only carries the request keys the Dal
        // reads for TripDetail.
        Bundle bundle = new Bundle();
        bundle.putLong("daldatatypeenum.tripID", tripId);
        bundle.putSerializable("daldatatypeenum.fromDate", fromDate.toDate());
        bundle.putSerializable("daldatatypeenum.toDate", toDate.toDate());

        // The packet is stored on the shared enum constant, so it has to be set before the request
        // below reads it.
        DalDataTypeEnum.TripDetail.setDataPacket(bundle);

        Dal.getInstance().getUpdateForDataType(DalDataTypeEnum.TripDetail);
    }

    public void onStart() {
        if (adapter != null) {
            adapter.onStart();
        }
    }

    /**
     * Updates are delivered on the UI thread because update changes view visibility and adapter
     * contents directly.
     */
    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.UiThread;
    }

    public void setArgumentsBundle(TripSummaryArgumentsBundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void update(DalDataTypeEnum dalDataTypeEnum, Object object) {
        switch (dalDataTypeEnum) {
            case TripDetail:
                if (object instanceof DalOutcomes) {
                    switch ((DalOutcomes) object) {
                        case REQUEST_NETWORK_FAILED:
                        case RESPONSE_EMPTY:
                            updateScreenMode(ScreenMode.EmptyState);
                            break;
                        default:
                    }
                } else {
                    // The mode is switched before setup, so the list is already visible when its
                    // components are added.
                    updateScreenMode(ScreenMode.DataAvailable);
                    tripDetails = (TripSummeryResponse) object;
                    setup();
                }
                break;
        }
    }

    /**
     * Fills the given list with one SafetyEventsModel per displayable event. When nothing
     * qualifies, it adds a single placeholder instead, so the result is never empty.
     */
    private void convertDataToModel(List<SafetyEventsModel> safetyEventsModels) {

        // The mini-map route points are attached to every model, the placeholder included, so the
        // route can still be drawn when a trip has no events.
        List<LocationsDetails> locationsDetails = tripDetails.getLocationsForMiniMap();

        for (EventsDetails eventsDetails : tripDetails.getEventsDetails()) {
            EventType.EventTypeIDEnum eventTypeIDEnum = EventType.EventTypeIDEnum.getEventTypeIDEnumByTypeId(eventsDetails.getEventTypeId());

            // Events whose type id has no enum are kept. Known types are kept only when supported
            // and not None, trip start or trip end, so boundary markers never become list entries.
            if (eventTypeIDEnum == null ||
                    (eventTypeIDEnum.isSupported() &&
                            !(eventTypeIDEnum == EventType.EventTypeIDEnum.TripEventTypeNone ||
                                    eventTypeIDEnum == EventType.EventTypeIDEnum.TripEventTypeTripStart ||
                                    eventTypeIDEnum == EventType.EventTypeIDEnum.TripEventTypeTripEnd))) {

                String eventTypeName = null;

                EventType.EventTypeCategoryEnum categoryEnum = EventType.EventTypeCategoryEnum.getEventTypeByCategoryIdTypeAndEventId(eventsDetails.getEventCategoryId(), eventsDetails.getEventTypeId());
                EventType.EventTypeIDEnum eventTypeID = EventType.EventTypeIDEnum.getEventTypeIDEnumByTypeId(eventsDetails.getEventTypeId());

                // The localized type name is looked up by resource key name. Any failure,
                // including an unknown type id leaving eventTypeID null, is swallowed and the name
                // stays null.
                try {
                    eventTypeName = getContext().getString(getResources()
                                    .getIdentifier(eventTypeID.getEventTypeResKey(), "string", getContext().getPackageName()));
                } catch (Exception ignored) {
                }

                String durationTxt = null;
                // Only speeding and distracted events get a duration text; for the others it stays
                // null. Example: 125000 ms gives 125 s, which becomes 2 minutes and 5 seconds.
                switch (categoryEnum) {
                    case Speeding:
                    case Distracted:
                        long durationInSec = eventsDetails.getDurationInMilliSec() / 1000;
                        long minutes = durationInSec / 60;
                        long seconds = durationInSec % 60;
                        durationTxt = getContext().getString(R.string.trip_summary_duration_format, String.valueOf(minutes), String.valueOf(seconds));
                        break;
                }
                // Built for every event: a leading space, the localized speed rounded to a whole
                // number, then the unit suffix.
                String maxSpeedTxt = " " + Math.round(localizationService.getSpeedLocalized(eventsDetails.getSpeedKmh())) + " " + localizationService.getSpeedFormattedPostFix();
                long id = eventsDetails.getEventId();
                String name = getContext().getString(categoryEnum.getEventNameResId());
                // Both the indicator color and the icon are chosen by the event's safety level.
                int indicatorStateColorResId = SafetyColorResBucket.getColorRedIsByEnumOrdinal(eventsDetails.getSafetyLevel());
                int typeIconDrawableResId = categoryEnum.getEventIconForSafetyAdapterItemsBySeverity(eventsDetails.getSafetyLevel());
                EventType eventType = new EventType(
                        name,
                        typeIconDrawableResId,
                        indicatorStateColorResId,
                        eventsDetails.getSafetyLevel(),
                        eventsDetails.getEventTypeId());
                LatLng location = new LatLng(eventsDetails.getLocationStartLat(), eventsDetails.getLocationStartLong());
                String address = eventsDetails.getEventAddress();
                boolean hasVideos = eventsDetails.getEventShouldHaveVideo();
                SafetyEventsModel dataModel = new SafetyEventsModel(
                        id,
                        eventType,
                        name,
                        eventsDetails.getStartEventTime(),
                        durationTxt,
                        maxSpeedTxt,
                        location,
                        address,
                        hasVideos,
                        locationsDetails,
                        eventsDetails.getEventVideos(),
                        categoryEnum,
                        eventsDetails.getEventProperties(),
                        eventsDetails.getDurationInMilliSec(),
                        eventTypeName);
                safetyEventsModels.add(dataModel);
            }
        }

        // Placeholder for a trip with no events: None category, id 0, color 0, safety level 0 and
        // type id -1. getSafetyMarkers and the address check recognize it by the None category.
        if (safetyEventsModels.isEmpty()) {
            // No Event case - show no events UI.
            String noEventsText = getContext().getString(R.string.no_safety_events);
            EventType.EventTypeCategoryEnum eventTypeCategoryEnum = EventType.EventTypeCategoryEnum.None;
            EventType eventType = new EventType(
                    noEventsText,
                    eventTypeCategoryEnum.getEventIconYellow(),
                    0,
                    0,
                    -1);
            SafetyEventsModel event = new SafetyEventsModel(
                    0L,
                    eventType,
                    noEventsText,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    locationsDetails,
                    null,
                    eventTypeCategoryEnum,
                    null,
                    0,
                    null);

            safetyEventsModels.add(event);
        }
    }

    /**
     * Builds one map marker per located event. Each marker is snapped to the nearest route point
     * and carries the texts shown in the event popup. The placeholder alone yields an empty list.
     */
    private List<Annotation> getSafetyMarkers(List<MultiItemEntity> listData) {
        // The cast relies on listData holding only SafetyEventsLevel0ItemModel items, as
        // transformSafetyEventsModelToListData builds it.
        if (listData.size() == 1
                && ((SafetyEventsLevel0ItemModel) listData.get(0)).getSubItem(0).getEventTypeEnum() == EventType.EventTypeCategoryEnum.None) {
            return new ArrayList<>();
        }

        List<Annotation> annotations = new ArrayList<>();
        for (MultiItemEntity multiItemEntity : listData) {
            SafetyEventsLevel0ItemModel ms = (SafetyEventsLevel0ItemModel) multiItemEntity;
            SafetyLevelsLevel1ItemModel item = ms.getSubItem(0);

            // A latitude or longitude of exactly 0 is treated as no location, and that event gets
            // no marker.
            if (item.location.latitude != 0 && item.location.longitude != 0) {
                List<LatLngWithEventType> locationDetails = SafetyLevelsLevel1ItemModel.getLocationDetailsListFromLatLngList(item.getLocationDetails());

                String postedSpeedLimitLabel = "";

                Location currLoc = new Location("");
                currLoc.setLatitude(item.location.latitude);
                currLoc.setLongitude(item.location.longitude);

                // The marker sits on the route point closest to the event's start location. For
                // example, with route points 50 m and 10 m away, the 10 m point is chosen.
                LatLngWithEventType nearestLatLng = GRCollections.findMin(locationDetails, new GRCollections.WeightFunc<LatLngWithEventType>() {
                    @Override
                    public double weigh(LatLngWithEventType type) {
                        Location location = new Location("");
                        location.setLatitude(type.getLocation().latitude);
                        location.setLongitude(type.getLocation().longitude);

                        return currLoc.distanceTo(location);
                    }
                }).second;

                Annotation mapMarkerModel = new Annotation()
                        .position(nearestLatLng.getLocation())
                        .icon(item.getEventTypeEnum().getDrawableResIdByEventSeverity(item.getEventType().getSafetyLevel()));

                mapMarkerModel.setEventName(ms.getEventName());
                mapMarkerModel.setEventTypeIdName(ms.getEventTypeIdName());
                mapMarkerModel.setEventTime(DateUtils.formatTime(ms.eventTime));

                // Duration text exists only for speeding and distracted events, so the other
                // markers have no duration line.
                if (!TextUtils.isEmpty(item.duration)) {
                    mapMarkerModel.setDuration(getContext().getString(R.string.trip_summary_event_lvl1_duration, item.duration));
                }

                if (!TextUtils.isEmpty(item.maxSpeedTxt)) {
                    LatLng location = item.location;
                    if (location != null) {
                        // No valid location
                        if (!(location.latitude != 0 && location.longitude != 0)) {
                            mapMarkerModel.setMaxSpeed(getContext().getString(R.string.trip_summary_event_lvl1_max_speed, getContext().getString(R.string.not_available)));
                        } else {
                            mapMarkerModel.setMaxSpeed(getContext().getString(R.string.trip_summary_event_lvl1_max_speed, item.maxSpeedTxt));
                        }
                    }
                }

                // Only the first event property is inspected. A speed-type property adds a speed
                // limit line, labeled posted or fleet by its type, or left with an empty label for
                // other speed types. The value is parsed as a double and formatted in the user's
                // speed unit.
                if (item.getEventProperties() != null && item.getEventProperties().size() > 0) {
                    EventProperty eventProperty = item.getEventProperties().get(0);
                    if (eventProperty.getEventPropertyDataType() == EventProperty.EventPropertyDataType.Speed) {
                        if (eventProperty.getEventPropertyTypeEnum() == EventProperty.EventPropertyType.PostedSpeedLimit6) {
                            postedSpeedLimitLabel = getContext().getString(R.string.posted_speed_label);
                        } else if (eventProperty.getEventPropertyTypeEnum() == EventProperty.EventPropertyType.SpeedLimit4) {
                            postedSpeedLimitLabel = getContext().getString(R.string.fleet_speed_label);
                        }
                        if (localizationService != null) {
                            double value = Double.parseDouble(eventProperty.getPropertyValue());
                            mapMarkerModel.setSpeedLimitText(getContext().getString(R.string.trip_summary_event_lvl1_speed_limit, postedSpeedLimitLabel, localizationService.getSpeedFormatted(value)));
                        }
                    }
                }

                // Placeholder events never show an address line.
                if (item.getEventTypeEnum() != EventType.EventTypeCategoryEnum.None && !TextUtils.isEmpty(item.address)) {
                    mapMarkerModel.setAddressLocation(getContext().getString(R.string.trip_summary_event_lvl1_location, item.address));
                }

                mapMarkerModel.setLocation(item.location);
                mapMarkerModel.setEventTypeEnum(item.getEventTypeEnum());
                // The id, severity and video data are copied so a marker tap can reach the event's
                // details.
                mapMarkerModel.setEventSafetyLevel(item.getEventType().getSafetyLevel());

                mapMarkerModel.setEventId(item.getEventId());
                mapMarkerModel.setHasVideos(ms.hasVideo());
                mapMarkerModel.setEventVideos(item.getVideoUrl());

                annotations.add(mapMarkerModel);
            }
        }

        return annotations;
    }

    /**
     * Adds the system bar top and bottom insets to the root padding so the content clears the
     * bars; null insets add nothing. It also finds the child views and wires the adapter and
     * scroll listeners.
     */
    public void initView(Insets barInsets) {
        View parentView = getRootView();
        parentView.setPadding(
                parentView.getPaddingLeft(),
                parentView.getPaddingTop() + (barInsets != null ? barInsets.top : 0),
                parentView.getPaddingRight(),
                parentView.getPaddingBottom() + (barInsets != null ? barInsets.bottom : 0));

        // Resolved once here and used for every speed conversion and format in this view.
        localizationService = DI.getRootInjector().getInstance(LocalizationService.class);

        recyclerView = parentView.findViewById(R.id.tripSummaryRecyclerView);
        emptyStateView = parentView.findViewById(R.id.totalEmptyStateView);
        loadingIndicator = parentView.findViewById(R.id.loadingIndicator);
        shimmer = parentView.findViewById(R.id.otherTripHistoryShimmer);
        viewContainer = parentView.findViewById(R.id.rootView);
        adapter = new TripSummaryAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // When scrolling comes to rest, the app rater is told that the user viewed and scrolled a
        // trip summary.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Dal.getInstance().appRaterManager.userEnteredAndScrolledTripSummary();
                }
            }
        });

        // The header is added once here and kept. setup only updates its title and clears the
        // other components.
        headerView = new TitleHeaderView(getContext());
        adapter.addHeaderView(headerView);
        recyclerView.addItemDecoration(new RecyclerSpaceItemDecoration(20, false));
        recyclerView.setAdapter(adapter);
        // Only downward scrolls (dy > 0) report the analytics event, and it is sent at most once
        // per session.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    AnalyticsAgent.getInstance().reportOnceInSessionEvent("TripSummery_scroll");
                }
            }
        });
    }

    /**
     * Rebuilds the adapter from tripDetails in a fixed order: overview, approval, route map,
     * safety events. Clearing first keeps a repeated update from duplicating components.
     */
    private void setup() {
        headerView.updateTitle(String.format("%s - %s", DateUtils.formatTime(tripHistoryItemModel.getStartDate()), DateUtils.formatTime(tripHistoryItemModel.getEndDate())));
        adapter.clearComponents();

        AppCompatActivity activity = getScreen().getActivity();
        TripOverviewView tripOverviewView = new TripOverviewView(activity, tripHistoryItemModel, tripDetails.getTopEventTypeForThisTrip());
        adapter.addComponent(tripOverviewView);

        // add Trip Approval view
        showTripApproval();

        // Route points for the map, built from the same mini-map locations that are attached to
        // each event model.
        ArrayList<LatLngWithEventType> locationDetails = SafetyLevelsLevel1ItemModel.getLocationDetailsListFromLatLngList(tripDetails.getLocationsForMiniMap());
        model = new ArrayList<>();
        // The flat models must be built and turned into listData before the markers are computed
        // from listData.
        convertDataToModel(model);
        transformSafetyEventsModelToListData();

        // The cast holds because getSafetyMarkers always returns an ArrayList.
        ArrayList<Annotation> markers = (ArrayList<Annotation>) getSafetyMarkers(listData);
        TripEventsMapArgumentsBundle bundle = new TripEventsMapArgumentsBundle(locationDetails, markers);
        // A route tap opens the event details screen. The map is centered on the middle of the
        // bounds of the first and last route points, or on 0,0 when there are fewer than two
        // points.
        TripRouteView tripRouteView = new TripRouteView(bundle, location -> {
            LatLng targetCoordinate = new LatLng(0d, 0d);
            if (locationDetails.size() >= 2) {
                targetCoordinate = LatLngBounds.builder()
                        .include(locationDetails.get(0).getLocation())
                        .include(locationDetails.get(locationDetails.size() - 1).getLocation())
                        .build()
                        .getCenter();
            }
            TripEventsMapArgumentsBundle eventsMapArgumentsBundle = new TripEventsMapArgumentsBundle(
                    targetCoordinate.latitude,
                    targetCoordinate.longitude,
                    locationDetails,
                    markers);

            // The context is expected to be the hosting MainActivity, which creates the details
            // screen from the bundle.
            Screen<?> screen = ((MainActivity) getContext())
                    .getScreenByScreenClassTagName(TripSummaryEventDetailsScreen.CLASS_TAG, eventsMapArgumentsBundle);
            getScreen().onEventClicked(screen);

            AnalyticsAgent.getInstance().reportEvent("TripSummery_TripRoute_tap");
        }, activity);

        adapter.addComponent(tripRouteView);

        SafetyEventsView safetyEventsView = new SafetyEventsView(activity, tripDetails);
        // Navigation requests from the events list are passed on to the screen.
        safetyEventsView.setOutSideCommunicator(new SafetyEventsAdapter.OutSideCommunicator() {
            @Override
            public void onEventClicked(Screen<?> detailsScreen) {
                getScreen().onEventClicked(detailsScreen);
            }

            @Override
            public void onContactUsScreenRequested(ContactUsArgumentsBundle bundle) {
                getScreen().onContactUsScreenRequested(bundle);
            }

            @Override
            public void onSpeedCorrectionRequested(SpeedCorrectionArgumentsBundle bundle) {
                getScreen().onSpeedCorrectionRequested(bundle);
            }
        });
        adapter.addComponent(safetyEventsView);
        // Resumes the newly added components, since they were created after the screen's own
        // resume.
        adapter.onResume();
    }

    /**
     * Approval is shown only for business trips and only when the response carries an approval
     * state.
     */
    private void showTripApproval() {
        if (tripHistoryItemModel.getTripTypeMode() != TripHistoryTypeFilter.Business.getIdentifier()) {
            return;
        }
        if (tripDetails.getTripApprovalState() != null) {
            AppCompatActivity activity = getScreen().getActivity();
            TripApprovalSummaryView tripApproval = new TripApprovalSummaryView(
                    activity,
                    tripDetails.getTripApprovalState());
            adapter.addComponent(tripApproval);
        }
    }

    /**
     * Turns each flat model into a level-0 list item holding exactly one level-1 child. listData
     * is reused when it already has items and replaced otherwise.
     */
    private void transformSafetyEventsModelToListData() {
        if (listData == null || listData.isEmpty()) {
            listData = new ArrayList<>();
        } else {
            listData.clear();
        }

        for (SafetyEventsModel safetyEvent : model) {
            SafetyEventsLevel0ItemModel firstLevel = new SafetyEventsLevel0ItemModel(getContext(),
                    safetyEvent.getEventType().getTypeIconDrawableResId(),
                    safetyEvent.getEventType().getIndicatorStateColorResId(),
                    safetyEvent.getEventName(),
                    safetyEvent.getEventTypeIdName(),
                    safetyEvent.getEventTime(),
                    safetyEvent.getEventType().getEventTypeId(),
                    safetyEvent.getEventTypeEnum(),
                    safetyEvent.getEventType().getSafetyLevel(),
                    safetyEvent.shouldHaveVideos());

            SafetyLevelsLevel1ItemModel secondLevel = new SafetyLevelsLevel1ItemModel(safetyEvent.getEventId(),
                    safetyEvent.getEventTime(),
                    safetyEvent.getDuration(),
                    safetyEvent.getMaxSpeed(),
                    safetyEvent.getLocation(),
                    safetyEvent.getAddress(),
                    safetyEvent.shouldHaveVideos(),
                    safetyEvent.getEventType(),
                    safetyEvent.getLocationDetails(),
                    safetyEvent.getEventVideos(),
                    safetyEvent.getEventTypeEnum(),
                    safetyEvent.getEventProperties(),
                    safetyEvent.getEventDurationInMs());

            firstLevel.addSubItem(secondLevel);
            listData.add(firstLevel);
        }
    }

    /**
     * Loading shows only the shimmer. Empty state hides the header and list and shows the empty
     * view. Data mode hides the empty view and shows the header and list. Loading leaves the
     * header's visibility as it was.
     */
    private void updateScreenMode(ScreenMode screenMode) {
        switch (screenMode) {
            case Loading:
                shimmer.startShimmer();
                emptyStateView.setVisibility(View.GONE);
                shimmer.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
            case EmptyState:
                showEmptyState(true);
                break;
            case DataAvailable:
                emptyStateView.setVisibility(View.GONE);
                headerView.setVisibility(View.VISIBLE);
                stopShimmer();
                recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The shimmer animation is stopped as well as hidden, so it does not keep running while gone.
     */
    private void stopShimmer() {
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
    }

    /**
     * true hides the header and list, shows the empty view and stops the shimmer. false shows the
     * header and list but leaves the shimmer as it is.
     */
    private void showEmptyState(boolean show) {
        if (show) {
            headerView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            emptyStateView.setVisibility(View.VISIBLE);
            stopShimmer();
        } else {
            emptyStateView.setVisibility(View.GONE);

            headerView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
