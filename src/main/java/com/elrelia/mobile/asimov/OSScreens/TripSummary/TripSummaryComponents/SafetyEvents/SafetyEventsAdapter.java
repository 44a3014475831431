/*
 * Backs a two-level expandable list of one trip's safety events. Level-0 rows show an event's
 * name, type, icon, time and video flag, and a tap expands or collapses them to reveal a level-1
 * detail row. The detail row holds a mini map, duration, max speed, geocoded address, speed limit,
 * and links to report a problem or request a speed correction. The constructor builds map markers
 * once from the whole list, while the route polyline is built lazily on the first detail bind and
 * shared by every later row. Map, report and speed-correction taps go to an OutSideCommunicator
 * set by the host, and onDestroy releases the map views and the geocoding manager started in the
 * constructor.
 */
package com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.inject.Inject;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.LatLngWithEventType;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType.EventTypeCategoryEnum;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.SafetyEventsLevel0ItemModel;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.SafetyLevelsLevel1ItemModel;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty;
import com.elrelia.mobile.asimov.core.networking.responses.tripsummery.EventProperty.EventPropertyDataType;
import com.elrelia.mobile.asimov.fe.views.Annotation;
import com.elrelia.mobile.asimov.screens.argumentBundles.ContactUsArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.SpeedCorrectionArgumentsBundle;
import com.elrelia.mobile.asimov.screens.argumentBundles.TripEventsMapArgumentsBundle;
import com.elrelia.mobile.asimov.screens.main.TripSummaryEventDetailsScreen;
import com.elrelia.mobile.asimov.services.LocalizationService;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;
import com.elrelia.mobile.asimov.utilities.DateUtils;
import com.elrelia.mobile.asimov.utilities.GRCollections;
import com.elrelia.mobile.asimov.utilities.GeoCodingManager;
import com.jaychang.st.OnTextClickListener;
import com.jaychang.st.Range;
import com.jaychang.st.SimpleText;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The list handed to the constructor must hold only level-0 models, each with at least one level-1
 * sub item, because the constructor and getSafetyMarkers cast every entry that way and read
 * getSubItem(0).
 */
public class SafetyEventsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    // define the items types
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Filled by the DI injectMembers call in the constructor. It is used only to localize
     * speed-limit values.
     */
    @Inject
    private LocalizationService localizationService;

    /**
     * Collects the map view of every level-1 holder created, so the host can reach them through
     * getMapViews. It becomes null after onDestroy.
     */
    protected HashSet<MapView> mMapViews = new HashSet<>();
    private GeoCodingManager geoCodingManager;
    /**
     * Built once in the constructor, and left null when the list is a single no-event row. The
     * same list is captured into every map-click bundle.
     */
    private ArrayList<Annotation> safetyMarkers;
    /**
     * Filled on the first level-1 bind that shows a map, from that row's location details. Later
     * rows reuse it instead of building their own, so every mini map draws this same route.
     */
    private ArrayList<LatLngWithEventType> polyLine;
    /**
     * Receives navigation requests. The map click checks it for null, but the report and
     * speed-correction links call it directly.
     */
    private OutSideCommunicator outSideCommunicator;
    /**
     * Stamped onto the level-1 model just before a report or speed-correction bundle is built from
     * it.
     */
    private final int tripId;

    public SafetyEventsAdapter(Context context, List<MultiItemEntity> data, int tripId) {
        super(data);
        this.tripId = tripId;
        // Injection must run before any bind, because the speed-limit text uses
        // localizationService.
        DI.getRootInjector().injectMembers(this);
        geoCodingManager = GeoCodingManager.getInstance();
        // Started here and stopped in onDestroy. convert uses it to resolve event coordinates into
        // addresses.
        geoCodingManager.start();

        // the map markers will be calculated once when instantiating the adapter
        if(data.size() != 1 || ((SafetyEventsLevel0ItemModel)data.get(0)).getSubItem(0).getEventTypeEnum() != EventTypeCategoryEnum.None) {
            safetyMarkers = (ArrayList<Annotation>) getSafetyMarkers(data, context);
        }

        // sets the view to each of the types
        addItemType(TYPE_LEVEL_0, R.layout.item_safety_events_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_safety_events_lv1);


    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // needed to clear all listeners
        if (holder.getItemViewType() == TYPE_LEVEL_1) {
            ((ViewHolderWithMiniMap)holder).clearListeners();
            holder.itemView.setOnClickListener(null);
            View speedCorrectionView = holder.getView(R.id.speedCorrection);
            if (speedCorrectionView != null) {
                speedCorrectionView.setOnClickListener(null);
            }
            View somethingWrongView = holder.getView(R.id.somethingWrong);
            if (somethingWrongView != null) {
                somethingWrongView.setOnClickListener(null);
            }
        } else if (holder.getItemViewType() == TYPE_LEVEL_0) {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        final Context context = holder.itemView.getContext();
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final SafetyEventsLevel0ItemModel lv0 = (SafetyEventsLevel0ItemModel) item;
                boolean isExpanded = lv0.isExpanded();
                Drawable typeIconLvl0 = ContextCompat.getDrawable(context, lv0.getTypeIcon());
                // Use Drawable.mutate to ensure non-shared Drawable fot specific ImageView usage
                typeIconLvl0.mutate();
                holder.setText(R.id.safetyEventsLv0ItemEventName, lv0.getEventName())
                        .setText(R.id.eventType, lv0.getEventTypeIdName())
                        .setImageDrawable(R.id.safetyEventsLv0ItemEventImage, typeIconLvl0);

                // A null type name hides the label instead of leaving the text set by the chained
                // call above.
                if (lv0.getEventTypeIdName()!= null) {
                    holder.setText(R.id.eventType, lv0.getEventTypeIdName());
                    holder.setVisible(R.id.eventType, true);

                } else {
                    holder.setVisible(R.id.eventType, false);

                }

                // no event
                if (lv0.getTypeIcon() == EventTypeCategoryEnum.None.getEventIconYellow()) {
                    holder.setVisible(R.id.safetyEventsLv0ItemTextLayout, false);
                    holder.setVisible(R.id.safetyEventsLv0ItemEventExpandBtn, false);

                } else {
                    holder.setVisible(R.id.safetyEventsLv0ItemTextLayout, true);
                    holder.setVisible(R.id.safetyEventsLv0ItemEventExpandBtn, true);
                    // The arrow image follows the expanded state read at bind time. Expand and
                    // collapse change that state, and the list rebinds the row afterwards.
                    holder.setImageResource(R.id.safetyEventsLv0ItemEventExpandBtn, isExpanded ? R.drawable.expand_row_arrow : R.drawable.expand_row_arrow_);
                }

                // A null event time hides the time view rather than formatting it.
                if (lv0.eventTime != null) {
                    holder.setVisible(R.id.safetyEventsLv0ItemEventTime, true);
                    holder.setText(R.id.safetyEventsLv0ItemEventTime, DateUtils.formatTime(lv0.eventTime));

                } else {
                    holder.setVisible(R.id.safetyEventsLv0ItemEventTime, false);
                }
                holder.setVisible(R.id.videoIcon,lv0.hasVideo());

                // Customize and listen to Click/Expand/Collapsed ONLY we have an event
                if (lv0.getTypeIcon() != EventTypeCategoryEnum.None.getEventIconYellow()) {
                    // No-event rows get no listener here, and a recycled holder's old listener is
                    // removed in onViewRecycled.
                    holder.itemView.setOnClickListener(v -> {
                        Drawable typeIcon = ContextCompat.getDrawable(context, lv0.getTypeIcon());
                        // Use Drawable.mutate to ensure non-shared Drawable fot specific ImageView usage
                        typeIcon.mutate();
                        // The position is read at tap time rather than bind time, because
                        // expanding or collapsing other rows shifts the adapter positions.
                        final int pos = holder.getAdapterPosition();

                        // Expanding inserts the row's sub item below it, and collapsing removes
                        // it. The type icon is reset in both cases.
                        if (lv0.isExpanded()) {
                            collapse(pos);
                            holder.setImageDrawable(R.id.safetyEventsLv0ItemEventImage, typeIcon);

                        } else {
                            expand(pos);

                            holder.setImageDrawable(R.id.safetyEventsLv0ItemEventImage, typeIcon);
                        }

                        // `No events` rows have no click listener, so only event taps are reported.
                        String currentSafetyLevelEventTypeEnum = String.format("TripSummery_%s_tap", lv0.getEventTypeEnum().name());
                        AnalyticsAgent.getInstance().reportEvent(currentSafetyLevelEventTypeEnum);
                    });
                }
                break;
            case TYPE_LEVEL_1:
                final SafetyLevelsLevel1ItemModel lv1 = (SafetyLevelsLevel1ItemModel) item;

                // Only real events get a map and the button container. A None detail row hides
                // both.
                boolean isMapVisible = lv1.getEventTypeEnum() != EventTypeCategoryEnum.None;

                // find map view
                ViewHolderWithMiniMap mapViewHolder = (ViewHolderWithMiniMap)holder;

                // If no map move it to the GONE area
                if (!isMapVisible) {
                    mapViewHolder.getMapView().setVisibility(View.GONE);
                    mapViewHolder.setVisible(R.id.safetyEventsButtonsContainer, false);

                } else {
                    // Built from the first bound row only, and then kept for every other row until
                    // onDestroy clears it.
                    if(polyLine == null){
                        polyLine = SafetyLevelsLevel1ItemModel.getLocationDetailsListFromLatLngList(lv1.getLocationDetails());
                    }
                    // if the event has no valid location we fit the map by bounds
                    // without an event location the map is centered on the first polyline point
                    if(lv1.location != null && !polyLine.isEmpty()) {
                        // A zero in either coordinate counts as no location. For example, (0,
                        // 34.8) fits the map to the route bounds instead of centring it at zoom
                        // 15.
                        if (lv1.location.latitude != 0 && lv1.location.longitude != 0) {
                            // add initial position intention with zoom
                            mapViewHolder.setMapLocation(lv1.location, 15);
                            // add event annotation and set icon according to event type
                            mapViewHolder.addAnnotationWithCallback(
                                    lv1.location,
                                    EventTypeCategoryEnum.getTripSummaryMiniMapIconAccordingToEventCategoryAndEventTypeAndSeverity(lv1.getEventTypeEnum().getEventCategory(), lv1.getEventTypeEnum().getEventTypeId(), lv1.getEventType().getSafetyLevel()),
                                    null
                            );
                        }else{
                            mapViewHolder.setMapBounds(polyLine, true);
                        }
                    }else if(polyLine != null && !polyLine.isEmpty()) {
                        mapViewHolder.setMapLocation(polyLine.get(0).getLocation(), 15);
                    }

                    if (polyLine != null && !polyLine.isEmpty()) {
                        // The route is drawn with this row's safety level, and start and end
                        // markers are placed on the first and last route points.
                        mapViewHolder.drawPolyLine(polyLine, lv1.getEventType().getSafetyLevel());
                        mapViewHolder.addAnnotationWithCallback(polyLine.get(0).getLocation(), R.drawable.icon_trip_start, null);
                        mapViewHolder.addAnnotationWithCallback(polyLine.get(polyLine.size() - 1).getLocation(), R.drawable.icon_trip_end, null);
                    }

                    // listen to clicks from annotations / polyline / map itself
                    final double eventLat = (lv1.getEventTypeEnum() != EventTypeCategoryEnum.None ? lv1.location.latitude : 0);
                    final double eventLong = (lv1.getEventTypeEnum() != EventTypeCategoryEnum.None ? lv1.location.longitude : 0);
                    final ArrayList<LatLngWithEventType> latLngPolyLine = polyLine;
                    final ArrayList<Annotation> currLvMarkers = safetyMarkers;
                    // A map tap opens the event details screen with the event point, the route and
                    // all trip markers. The tap is ignored when no communicator is set or the
                    // context is not MainActivity.
                    mapViewHolder.setOnMapClickListener(location -> {
                                                                if (outSideCommunicator != null) {
                                                                    TripEventsMapArgumentsBundle mapArgumenets = new TripEventsMapArgumentsBundle(eventLat, eventLong, latLngPolyLine, currLvMarkers);
                                                                    Context mapContext = mapViewHolder.itemView.getContext();
                                                                    if (mapContext instanceof MainActivity) {
                                                                        Screen screen = ((MainActivity) mapContext).getScreenByScreenClassTagName(TripSummaryEventDetailsScreen.CLASS_TAG, mapArgumenets);
                                                                        outSideCommunicator.onEventClicked(screen);
                                                                    }
                                                                }
                                                            }
                    );

                    // Visibility is restored explicitly, because a recycled holder may have come
                    // from a None row that hid the map.
                    mapViewHolder.getMapView().setVisibility(View.VISIBLE);
                    mapViewHolder.setVisible(R.id.safetyEventsButtonsContainer, true);

                }

                // Speed correction
                DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
                // Only the first event property is examined. The speed-correction link appears
                // only when that property is a Speed value of type PostedSpeedLimit6 and either
                // the speedCorrectionAddon setting is on or the driver is a manager. Every other
                // path hides it.
                if (lv1.getEventProperties() != null && lv1.getEventProperties().size() > 0) {
                    EventProperty eventProperty = lv1.getEventProperties().get(0);

                    if (eventProperty.getEventPropertyDataType() == EventPropertyDataType.Speed) {
                        if (eventProperty.getEventPropertyTypeEnum() == EventProperty.EventPropertyType.PostedSpeedLimit6) {
                            if (Configurator.get().getBoolean("speedCorrectionAddon")) {
                                showSpeedCorrectionButton(holder, lv1);
                            } else if (driverInfo.isManager()) {
                                showSpeedCorrectionButton(holder, lv1);
                            } else {
                                hideSpeedCorrectionButton(holder);
                            }
                        } else {
                            hideSpeedCorrectionButton(holder);
                        }
                    } else {
                        hideSpeedCorrectionButton(holder);
                    }
                } else {
                    hideSpeedCorrectionButton(holder);
                }

                // Show report option according to the state of sub item (isTripEvent)
                boolean isTripEvent = ((SafetyEventsLevel0ItemModel) getData().get(0)).getSubItem(0).getEventTypeEnum() != EventTypeCategoryEnum.None;

                // Something wrong - only for mobile edition with driver support, not for quick locators, on trip events
                if (!Configurator.get().getBoolean("isMobileEditionOn") || !Configurator.get().getBoolean("MobileDriverSupport") || driverInfo.isQuickLocator() || !isTripEvent) {
                    holder.getView(R.id.somethingWrong).setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.somethingWrong, SimpleText.from(context.getString(R.string.safety_event_item_event_report_text))
                                    .all()
                                    .underline()
                                    .textColor(R.color.something_wrong_text_color)
                                    .pressedTextColor(R.color.something_wrong_text_color)
                                    .onClick((TextView) holder.getView(R.id.somethingWrong), new OnTextClickListener() {
                                        @Override
                                        public void onClicked(CharSequence text, Range range, Object data) {
                                            // The trip id is stamped onto the model before the
                                            // bundle copies it, so the contact screen knows which
                                            // trip the event belongs to.
                                            lv1.setTripId(tripId);
                                            outSideCommunicator.onContactUsScreenRequested(new ContactUsArgumentsBundle(lv1));
                                        }

                                    })
                    );
                    holder.getView(R.id.somethingWrong).setVisibility(View.VISIBLE);
                }

                // Duration
                if (!TextUtils.isEmpty(lv1.duration)) {
                    holder.setText(R.id.durationText, context.getString(R.string.trip_summary_event_lvl1_duration, lv1.duration));
                    holder.getView(R.id.durationText).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.durationText).setVisibility(View.GONE);
                }

                // Max speed
                if (!TextUtils.isEmpty(lv1.maxSpeedTxt)) {
                    // Max speed needs both non-empty text and a non-null location. A zero
                    // coordinate shows the not-available text in place of the speed, and a null
                    // location hides the line.
                    if (lv1.location != null) {
                        if (lv1.location.latitude == 0 || lv1.location.longitude == 0) {
                            holder.setText(R.id.maxSpeedText, context.getString(R.string.trip_summary_event_lvl1_max_speed,
                                    context.getString(R.string.not_available)));
                        } else {
                            holder.setText(R.id.maxSpeedText, context.getString(R.string.trip_summary_event_lvl1_max_speed, lv1.maxSpeedTxt));
                        }
                        holder.getView(R.id.maxSpeedText).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.maxSpeedText).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.maxSpeedText).setVisibility(View.GONE);
                }

                // Location
                holder.getView(R.id.locationText).setVisibility(View.GONE);
                holder.getView(R.id.locationText).setTag(lv1);

                if (lv1.getEventTypeEnum() != EventTypeCategoryEnum.None) {
                    // A cached address is shown directly. This avoids a new geocoding request on
                    // every rebind.
                    if (!TextUtils.isEmpty(lv1.address)) {

                        holder.setText(R.id.locationText,
                                context.getString(R.string.trip_summary_event_lvl1_location, lv1.address));
                        holder.getView(R.id.locationText).setVisibility(View.VISIBLE);
                    } else if (lv1.location != null) {
                        if (lv1.location.latitude == 0 || lv1.location.longitude == 0) {
                            holder.setText(R.id.locationText, R.string.location_not_available_msg);
                            // The not-available message is cached as the address, so the next bind
                            // takes the cached-address branch above.
                            lv1.address = context.getString(R.string.location_not_available_msg);
                            holder.getView(R.id.locationText).setVisibility(View.VISIBLE);
                        } else {
                            geoCodingManager.getAddress(lv1.location, address -> {
                                // The tag is compared by identity because the holder may have been
                                // rebound to another event before the lookup finished. In that
                                // case the result is still cached on the model but not written
                                // into the view.
                                boolean isSameRow = holder.getView(R.id.locationText).getTag() == lv1;
                                if (!TextUtils.isEmpty(address)) {
                                    if (isSameRow) {
                                        holder.setText(R.id.locationText,
                                                context.getString(R.string.trip_summary_event_lvl1_location, address));
                                    }
                                    // Caching the result means later binds of this row skip
                                    // geocoding.
                                    lv1.address = address;

                                } else {
                                    if (isSameRow) {
                                        holder.setText(R.id.locationText,
                                                context.getString(R.string.trip_summary_event_lvl1_location,
                                                        context.getString(R.string.trip_summary_event_lvl1_address_not_available)));
                                    }
                                    lv1.address = context.getString(R.string.trip_summary_event_lvl1_address_not_available);
                                }
                                if (isSameRow) {
                                    holder.getView(R.id.locationText).setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                }

                // speed limit
                TextView speedLimitTextView = (TextView) holder.getView(R.id.speedLimitText);
                if (lv1.getEventProperties() != null && lv1.getEventProperties().size() > 0) {
                    EventProperty eventProperty = lv1.getEventProperties().get(0);

                    if (eventProperty.getEventPropertyDataType() == EventPropertyDataType.Speed) {
                        String speedLimitLabel = "";
                        if (eventProperty.getEventPropertyTypeEnum() == EventProperty.EventPropertyType.PostedSpeedLimit6) {
                            speedLimitLabel = context.getString(R.string.posted_speed_label);
                        } else if (eventProperty.getEventPropertyTypeEnum() == EventProperty.EventPropertyType.SpeedLimit4) {
                            speedLimitLabel = context.getString(R.string.fleet_speed_label);
                        }

                        // The localized speed is rounded before the unit postfix is appended. For
                        // example, a localized value of 49.6 becomes 50 plus the postfix. The
                        // property value must parse as a double, or Double.parseDouble throws
                        // NumberFormatException.
                        String speedLimit = context.getString(R.string.trip_summary_event_lvl1_speed_limit,
                                speedLimitLabel,
                                Math.round(localizationService.getSpeedLocalized(Double.parseDouble(eventProperty.getPropertyValue()))) + " " + localizationService.getSpeedFormattedPostFix());

                        speedLimitTextView.setText(speedLimit);
                        // Stores the formatted limit on the model, which is passed along later to
                        // the report and speed-correction bundles.
                        lv1.setSpeedThresholdText(speedLimit);
                        speedLimitTextView.setVisibility(View.VISIBLE);
                    } else {
                        speedLimitTextView.setVisibility(View.GONE);
                    }
                } else {
                    speedLimitTextView.setVisibility(View.GONE);
                }

                // Setting even an empty listener makes the detail row clickable, so its taps are
                // absorbed without any action.
                holder.itemView.setOnClickListener(v -> {
                });

                break;
        }
    }

    /**
     * Builds one annotation for each level-0 item whose first sub item has non-zero latitude and
     * longitude. Each annotation carries the texts and identifiers the event details map shows.
     * The marker is placed on the route point nearest the event, not on the event's own
     * coordinates.
     */
    private List<Annotation> getSafetyMarkers(List<MultiItemEntity> data, Context context) {
        List<MultiItemEntity> safetyMarkerFilteredList = GRCollections.filter(data,
                new GRCollections.Predicate<MultiItemEntity>() {
                    @Override
                    public boolean apply(MultiItemEntity type) {
                        // The location is dereferenced without a null check, so every item
                        // reaching this filter needs a non-null sub-item location.
                        return ((SafetyEventsLevel0ItemModel) type).getSubItem(0).location.latitude != 0 &&
                                ((SafetyEventsLevel0ItemModel) type).getSubItem(0).location.longitude != 0;
                    }
                });

        List<Annotation> safetyMarkers = GRCollections.transform(safetyMarkerFilteredList, new GRCollections.Function<MultiItemEntity, Annotation>() {

            @Override
            public Annotation apply(MultiItemEntity item) {
                SafetyEventsLevel0ItemModel lv0item = (SafetyEventsLevel0ItemModel) item;
                SafetyLevelsLevel1ItemModel lv1 = ((SafetyEventsLevel0ItemModel) item).getSubItem(0);

                // Unlike convert, which shares one cached polyline, this builds a separate route
                // from each item's own location details.
                ArrayList<LatLngWithEventType> polyLine = SafetyLevelsLevel1ItemModel.getLocationDetailsListFromLatLngList(lv1.getLocationDetails());

                Location currLoc = new Location("");
                currLoc.setLatitude(lv1.location.latitude);
                currLoc.setLongitude(lv1.location.longitude);
                // Each point is weighed by its distance in metres from the event, and .second
                // takes the minimal point. For example, with route points 30 m and 120 m away, the
                // marker snaps to the 30 m point.
                LatLngWithEventType nearestLatLng = GRCollections.findMin(polyLine, new GRCollections.WeightFunc<LatLngWithEventType>() {
                    @Override
                    public double weigh(LatLngWithEventType item) {
                        Location loc = new Location("");
                        loc.setLatitude(item.getLocation().latitude);
                        loc.setLongitude(item.getLocation().longitude);
                        return currLoc.distanceTo(loc);
                    }
                }).second;

                int iconId = EventTypeCategoryEnum.getTripSummaryMiniMapIconAccordingToEventCategoryAndEventTypeAndSeverity(
                        lv1.getEventTypeEnum().getEventCategory(), lv1.getEventTypeEnum().getEventTypeId(), lv1.getEventType().getSafetyLevel());


                LatLng position = nearestLatLng.getLocation();
                Annotation ann = new Annotation().position(position);
                // A negative icon id leaves the annotation's icon unset.
                if (iconId > -1) {
                    ann.icon(iconId);
                }
                ann.setEventName(lv0item.getEventName());
                ann.setEventTypeIdName(lv0item.getEventTypeIdName());
                ann.setEventTime(DateUtils.formatTime(lv0item.eventTime));

                if (!TextUtils.isEmpty(lv1.duration)) {

                    ann.setDuration(context.getString(R.string.trip_summary_event_lvl1_duration, lv1.duration));

                }

                // Follows the same max-speed rule as convert, except that a null location leaves
                // the field unset instead of hiding a view.
                if (!TextUtils.isEmpty(lv1.maxSpeedTxt)) {
                    if (lv1.location != null) {
                        if (lv1.location.latitude == 0 || lv1.location.longitude == 0) {
                            ann.setMaxSpeed(context.getString(R.string.trip_summary_event_lvl1_max_speed,
                                    context.getString(R.string.not_available)));
                        } else {
                            ann.setMaxSpeed(context.getString(R.string.trip_summary_event_lvl1_max_speed, lv1.maxSpeedTxt));
                        }
                    }
                }

                if (lv1.getEventProperties() != null && lv1.getEventProperties().size() > 0) {
                    EventProperty eventProperty = lv1.getEventProperties().get(0);

                    if (eventProperty.getEventPropertyDataType() == EventPropertyDataType.Speed) {
                        String speedLimitLabel = "";
                        if (eventProperty.getEventPropertyTypeEnum() == EventProperty.EventPropertyType.PostedSpeedLimit6) {
                            speedLimitLabel = context.getString(R.string.posted_speed_label);
                        } else if (eventProperty.getEventPropertyTypeEnum() == EventProperty.EventPropertyType.SpeedLimit4) {
                            speedLimitLabel = context.getString(R.string.fleet_speed_label);
                        }

                        // Formats with getSpeedFormatted on the raw value, rather than the rounded
                        // value plus postfix used in convert.
                        String speedLimit = context.getString(R.string.trip_summary_event_lvl1_speed_limit,
                                speedLimitLabel,
                                localizationService.getSpeedFormatted(Double.parseDouble(eventProperty.getPropertyValue())));

                        ann.setSpeedLimitText(speedLimit);
                    }
                }

                // Only an address already known when the adapter is built is included. Addresses
                // geocoded during later binds never reach these annotations.
                if (lv1.getEventTypeEnum() != EventTypeCategoryEnum.None && !TextUtils.isEmpty(lv1.address)) {
                    ann.setAddressLocation(context.getString(R.string.trip_summary_event_lvl1_location, lv1.address));

                }
                // Identity, location, type, severity and video data let the details screen act on
                // the selected marker.
                ann.setEventId(lv1.getEventId());
                ann.setLocation(lv1.location);
                ann.setEventTypeEnum(lv1.getEventTypeEnum());
                ann.setEventSafetyLevel(lv1.getEventType().getSafetyLevel());
                ann.setHasVideos(lv0item.hasVideo());
                ann.setEventVideos(lv1.getVideoUrl());
                return ann;
            }
        });
        return safetyMarkers;
    }

    /**
     * The report link and the speed-correction link share one row. With speed correction hidden,
     * the report link is aligned left.
     */
    private void hideSpeedCorrectionButton(BaseViewHolder holder) {
        ((TextView) holder.getView(R.id.somethingWrong)).setGravity(Gravity.LEFT);
        holder.setVisible(R.id.speedCorrection, false);
    }

    /**
     * With speed correction shown, the report link moves right to leave room for it.
     */
    private void showSpeedCorrectionButton(BaseViewHolder holder, SafetyLevelsLevel1ItemModel lv1) {
        ((TextView) holder.getView(R.id.somethingWrong)).setGravity(Gravity.RIGHT);

        // The whole text is underlined and clickable. A tap stamps the trip id and forwards a
        // speed-correction bundle built from this model.
        holder.setText(R.id.speedCorrection, SimpleText.from(holder.itemView.getContext().getString(R.string.speed_correction_text))
                .all()
                .underline()
                .textColor(R.color.something_wrong_text_color)
                .pressedTextColor(R.color.something_wrong_text_color)
                .onClick((TextView) holder.getView(R.id.speedCorrection), new OnTextClickListener() {
                    @Override
                    public void onClicked(CharSequence text, Range range, Object data) {
                        lv1.setTripId(tripId);
                        outSideCommunicator.onSpeedCorrectionRequested(new SpeedCorrectionArgumentsBundle(lv1));
                    }

                })
        );
        holder.setVisible(R.id.speedCorrection, true);
    }

    /**
     * Returns the live set rather than a copy, so the host can forward map lifecycle calls. It
     * returns null after onDestroy.
     */
    public HashSet<MapView> getMapViews() {
        return mMapViews;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_safety_events_lv1, parent, false);

        View view1 = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_safety_events_lv0, parent, false);

        switch (viewType) {
            case TYPE_LEVEL_0:
                baseViewHolder = new BaseViewHolder(view1);
                break;
            case TYPE_LEVEL_1:
                baseViewHolder = new ViewHolderWithMiniMap(view);
                break;
        }
        // Every map holder's view is registered so getMapViews and onDestroy can reach it.
        if (viewType != TYPE_LEVEL_0) {
            mMapViews.add(((ViewHolderWithMiniMap) baseViewHolder).getMapView());
        }
        return baseViewHolder;
    }

    /**
     * Releases the map views, the cached markers and polyline and the geocoding manager.
     */
    public void onDestroy() {
        if (mMapViews != null) {
            for (MapView mapView: mMapViews) {
                // Listeners are detached before each map view is destroyed. Any exception is
                // swallowed so the remaining map views are still released.
                if (mapView != null) {
                    mapView.setOnClickListener(null);
                    mapView.setOnTouchListener(null);
                    try {
                        mapView.onDestroy();
                    } catch (Exception e) {
                    }
                }
            }
            mMapViews.clear();
            // From here on, getMapViews returns null.
            mMapViews = null;
        }

        if (safetyMarkers != null) {
            safetyMarkers.clear();
            safetyMarkers = null;
        }

        if (polyLine != null) {
            polyLine.clear();
            polyLine = null;
        }

        // After this, map taps are ignored because the click lambda checks for null.
        outSideCommunicator = null;

        if (geoCodingManager != null) {
            // This pairs with the start call in the constructor.
            geoCodingManager.stop();
            geoCodingManager = null;
        }
    }

    /**
     * Must be set before the report or speed-correction links are tapped, since those click
     * handlers call it without a null check.
     */
    public void setOutSideCommunicator(OutSideCommunicator outSideCommunicator) {
        this.outSideCommunicator = outSideCommunicator;
    }


    /**
     * Implemented by the host, which performs the actual screen transitions: the event details
     * map, the contact form, and the speed correction form.
     */
    public interface OutSideCommunicator {
        void onEventClicked(Screen<?> screen);
        void onContactUsScreenRequested(ContactUsArgumentsBundle lv1);
        void onSpeedCorrectionRequested(SpeedCorrectionArgumentsBundle lv1);
    }
}
