/*
 * Shows a trip's safety events as an expandable list inside a vertical LinearLayout. Construction
 * sorts the events by start time and runs onCreate. onCreate injects dependencies, inflates the
 * layout and turns each listable event into a SafetyEventsModel. setModel then turns each model
 * into a header row with one detail sub item for the SafetyEventsAdapter. Adapter callbacks go on
 * to the outSideCommunicator set by the host, each followed by an analytics report, and the host's
 * lifecycle calls are passed on to every MapView the adapter reports.
 */
package com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.inject.Inject;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.SafetyColorResBucket;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.SafetyEventsLevel0ItemModel;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.SafetyEventsModel;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.SafetyLevelsLevel1ItemModel;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.TripSummaryComponentInterface;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventsDetails;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.LocationsDetails;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.TripSummeryResponse;
import com.elrelia.mobile.asimov.screens.argumentBundles.ContactUsArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.SpeedCorrectionArgumentsBundle;
import com.elrelia.mobile.asimov.services.LocalizationService;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;

import java.util.ArrayList;
import java.util.List;

public class SafetyEventsView extends LinearLayout implements TripSummaryComponentInterface<SafetyEventsView>, SafetyEventsViewDelegateInterface {
    public static final String TAG = SafetyEventsView.class.getName();
    /**
     * Rows handed to the adapter, rebuilt from model by transformSafetyEventsModelToListData;
     * cleared in place on later rebuilds while it still holds rows.
     */
    private List<MultiItemEntity> listData;
    private List<SafetyEventsModel> model;
    private RecyclerView recyclerView;
    @Inject
    private LocalizationService localizationService;
    private SafetyEventsAdapter adapter;
    private TripSummeryResponse tripDetails;
    /**
     * Set to true when no event survived filtering and the placeholder row was added.
     */
    private boolean noEventsMode;
    private List<EventsDetails> events;
    /**
     * Receives the adapter's callbacks. It is read when a callback fires, not when the adapter is
     * built, so it may be set after construction but must be set before the user taps a row, as
     * the forwarding does not check for null.
     */
    private SafetyEventsAdapter.OutSideCommunicator outSideCommunicator;

    /**
     * tripDetails must be assigned before onCreate, because convertDataToModel reads its mini-map
     * locations and setupRecyclerView reads its session id.
     */
    public SafetyEventsView(Context context, TripSummeryResponse tripDetails) {
        super(context);
        this.tripDetails = tripDetails;



        events = tripDetails.getEventsDetails();
        // Orders events by start time, earliest first: the comparator returns the millisecond
        // difference cast to int, which is negative when o1 started first.
        events.sort((o1, o2) -> (int) (o1.getStartEventTime().getTime() - o2.getStartEventTime().getTime()));

        onCreate();
    }
    @Override
    public SafetyEventsView getView() {
        return this;
    }

    /**
     * Uses the given events in their given order, without sorting, and leaves tripDetails
     * unassigned.
     */
    public SafetyEventsView(Context context, List<EventsDetails> events) {
        super(context);
        this.events = events;

        onCreate();
    }

    public SafetyEventsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    public SafetyEventsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        onCreate();
    }

    /**
     * Must run after the layout is inflated, or findViewById cannot find the recycler view.
     */
    private void bindingViews() {
        recyclerView = findViewById(R.id.safetyEventsViewRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Appends to the given list in event order, one model per listed event; if nothing was
     * appended it adds a single placeholder row, so the list is never empty.
     */
    private void convertDataToModel(List<SafetyEventsModel> model) {

        List<LocationsDetails> locationsForMiniMap = tripDetails.getLocationsForMiniMap();

        for (EventsDetails eventDetails : events) {
            EventType.EventTypeIDEnum eventTypeEnum = EventType.EventTypeIDEnum.getEventTypeIDEnumByTypeId(eventDetails.getEventTypeId());
            // A type id with no enum entry is not filtered out here; the name lookup below then
            // throws on the null enum, and the catch leaves eventTypeName null.
            if(eventTypeEnum != null) {
                // unsupported types and trip start/end markers are not listed
                if (eventTypeEnum.isSupported() == false ||
                        eventTypeEnum == EventType.EventTypeIDEnum.TripEventTypeNone ||
                        eventTypeEnum == EventType.EventTypeIDEnum.TripEventTypeTripStart ||
                        eventTypeEnum == EventType.EventTypeIDEnum.TripEventTypeTripEnd)
                    continue;
            }

            String duration = null;
            String formattedSpeed = null;

            EventType.EventTypeCategoryEnum iconIndication = EventType.EventTypeCategoryEnum.getEventTypeByCategoryIdTypeAndEventId(eventDetails.getEventCategoryId(), eventDetails.getEventTypeId());
            EventType.EventTypeIDEnum eventTypeEnum2 = EventType.EventTypeIDEnum.getEventTypeIDEnumByTypeId(eventDetails.getEventTypeId());
            String eventTypeName = null;

            try {
                // getIdentifier resolves the enum's resource key to a string id in this package at
                // run time; an unknown key gives 0, getString then throws, and the catch leaves
                // the name null.
                int eventTypeNameId = getResources().getIdentifier(eventTypeEnum2.getEventTypeResKey(), "string", getContext().getPackageName());
                eventTypeName = getContext().getString(eventTypeNameId);
            } catch (Exception ignored){}

            // Only Speeding and Distracted events get a duration, as minutes and seconds of whole
            // seconds: 125400 ms gives 125 s, so "2" and "5". Every other category keeps duration
            // null.
            switch (iconIndication) {
                case Speeding:
                case Distracted:
                    duration = getContext().getString(R.string.trip_summary_duration_format,
                            String.valueOf(((eventDetails.getDurationInMilliSec() / 1000) / 60)),
                            String.valueOf(((eventDetails.getDurationInMilliSec() / 1000) % 60)));
                    break;
                case None:
                    duration = null;
                    break;
            }

            // The speed text is a leading space, the localized speed rounded to a whole number, a
            // space and the unit suffix from LocalizationService.
            formattedSpeed =  " " + Math.round(localizationService.getSpeedLocalized(eventDetails.getSpeedKmh())) + " " + localizationService.getSpeedFormattedPostFix();

            // The category's name string serves both as the EventType title and as the event name;
            // the icon and colour are picked by the event's safety level.
            SafetyEventsModel s = new SafetyEventsModel(eventDetails.getEventId(),
                    new EventType(
                            getContext().getString(iconIndication.getEventNameResId()),
                            iconIndication.getEventIconForSafetyAdapterItemsBySeverity(eventDetails.getSafetyLevel()),
                            SafetyColorResBucket.getColorRedIsByEnumOrdinal(eventDetails.getSafetyLevel()),
                            eventDetails.getSafetyLevel(),
                            eventDetails.getEventTypeId())
                    ,
                    getContext().getString(iconIndication.getEventNameResId()),
                    eventDetails.getStartEventTime(),
                    duration,
                    formattedSpeed,
                    new LatLng(eventDetails.getLocationStartLat(), eventDetails.getLocationStartLong()),
                    eventDetails.getEventAddress(),
                    eventDetails.getEventShouldHaveVideo(),
                    locationsForMiniMap,
                    eventDetails.getEventVideos(),
                    iconIndication,
                    eventDetails.getEventProperties(),
                    eventDetails.getDurationInMilliSec(),
                    eventTypeName);

            model.add(s);
        }


        // The placeholder has event id 0, the no_safety_events text, the None category's yellow
        // icon, type id -1 and the trip's mini-map locations.
        if (model.isEmpty()) {
            noEventsMode = true;
            SafetyEventsModel s = new SafetyEventsModel(0,
                    new EventType(
                            getContext().getString(R.string.no_safety_events),
                            EventType.EventTypeCategoryEnum.None.getEventIconYellow(),
                            0,
                            0,
                            -1),
                    getContext().getString(R.string.no_safety_events),
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    locationsForMiniMap,
                    null,
                    EventType.EventTypeCategoryEnum.None,
                    null, 0L, null);

            model.add(s);
        }
    }

    /**
     * Order matters here. Injection comes first, since convertDataToModel uses
     * localizationService. Inflating with attachToRoot true comes before bindingViews so the
     * recycler view exists. The model is built last so setModel can create the adapter.
     */
    private void onCreate() {
        DI.getRootInjector().injectMembers(this);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.TOP);
        this.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.driver_views_bg));
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_safety_events, this, true);
        bindingViews();
        List<SafetyEventsModel> arr = new ArrayList<>();
        convertDataToModel(arr);
        setModel(arr);
    }

    private void setupRecyclerView() {

        // The adapter gets listData and the trip's session id; the wrapper below forwards each
        // callback to outSideCommunicator first and then reports a fixed analytics event name.
        adapter = new SafetyEventsAdapter(getContext(), listData, tripDetails.getTripSessionId());
        adapter.setOutSideCommunicator(new SafetyEventsAdapter.OutSideCommunicator() {
            @Override
            public void onSpeedCorrectionRequested(SpeedCorrectionArgumentsBundle bundle) {
                outSideCommunicator.onSpeedCorrectionRequested(bundle);
                AnalyticsAgent.getInstance().reportEvent("TripSummery_Event_SpeedCorrection_tap");
            }

            @Override
            public void onContactUsScreenRequested(ContactUsArgumentsBundle data) {
                outSideCommunicator.onContactUsScreenRequested(data);
                AnalyticsAgent.getInstance().reportEvent("TripSummery_Event_SomethingWrong_tap");
            }

            @Override
            public void onEventClicked(Screen screen) {
                outSideCommunicator.onEventClicked(screen);
                AnalyticsAgent.getInstance().reportEvent("TripSummery_TripRoute_tap");
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each SafetyEventsModel becomes one header row with exactly one detail sub item, so headers
     * and their expanded details match one to one.
     */
    private void transformSafetyEventsModelToListData() {

        // A non-empty list is cleared in place, so the same list object is kept; a null or empty
        // one is replaced by a new list.
        if (listData != null && !listData.isEmpty()) {
            listData.clear();
        } else {
            listData = new ArrayList<>();
        }

        // Inside the loop, model names the current item; the collection being iterated is the
        // field of the same name.
        for (SafetyEventsModel model : model) {
            SafetyEventsLevel0ItemModel driversLevel0Item = new SafetyEventsLevel0ItemModel(getContext(), model.getEventType().getTypeIconDrawableResId(),
                    model.getEventType().getIndicatorStateColorResId(), model.getEventName(), model.getEventTypeIdName(), model.getEventTime(), model.getEventType().getEventTypeId(), model.getEventTypeEnum(), model.getEventType().getSafetyLevel(), model.shouldHaveVideos());
            SafetyLevelsLevel1ItemModel driversLevel1Item = new SafetyLevelsLevel1ItemModel(model.getEventId(),
                    model.getEventTime(),
                    model.getDuration(),
                    model.getMaxSpeed(),
                    model.getLocation(),
                    model.getAddress(),
                    model.shouldHaveVideos(),
                    model.getEventType(),
                    model.getLocationDetails(),
                    model.getEventVideos(),
                    model.getEventTypeEnum(),
                    model.getEventProperties(),
                    model.getEventDurationInMs());

            driversLevel0Item.addSubItem(driversLevel1Item);

            listData.add(driversLevel0Item);
        }
    }

    @Override
    public void viewTapped(SafetyEventsView view) {
    }

    public SafetyEventsAdapter getAdapter() {
        return adapter;
    }

    public List<SafetyEventsModel> getModel() {
        return model;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Destroys each map and ignores an exception from any single one, so the rest are still
     * destroyed. It then releases the adapter, detaches it from the recycler view and drops every
     * data reference, so the view holds no trip data afterwards.
     */
    @Override
    public void onDestroy() {
        if (adapter != null && adapter.getMapViews() != null) {
            for (MapView view : adapter.getMapViews()) {
                if (view != null) {
                    try {
                        view.onDestroy();
                    } catch (Exception e) {
                    }
                }
            }
            adapter.onDestroy();
            adapter = null;
        }

        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }

        outSideCommunicator = null;
        tripDetails = null;
        model = null;
        listData = null;
        events = null;
    }

    @Override
    public void onHide() {
        if (adapter != null && adapter.getMapViews() != null) {
            for (MapView view : adapter.getMapViews()) {
                if (view != null) {
                    try {
                        view.onStop();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * Forwards the low-memory signal to every non-null map the adapter tracks.
     */
    @Override
    public void onLowMemory() {
        if (adapter != null && adapter.getMapViews() != null) {
            for (MapView view : adapter.getMapViews()) {
                if (view != null) {
                    try {
                        view.onLowMemory();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * A MapView needs its host to forward lifecycle calls; this method and the next two do so for
     * each non-null map the adapter tracks, ignoring a failure in any one.
     */
    @Override
    public void onPause() {
        if (adapter != null && adapter.getMapViews() != null) {
            for (MapView view : adapter.getMapViews()) {
                if (view != null) {
                    try {
                        view.onPause();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        if (adapter != null && adapter.getMapViews() != null) {
            for (MapView view : adapter.getMapViews()) {
                if (view != null) {
                    try {
                        view.onResume();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        if (adapter != null && adapter.getMapViews() != null) {
            for (MapView view : adapter.getMapViews()) {
                if (view != null) {
                    try {
                        view.onStart();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * The first call creates the adapter over the new rows; later calls rebuild listData and only
     * ask the existing adapter to redraw.
     */
    public void setModel(List<SafetyEventsModel> model) {
        this.model = model;
        transformSafetyEventsModelToListData();
        if (adapter == null) {
            setupRecyclerView();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void setOutSideCommunicator(SafetyEventsAdapter.OutSideCommunicator outSideCommunicator) {
        this.outSideCommunicator = outSideCommunicator;
    }
}
