/*
 * Wraps a map fragment found in its inflated layout and gives screens one surface for drawing and
 * camera control: vehicle annotations, polylines, landmark shapes, hot spots, info windows and a
 * driving-mode follow camera. The map arrives asynchronously. Most public calls therefore check
 * isMapReady, and while the map is null they park their work as FutureInstructions that
 * doOnMapReady replays through handleFutureInstructions. Vehicle annotations go first into
 * mMarkers by id and reach the screen only when addItemsToClusterManager hands them to the
 * ClusterManager. The ClusterManager's click callbacks zoom into clusters or open tooltip windows.
 * In driving mode each finished camera animation pulls the next location and starts the next
 * animation.
 */
package com.elrelia.mobile.asimov.fe.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ch.hsr.geohash.GeoHash;

import com.obsavo.interactiveinfowindow.InfoWindow;
import com.obsavo.interactiveinfowindow.InfoWindowManager;
import com.obsavo.interactiveinfowindow.fragment.MapInfoWindowFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.SphericalUtil;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.networking.networkResponses.hotSpots.Hotspot;
import com.elrelia.mobile.asimov.networking.networkResponses.hotSpots.HotspotsResponse;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.LiveFleet.InfoWindowClusterFragment;
import com.elrelia.mobile.asimov.OSScreens.LiveFleet.InfoWindowClusterItemFragment;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.be.dejavu.DejavuEvent;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.database.CommonDB;
import com.elrelia.mobile.asimov.database.GRUserProperties;
import com.elrelia.mobile.asimov.enums.FutureInstructions;
import com.elrelia.mobile.asimov.enums.LandmarkType;
import com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.FleetClusterSingleItem;
import com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.MyIconGenerator;
import com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib.Cluster;
import com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib.ClusterManager;
import com.elrelia.mobile.asimov.interfaces.DrivingLocationInterface;
import com.elrelia.mobile.asimov.interfaces.MapComponentListener;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;
import com.elrelia.mobile.asimov.utilities.GRCollections;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.mobile.asimov.views.main.DrivingView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

public class GoogleMapComponent extends LinearLayout implements IMap, GoogleMap.OnMapLoadedCallback {
	/**
	 * Fixed radius of every circle drawn by hotSpotsListener, whatever the zoom.
	 */
	private static final double HOT_SPOT_RADIUS_METERS = 150;

	/**
	 * Zoom at or above which a cluster click opens the cluster tooltip instead of fitting the
	 * camera to the cluster's items.
	 */
	public static final int SELECTED_CLUSTER_ZOOM_LEVEL = 17;
	/**
	 * Zoom used by showExistingAnnotation when no resting zoom has been recorded or when
	 * forceOriginalZoomLevel is set.
	 */
	public static final int SELECTED_VEHICLE_ZOOM_LEVEL = 19;

	private static final String TAG = "GoogleMapComponent";
	private Context mContext;
	private View mView;
	/**
	 * Last location requested by showLocation, showLocationWithAnimation or the driving updates;
	 * doOnMapReady re-centres on it when the map arrives late.
	 */
	private LatLng mLocation;
	private MapInfoWindowFragment mapFragment;
	/**
	 * Null until doOnMapReady runs; isMapReady tests only this field, and nothing here sets it
	 * back to null.
	 */
	private GoogleMap mMap;
	private ImageView mapAvatarCar;
	/**
	 * The current route line: drawPolyLine replaces it and addLastPositionOnPolyLine extends it.
	 */
	private Polyline mPolyLine;
	private UserType currentUserType;
	/**
	 * Work deferred until the map is ready. Each FutureInstructions constant carries its own
	 * payload list, and the set holds each constant once, so repeated calls of one kind share a
	 * single entry. On replay the kinds run in the order each was first queued, and within a kind
	 * every queued payload runs in turn.
	 */
	private LinkedHashSet<FutureInstructions> futureInstructions = new LinkedHashSet<>();

	private List<Polygon> polygonLandmark;
	private List<Circle> landmarkCircle;
	/**
	 * Landmarks already drawn by drawPolygon and drawCircle, compared with equals so the same
	 * landmark is not drawn twice; startSuckle replaces it and removePolygonAndCircleLandmarks
	 * empties it.
	 */
	private List<Landmark> slowestLandmarkDrawingForDebug;

	/**
	 * Bounds of the last region passed to showRegion, kept so onMapLoaded, and doOnMapReady when
	 * no location was set, can fit the camera to it again.
	 */
	private LatLngBounds.Builder mBoundsBuilder;
	private MapComponentListener mapComponenetListener;

	private InfoWindow currInfoWindow;

	private boolean isAvatarNeeded = false;

	/**
	 * Length in milliseconds of each driving-mode camera animation; the end of each one triggers
	 * the next location update through cancelCallback.
	 */
	private int animDuration = 1200;
	private DrivingLocationInterface drivingLocationInterface;

	/**
	 * Zoom and polyline style defaults; the constructor sets the colour, which MapSettings
	 * resolves through mContext.
	 */
	private MapSettings mMapSettings = new MapSettings();

	/**
	 * Markers added from queued ADD_ANNOTATIONS_WITH_CALLBACK_AS_MARKERS payloads, each mapped to
	 * its Annotation; onDestroy empties it.
	 */
	private LinkedHashMap<Marker, Annotation> markersToAnnotationLookup = new LinkedHashMap<>();

	// General objects
	private ArrayList<Marker> startEndMarkers = new ArrayList<>();
	/**
	 * Vehicle annotations keyed by the caller's id, so adding an id again replaces the earlier
	 * item. Null until the first addAnnotationWithCallback, and entries are drawn only once they
	 * are handed to clusterManager.
	 */
	private HashMap<Integer, FleetClusterSingleItem> mMarkers;

	// Cluster manager
	private ClusterManager<FleetClusterSingleItem> clusterManager;

	/**
	 * The info-window listener sets and clears these according to which fragment type the shown
	 * window holds; isToolTipOpen reports whether either is set.
	 */
	private boolean isSingleToolTipShown = false;
	private boolean isClusterToolTipShown = false;
	/**
	 * Requested traffic layer state, stored so onMapLoaded can apply it when setTrafficEnabled was
	 * called before the map existed.
	 */
	private boolean isTrafficEnabled = false;

	/**
	 * Zoom captured each time the camera comes to rest, which showExistingAnnotation reuses to
	 * keep the user's zoom; cleared when a new map is bound and on destroy.
	 */
	private Float lastZoomFactorAfterCameraIdle;


	public GoogleMapComponent(Context context) {
		this(context, null);
	}

	public GoogleMapComponent(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GoogleMapComponent(Context context, AttributeSet attrs, int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}

	/**
	 * All shorter constructors lead here. mContext must be set before inflation and before
	 * setPolylineColor, which resolves the colour resource through it. init runs last because it
	 * looks up the map fragment by id after the layout is inflated.
	 */
	public GoogleMapComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		mContext = context;

		mView = onCreateView();

		mMapSettings.setPolylineColor(R.color.c1);

		init();
	}

	private void init() {
		// Without Google Play services the method stops here: no map is requested, mMap and
		// currentUserType stay null, and every deferred instruction stays queued.
		if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext) != ConnectionResult.SUCCESS) {
			return;
		}

		// Skipped in the layout editor. Otherwise the context must be a FragmentActivity for the
		// cast to hold.
		if (!isInEditMode()) {
			mapFragment = (MapInfoWindowFragment) ((FragmentActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.google_map);

			if (mapFragment != null) {
				// doOnMapReady receives the map later; until then isMapReady is false.
				mapFragment.getMapAsync(this::doOnMapReady);
			} else {
				Logger.log(TAG, "Init mapFragment is NULL", Logger.ERROR);
			}
		}

        // Cached for the info-window fragments built by toggleAnnotationInfoWindow and
        // toggleClusterInfoWindow.
        UserType driverStatus = Dal.getInstance(). getDriverInfo().getUserType();
		currentUserType = driverStatus;
	}

	/**
	 * addInstructionPayLoad has already appended the payload to the constant, so adding a constant
	 * that is already queued only lengthens its list.
	 */
	private void addFutureInstructionToMapObject(FutureInstructions futureInstruction) {
		futureInstructions.add(futureInstruction);
	}

	@SuppressLint("MissingPermission")
	private void centerOnMyLocation() {
		FusedLocationProviderClient fusedLocationClient =
				LocationServices.getFusedLocationProviderClient(getContext());
		fusedLocationClient.getLastLocation()
				.addOnSuccessListener(location -> {
					if (location != null) {
						// Uses the last known location at a fixed zoom of 12; a null location
						// leaves the camera where it is.
						mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
								new LatLng(location.getLatitude(), location.getLongitude()), 12f));
					}
				});
	}


	/**
	 * Called on every camera-move start and by showLocationWhileDriving: it shows the avatar image
	 * when driving mode wants it and hides it otherwise.
	 */
	private void checkAvatarNeeded() {
		if (isAvatarNeeded) {
			if (!mapAvatarCar.isShown()) {
				mapAvatarCar.setVisibility(VISIBLE);
			}
		} else {
			mapAvatarCar.setVisibility(GONE);
		}
	}


	/**
	 * Circle centred on the landmark's centre with its radius in metres; the created Circle is
	 * kept so removeCircleLandmarkDrawing can take it off the map.
	 */
	private void doDrawCircle(Landmark landmark, int strokeColor, int fillColor) {
		CircleOptions circleOptions = new CircleOptions().
				center(new LatLng(landmark.getCenter().getLat(),
						landmark.getCenter().getLng()))
				.radius(landmark.getRadiusInMeter())
				.strokeColor(strokeColor).fillColor(fillColor);

		if (landmarkCircle == null) {
			landmarkCircle = new ArrayList<>();
		}

		landmarkCircle.add(mMap.addCircle(circleOptions));

	}


	private void forceDestroyMapInfoWindowFragmentFromActiveList(MainActivity activity) {
		if (activity != null) {
			FragmentManager supportFragmentManager = activity.getSupportFragmentManager();

			try {
				Field mActive = supportFragmentManager.getClass().getDeclaredField("mActive");
				mActive.setAccessible(true);
				Object o = mActive.get(supportFragmentManager);
				HashMap hashMap = (HashMap) o;

				if (hashMap != null && hashMap.size() > 0) {
					hashMap.clear();
				}
			} catch (Exception e) {
				Logger.log(TAG, "While attempting to clear mActive list in supportFragmentManager while leaving screen with google map, an exception occurred: " + e.getMessage(), Logger.ERROR);
			}
		}
	}

	/**
	 * Requires a MainActivity context. Only the first MapInfoWindowFragment found is removed, and
	 * commitNowAllowingStateLoss applies the removal synchronously, even after state has been
	 * saved, so it is gone before onCreateView inflates.
	 */
	private void forceDestroyMapInfoWindowFragmentFromAddedList() {
		MainActivity activity = (MainActivity) getContext();
		if (activity != null) {
			FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
			for (Fragment fragment : supportFragmentManager.getFragments()) {
				if (fragment instanceof MapInfoWindowFragment) {
					// remove the first map info window fragment that is still added
					supportFragmentManager.beginTransaction()
							.remove(fragment).commitNowAllowingStateLoss();
					break;
				}
			}
		}
	}

	/**
	 * Requires setDrivingListener to have been called; a null result ends the driving follow loop.
	 */
	private DrivingView.MapLocation getLocationUpdate() {
		return drivingLocationInterface.suckleLocation();
	}


	@SuppressLint("MissingPermission")
	private void handleFutureInstructions() {
		// Replays each deferred kind once per payload in its list, then empties that list so the
		// constant carries no old payloads into a later queue; the whole set is cleared at the
		// end.
		for (FutureInstructions instruction : futureInstructions) {
			for (Object instructionPayLoad : instruction.getInstructionPayLoad()) {
				switch (instruction) {
					// The payload value is not read; each queued call adds one entry, so the items
					// are handed over once per call.
					case ADD_ITEMS_TO_CLUSTER_MANAGER:
						if (clusterManager == null) {
							initClusterManager();
						}
						if (mMarkers != null && !mMarkers.isEmpty()) {
							ArrayList<FleetClusterSingleItem> fleetClusterSingleItems = new ArrayList<>(mMarkers.values());
							clusterManager.setItems(fleetClusterSingleItems);
						} else {
							if (mMarkers != null) {
								mMarkers.clear();
							}
							clusterManager.setItems(new ArrayList());
						}
						break;
					case DISPLAY_FLEET_HOT_SPOTS:
						// try-with-resources closes the Realm instance. Each stored event's
						// geohash is decoded to its originating point and added as a plain marker;
						// any failure stops this payload's loop and prints a stack trace.
						try (Realm realm = CommonDB.getRealm()) {
							RealmResults<DejavuEvent> realmDejavuEvents = realm.where(DejavuEvent.class).findAll();
							for (DejavuEvent realmDejavuEvent : realmDejavuEvents) {
								GeoHash gh = GeoHash.fromGeohashString(realmDejavuEvent.getGeoHashWithoutHeading());
								MarkerOptions tMarker = new MarkerOptions().position(new LatLng(gh.getOriginatingPoint().getLatitude(),
										gh.getOriginatingPoint().getLongitude()));
								mMap.addMarker(tMarker);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					case DRAW_POLY_LINE:
						mPolyLine = mMap.addPolyline((PolylineOptions) instructionPayLoad);
						break;
					case ADD_ANNOTATIONS_WITH_CALLBACK_AS_MARKERS:
						// Each marker's tag holds the annotation's callback, and the lookup map
						// keeps the link from marker to annotation.
						for (Object annotation : (List) instructionPayLoad) {
							Annotation curr = (Annotation) annotation;
							Marker marker = mMap.addMarker(curr.getMarkerOptions());
							marker.setTag(curr.getCallback());
							markersToAnnotationLookup.put(marker, curr);
						}
						break;
					case ADD_MARKER:
						mMap.addMarker((MarkerOptions) instructionPayLoad);
						break;
					case ADD_START_END_MARKER:
						Marker mark = mMap.addMarker((MarkerOptions) instructionPayLoad);
						startEndMarkers.add(mark);
						break;
					case SHOW_ANNOTATION_INFO_WINDOW:
						mapFragment.infoWindowManager().toggle((InfoWindow) instruction.getInstructionPayLoad(), true);
						break;
					case MOVE_CAMERA:
						// The payload is {LatLng, Float}; a null zoom moves only the target and
						// keeps the current zoom.
						Object[] payload = (Object[]) instructionPayLoad;
						if (payload[1] != null) {
							mMap.moveCamera(CameraUpdateFactory.newLatLngZoom((LatLng) payload[0], (Float) payload[1]));
						} else {
							mMap.moveCamera(CameraUpdateFactory.newLatLng((LatLng) payload[0]));
						}
						break;
					case ANIMATE_CAMERA:
						Object[] pl = (Object[]) instructionPayLoad;
						mMap.animateCamera(CameraUpdateFactory.newLatLngZoom((LatLng) pl[0], (Float) pl[1]));
						// Matches showLocationWithAnimation's ready path, which also pushes the
						// cluster items after starting the animation.
						addItemsToClusterManager();
						break;
					case MOVE_CAMERA_WHILE_DRIVING:
						// The payload list is {CameraPosition, Integer duration,
						// CancelableCallback}, as built by showLocationWhileDriving, so the
						// driving loop resumes when this animation finishes.
						ArrayList<Object> arrayList = (ArrayList<Object>) instructionPayLoad;
						mMap.animateCamera(CameraUpdateFactory.newCameraPosition((CameraPosition) arrayList.get(0)),
								(Integer) arrayList.get(1),
								(GoogleMap.CancelableCallback) arrayList.get(2));
						break;
					case ADD_CLICK_LISTENER:
						mMap.setOnMapClickListener((GoogleMap.OnMapClickListener) instruction.getInstructionPayLoad());
						break;
					case REMOVE_UI_COMPASS:
						mMap.getUiSettings().setCompassEnabled(false);
						break;
					case SET_GESTURES_ENABLED:
						boolean enabled = (boolean) instructionPayLoad;
						mMap.getUiSettings().setAllGesturesEnabled(enabled);
						break;
					case SET_MY_LOCATION_ICON:
						// Turning on the my-location layer needs runtime permission; without it
						// the request is dropped.
						if (isLocationPermissionGranted()) {
							mMap.setMyLocationEnabled((Boolean) instructionPayLoad);
						}
						break;
					case SET_MAP_BOUNDS:
						// Fits the bounds with 30 dp of padding converted to pixels, the same
						// padding as showRegion.
						mMap.moveCamera(CameraUpdateFactory.newLatLngBounds((LatLngBounds) instructionPayLoad,
								UiUtils.get().convertDpToPx(getContext(), 30)));

				}
			}
			instruction.getInstructionPayLoad().clear();
		}

		futureInstructions.clear();
	}


	private boolean isLocationPermissionGranted() {
		return PermissionsManager.INSTANCE.isLocationPermissionGranted();
	}


	private boolean isMapReady() {
		return mMap != null;
	}


	/**
	 * Takes each circle off the map and empties the list; the list object is kept for later draws.
	 */
	private void removeCircleLandmarkDrawing() {
		if (landmarkCircle != null) {
			for (Circle circle : landmarkCircle) {
				circle.remove();
			}

			landmarkCircle.clear();
		}
	}


	private void removePolygonLandmarkDrawing() {
		if (polygonLandmark != null) {
			for (Polygon poly : polygonLandmark) {
				poly.remove();
			}

			polygonLandmark.clear();
		}
	}


	/**
	 * Does nothing if the fragment or its window manager is missing, and the tooltip flags then
	 * never change.
	 */
	private void setToolTipWindowListener() {
		if (mapFragment != null && mapFragment.infoWindowManager() != null) {
			mapFragment.infoWindowManager().setWindowShowListener(new InfoWindowManager.WindowShowListener() {
				@Override
				public void onWindowHidden(InfoWindow infoWindow) {
					if (infoWindow.getWindowFragment() instanceof InfoWindowClusterItemFragment) {
						isSingleToolTipShown = false;
					} else if (infoWindow.getWindowFragment() instanceof InfoWindowClusterFragment) {
						isClusterToolTipShown = false;
					}
					// Notifies the listener for every hidden window, whatever its fragment type.
					mapComponenetListener.onInfoWindowClosed();
				}


				@Override
				public void onWindowHideStarted(InfoWindow infoWindow) {
				}


				@Override
				public void onWindowShowStarted(InfoWindow infoWindow) {
				}


				@Override
				public void onWindowShown(InfoWindow infoWindow) {
					if (infoWindow.getWindowFragment() instanceof InfoWindowClusterItemFragment) {
						isSingleToolTipShown = true;
					} else if (infoWindow.getWindowFragment() instanceof InfoWindowClusterFragment) {
						isClusterToolTipShown = true;
					}
				}
			});
		}
	}


	/**
	 * Shorthand that moves the camera to the configured zoom.
	 */
	public void showLocation(LatLng location) {
		showLocation(location, true);
	}

	/**
	 * Core location display method
	 *
	 * @param location
	 * @param shouldFocusMap
	 */
	@Override
	public void showLocation(LatLng location, boolean shouldFocusMap) {
		// Stored before the ready check so doOnMapReady can re-centre on it. When the map is
		// ready, shouldFocusMap chooses between the configured zoom (17 unless changed) and the
		// current zoom. Otherwise a MOVE_CAMERA is queued that carries the configured zoom.
		mLocation = location;
		if (isMapReady()) {
			if (shouldFocusMap) {
				mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, mMapSettings.mZoom));
			} else {
				mMap.moveCamera(CameraUpdateFactory.newLatLng(location));
			}

			// Each camera move made through this method also pushes the current mMarkers to the
			// cluster manager.
			addItemsToClusterManager();
		} else {
			addFutureInstructionToMapObject(FutureInstructions.MOVE_CAMERA.addInstructionPayLoad(new Object[]{location, mMapSettings.getZoom()}));
		}
	}


	private void toggleAnnotationInfoWindow(FleetClusterSingleItem clusterItem) {
		try {
			// The window is anchored at the item's position with a 25 dp offset and kept in
			// currInfoWindow so hideCurrInfoWindow can close it.
			currInfoWindow = new InfoWindow(clusterItem.getPosition(),
					new InfoWindow.MarkerSpecification(0, getResources().getDimensionPixelOffset(R.dimen.dp_25)),
					InfoWindowClusterItemFragment.getInstance(clusterItem, currentUserType).setMapComponenetListener(mapComponenetListener));
			if (isMapReady()) {
				mapFragment.infoWindowManager().toggle(currInfoWindow, true);
			} else {
				// Before the map exists the built window is queued for replay.
				addFutureInstructionToMapObject(FutureInstructions.SHOW_ANNOTATION_INFO_WINDOW.addInstructionPayLoad(currInfoWindow));
			}
		} catch (Exception e) {
			// Some sort of crash. Report it and skip the info window.
			CrashReporter.reportCrash(e);
			CrashReporter.enhanceCrashWithLog("Attempted to toggle InfoWindow but experienced a crash. In this case we do nothing. Map InfoWindow will just not display");
			Logger.log(TAG, "Attempted to toggle InfoWindow but experienced a crash. In this case we do nothing. Map InfoWindow will just not display with exception: " + e.getMessage(), Logger.ERROR);
		}

	}


	private void toggleClusterInfoWindow(Cluster<FleetClusterSingleItem> markerWrappers) {
		// Marks the cluster tooltip open at once instead of waiting for the show listener; uses
		// mapFragment without a null check.
		isClusterToolTipShown = true;
		currInfoWindow = new InfoWindow(new LatLng(markerWrappers.getLatitude(), markerWrappers.getLongitude()),
				new InfoWindow.MarkerSpecification(0, getResources().getDimensionPixelOffset(R.dimen.dp_45)),
				new InfoWindowClusterFragment(markerWrappers, currentUserType, mapComponenetListener));
		mapFragment.infoWindowManager().toggle(currInfoWindow, true);
	}


	@Override
	public void addAnnotationWithCallback(int id, Object customObject, LatLng pos, String iconName, int color, float size, String title, String subTitle, ITapCallback callback) {
		if (mMarkers == null) {
			mMarkers = new HashMap<>();
		}
		FleetClusterSingleItem fleetClusterSingleItem = new FleetClusterSingleItem(id, callback, customObject, pos, iconName, color, size, title, "", subTitle);
		fleetClusterSingleItem.setTag(customObject);
		mMarkers.put(id, fleetClusterSingleItem);
	}

	/**
	 * Hands the stored annotations to the cluster manager
	 */
	public void addItemsToClusterManager() {


		// Items are copied out in HashMap iteration order, not insertion order. An empty or absent
		// map sends an empty list, leaving the cluster manager with no items.
		if (isMapReady()) {
			if (clusterManager == null) {
				initClusterManager();
			}

			if (mMarkers != null && !mMarkers.isEmpty()) {
				ArrayList<FleetClusterSingleItem> fleetClusterSingleItems = new ArrayList<>(mMarkers.values());
				clusterManager.setItems(fleetClusterSingleItems);
			} else {
				if (mMarkers != null) {
					mMarkers.clear();
				}
				clusterManager.setItems(new ArrayList());
			}
		} else {
			// The payload value 1 is never read; it only gives the replay loop one entry to run.
			addFutureInstructionToMapObject(FutureInstructions.ADD_ITEMS_TO_CLUSTER_MANAGER.addInstructionPayLoad(1));
		}
	}

	/**
	 * Append a position to the polyLine, creating it if needed
	 * @param position
	 */
	@Override
	public void addLastPositionOnPolyLine(LatLng position) {
		if (mPolyLine != null) {
			// Builds a new list of the existing points plus the new one and sets it back on the
			// line.
			List<LatLng> currPoints = mPolyLine.getPoints();

			List<LatLng> newPoints = new LinkedList<>();
			newPoints.addAll(currPoints);
			newPoints.add(position);
			mPolyLine.setPoints(newPoints);
		} else {
			// With no line yet, a one-point line is started with the configured width and colour;
			// if the map is not ready the point is not kept and nothing is queued.
			PolylineOptions polyLineOptions = new PolylineOptions()
					.width(mMapSettings.getPolylineWidth())
					.color(mMapSettings.getPolylineColor()).geodesic(true);

			polyLineOptions.add(position);

			if (mMap != null) {
				mPolyLine = mMap.addPolyline(polyLineOptions);
			}
		}
	}


	/**
	 * Current map type from google objects
	 */
	public int getCurrentMapType() {
		int currentType = GoogleMap.MAP_TYPE_NORMAL; // safe option if we haven't initialized yet.
		if (isMapReady()) {
			currentType = mMap.getMapType();
		}
		return currentType;
	}

	/**
	 * @return The field of view of the map
	 */
	public VisibleRegion getMapVisibleRegion() {
		// Null until the map exists.
		if (isMapReady()) {
			return mMap.getProjection().getVisibleRegion();
		}
		return null;
	}


	public void hideCurrInfoWindow() {
		// Hides only when a window was built, the view is attached and a tooltip flag says one is
		// open; errors from the window manager are logged and otherwise ignored.
		if (currInfoWindow != null && isAttachedToWindow() && isToolTipOpen()) {
			if (mapFragment != null && mapFragment.infoWindowManager() != null) {
				try {
					mapFragment.infoWindowManager().hide(currInfoWindow, true);
				} catch (Exception e) {
					Logger.log(TAG, "Failed to hide Info window with exception: " + e.getMessage(), Logger.ERROR);
				}
			}
		}
	}

	/**
	 * Is a tool tip currently up
	 *
	 * @return
	 */
	public boolean isToolTipOpen() {
		return isSingleToolTipShown || isClusterToolTipShown;
	}

	/**
	 * Inflates the layout that holds the google maps fragment
	 *
	 * @return the inflated view
	 */
	protected View onCreateView() {
		// Removes any MapInfoWindowFragment left over from an earlier instance before inflating;
		// inflation attaches the layout to this view.
		forceDestroyMapInfoWindowFragmentFromAddedList();

		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mapView = inflater.inflate(R.layout.map_component, this, true);
		mapAvatarCar = (ImageView) mapView.findViewById(R.id.mapAvatar);

		return mapView;
	}


	/**
	 * Removes every vehicle marker from the map; the cluster manager is left with no items.
	 */
	public void clearMarkers() {
		// Before the cluster manager exists, only the stored items are dropped.
		if (mMarkers != null) {
			mMarkers.clear();
		}
		if (clusterManager != null) {
			clusterManager.setItems(new ArrayList());
		}
	}

	/**
	 * Asks the Dal for the fleet's hot spots and draws a circle on the map at each one when they
	 * arrive. A failed request draws nothing.
	 */
	public void displayFleetHotSpots() {
		// Registering before requesting means an update delivered during getOUHotSpots still
		// reaches the listener. The listener unregisters itself on its first update, so each call
		// draws one batch.
		Dal.getInstance().registerForUpdates(DalDataTypeEnum.OuHotSpots, hotSpotsListener);
		Dal.getInstance().getOUHotSpots();
	}

	private final DalUpdatableInterface hotSpotsListener = new DalUpdatableInterface() {
		@Override
		public void update(DalDataTypeEnum dataTypeEnum, Object pojo) {
			// Unregisters on any update, even one that carries no usable data.
			Dal.getInstance().unregister(DalDataTypeEnum.OuHotSpots, this);
			// A non-response payload, a missing hotspot list or a map that is not ready draws
			// nothing. The circles are not stored, so removePolygonAndCircleLandmarks does not
			// remove them.
			if (!(pojo instanceof HotspotsResponse) || !isMapReady() || ((HotspotsResponse) pojo).getHotspots() == null) {
				return;
			}
			for (Hotspot hotspot : ((HotspotsResponse) pojo).getHotspots()) {
				Position position = hotspot.getHotSpotPosition();
				// Each hotspot gets a red outline and a red fill with alpha 80 of 255.
				mMap.addCircle(new CircleOptions()
						.center(new LatLng(position.getLatitude(), position.getLongitude()))
						.radius(HOT_SPOT_RADIUS_METERS)
						.strokeColor(Color.RED)
						.fillColor(Color.argb(80, 255, 0, 0)));
			}
		}

		@Override
		public DalCallbackReturnMethod returnCallbackMethod() {
			// Asks the Dal to deliver on the UI thread, where map objects are drawn.
			return DalCallbackReturnMethod.UiThread;
		}
	};

	/**
	 * Removes the leftover map fragment and drops references to the context, view, fragment and
	 * stored markers; mMap, clusterManager and mMarkers are left as they are.
	 */
	public void onDestroy() {
		forceDestroyMapInfoWindowFragmentFromAddedList();
		mContext = null;
		mView = null;
		startEndMarkers.clear();
		markersToAnnotationLookup.clear();
		mapFragment = null;
		lastZoomFactorAfterCameraIdle = null;
	}


	@SuppressLint("MissingPermission")
	public void doOnMapReady(GoogleMap googleMap) {
		// A new map starts without a remembered resting zoom.
		lastZoomFactorAfterCameraIdle = null;
		mMap = googleMap;

		// onMapLoaded later applies the traffic state and refits the stored region.
		mMap.setOnMapLoadedCallback(this);
		UiSettings uiSettings = mMap.getUiSettings();
		uiSettings.setCompassEnabled(true);
		uiSettings.setMapToolbarEnabled(false);
		uiSettings.setZoomControlsEnabled(false);
		uiSettings.setRotateGesturesEnabled(false);
		uiSettings.setTiltGesturesEnabled(false);
		uiSettings.setCompassEnabled(false);
		uiSettings.setMyLocationButtonEnabled(false);

		// The my-location layer is turned on only with location permission; its built-in button
		// stays hidden.
		if (isLocationPermissionGranted()) {
			mMap.setMyLocationEnabled(true);
		}

		// Re-centres on the last requested location, or else on the centre of the last showRegion
		// bounds; showLocation also pushes the stored annotations to the clusters.
		if (mLocation != null) {
			showLocation(mLocation);
		} else if (mBoundsBuilder != null) {
			showLocation(mBoundsBuilder.build().getCenter());
		}

		// showLocation may already have created the manager through addItemsToClusterManager.
		if (clusterManager == null) {
			initClusterManager();
		}

		// Every camera move, whatever its reason, rechecks the avatar and notifies the listener.
		mMap.setOnCameraMoveStartedListener(reason -> {
			checkAvatarNeeded();
			if (mapComponenetListener != null) {
				mapComponenetListener.onCameraStartedMoving();
			}
		});

		setToolTipWindowListener();
		// Replay runs last, after the listeners and cluster manager are in place, so deferred
		// camera moves override the initial centring above.
		handleFutureInstructions();

	}

	/**
	 * Needs mMap and mapFragment to be set: the manager is built on the map and registered as the
	 * info-window manager's camera-idle listener.
	 */
	private void initClusterManager() {
		MyIconGenerator<FleetClusterSingleItem> itemIconGenerator = new MyIconGenerator<>(getContext());
		clusterManager = new ClusterManager<>(getContext(), mMap);
		clusterManager.setIconGenerator(itemIconGenerator);
		clusterManager.setMinClusterSize(3);
		clusterManager.setCallbacks(new ClusterManager.RendererCallBacks<FleetClusterSingleItem>() {

			@Override
			public boolean onClusterItemClick(FleetClusterSingleItem item) {

				// An item click centres on the item without changing zoom, opens its tooltip and
				// reports the item's tag, which is the custom object given to
				// addAnnotationWithCallback.
				mMap.moveCamera(CameraUpdateFactory.newLatLng(item.getPosition()));
				toggleAnnotationInfoWindow(item);
				if (mapComponenetListener != null){
					mapComponenetListener.onClusterItemClicked(item.getTag());
				}
				return true;
			}


			@Override
			public boolean onClusterClick(Cluster<FleetClusterSingleItem> cluster) {
				// Below zoom 17 the camera is fitted to the cluster's items, and a one-shot
				// rendered listener then waits for a cluster at the same centre. It opens the
				// tooltip only if the camera reached the map's maximum zoom and the cluster still
				// has the same number of items. At 17 or above the tooltip opens at once.
				if (mMap.getCameraPosition().zoom < SELECTED_CLUSTER_ZOOM_LEVEL) {
					LatLng newClusterPosition = new LatLng(cluster.getLatitude(), cluster.getLongitude());
					int mapClusterListSize = cluster.getItems().size();

					expandCluster(GRCollections.transform(cluster.getItems(), item -> item.getPosition()), newClusterPosition);
					clusterManager.setOnClusterRenderedListener((curCluster, marker) -> {
						LatLng curClusterPosition = new LatLng(curCluster.getLatitude(), curCluster.getLongitude());
						if (curClusterPosition.equals(newClusterPosition)) {
							clusterManager.setOnClusterRenderedListener(null);
							if (mMap.getCameraPosition().zoom == mMap.getMaxZoomLevel() && curCluster.getItems().size() == mapClusterListSize) {
								toggleClusterInfoWindow(curCluster);
							}
						}
					});
					return false;
				}
				toggleClusterInfoWindow(cluster);
				return true;
			}

		});
		// Records the resting zoom for showExistingAnnotation before telling the listener the
		// camera is idle.
		clusterManager.setOuterCameraIdleListener(() -> {
			lastZoomFactorAfterCameraIdle = mMap.getCameraPosition().zoom;
			if (mapComponenetListener != null) {
				mapComponenetListener.onCameraIdling();
			}
		});
		mapFragment.infoWindowManager().setOnCameraIdleListener(clusterManager);
	}

	/**
	 * Fits a box that is symmetric about the cluster centre, using for each axis the largest
	 * absolute offset of any item from the centre. Example: centre (10, 20) with items at (10.01,
	 * 20.02) and (9.99, 19.97) gives offsets 0.01 and 0.03, so the box runs from (9.99, 19.97) to
	 * (10.01, 20.03). Padding is 30 dp, and the camera does not move before the map exists.
	 */
	public void expandCluster(List<LatLng> latLngCluster, LatLng position) {
		double longitudeDeltaMax = GRCollections.findMax(latLngCluster, coord -> Math.abs(coord.longitude - position.longitude)).first;
		double latitudeDeltaMax = GRCollections.findMax(latLngCluster, coord -> Math.abs(coord.latitude - position.latitude)).first;
		LatLngBounds bounds = LatLngBounds.builder()
				.include(new LatLng(position.latitude + latitudeDeltaMax, position.longitude + longitudeDeltaMax))
				.include(new LatLng(position.latitude - latitudeDeltaMax, position.longitude - longitudeDeltaMax))
				.build();
		if (mMap != null) {
			mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, getResources().getDimensionPixelSize(R.dimen.dp_30)));
		}
	}


	@Override
	public void onMapLoaded() {
		// Applies traffic that was requested before the map existed; the comparison avoids setting
		// a state that has not changed.
		if (mMap.isTrafficEnabled() != isTrafficEnabled)
			mMap.setTrafficEnabled(isTrafficEnabled);
		// Refits the last showRegion bounds once the map has loaded, with 30 dp of padding.
		if (mBoundsBuilder != null) {
			mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mBoundsBuilder.build(), UiUtils.get().convertDpToPx(getContext(), 30)));
		}
	}

	@SuppressLint("MissingPermission")
	public void preformSetMyLocationEnabled(boolean bool) {
		mMap.setMyLocationEnabled(bool);
	}


	/**
	 * Moves the camera to a location with animation
	 *
	 * @param coordinates - The location to go and display
	 * @param zoom - The zoom level to animate to
	 */
	public void showLocationWithAnimation(LatLng coordinates, float zoom) {
		// Stored even when deferred, so doOnMapReady re-centres there before the queued animation
		// replays.
		mLocation = coordinates;

		if (isMapReady()) {
			mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(coordinates, zoom));
			addItemsToClusterManager();
		} else {
			addFutureInstructionToMapObject(FutureInstructions.ANIMATE_CAMERA.addInstructionPayLoad(new Object[]{coordinates, zoom}));
		}
	}

	/**
	 * Takes off the stored shapes and empties the drawn-landmark list, so drawPolygon and
	 * drawCircle will draw any landmark again.
	 */
	public void removePolygonAndCircleLandmarks() {
		removePolygonLandmarkDrawing();
		removeCircleLandmarkDrawing();

		if (slowestLandmarkDrawingForDebug != null) {
			slowestLandmarkDrawingForDebug.clear();
		}

	}


	/**
	 * Show the given area (by coordinates) such that entire
	 * area is always visible. This method will automatically
	 * adjust the map zoom as needed.
	 *
	 * @param coordinates -
	 */
	@Override
	public void showRegion(List<LatLng> coordinates) {
		if (coordinates == null || coordinates.size() == 0) {
			return; // Nothing to do here
		}

		// The builder is kept for later refits; when the map is missing, only the bounds are
		// stored and applied once the map exists.
		mBoundsBuilder = LatLngBounds.builder();

		for (LatLng currCoordinate : coordinates) {
			mBoundsBuilder.include(currCoordinate);
		}

		if (mMap != null) {
			mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mBoundsBuilder.build(), UiUtils.get().convertDpToPx(getContext(), 30)));
		}
	}


	/**
	 * An unknown id falls back to the car image.
	 */
	public void setAvatarById(int avatarId) {
		mapAvatarCar.setBackgroundResource(AvatarEnum.getDrawableById(avatarId));
	}


	/**
	 * Must be set before startSuckle or the driving callback, which read it through
	 * getLocationUpdate.
	 */
	public void setDrivingListener(DrivingLocationInterface drivingLocationInterface) {
		this.drivingLocationInterface = drivingLocationInterface;
	}


	public void setIsAvatarNeeded(boolean needed) {
		// Takes effect at the next camera-move start or checkAvatarNeeded call.
		isAvatarNeeded = needed;
	}


	@SuppressLint("MissingPermission")
	public void setIsMyLocationEnabled(boolean bool) {
		// Ignored before the map exists or without location permission; nothing is queued.
		if (mMap != null && isLocationPermissionGranted()) {
			preformSetMyLocationEnabled(bool);
		}
	}


	public void setMapComponentListener(MapComponentListener mapComponenetListener) {
		this.mapComponenetListener = mapComponenetListener;
	}


	@Override
	public void setMapInteractive(boolean isInteractive) {
		// When the map is ready each gesture family is set explicitly; otherwise the call is
		// queued, and replay sets all gestures together.
		if (isMapReady()) {
			mMap.getUiSettings().setAllGesturesEnabled(isInteractive);
			mMap.getUiSettings().setScrollGesturesEnabled(isInteractive);
			mMap.getUiSettings().setZoomGesturesEnabled(isInteractive);
			mMap.getUiSettings().setTiltGesturesEnabled(isInteractive);
			mMap.getUiSettings().setRotateGesturesEnabled(isInteractive);
		} else {
			addFutureInstructionToMapObject(FutureInstructions.SET_GESTURES_ENABLED.addInstructionPayLoad(isInteractive));
		}
	}

    /**
     * Change how the map displays itself on the screen
     *
     * @param mapType - The type of map to display
     *                Possible values:
     *                GoogleMap.MAP_TYPE_SATELLITE - 2
     *                GoogleMap.MAP_TYPE_NORMAL - 1
     */
	public void setMapType(int mapType) {
		// Not queued: a request before the map is ready is dropped, and a type that is already set
		// is not applied again.
		if (isMapReady() && mMap.getMapType() != mapType) {
			mMap.setMapType(mapType);
		}
	}


	public void setTrafficEnabled(boolean isTrafficEnabled) {
		this.isTrafficEnabled = isTrafficEnabled;
		if (mMap != null)
			mMap.setTrafficEnabled(isTrafficEnabled);
	}

	public void showExistingAnnotation(int annotationId, boolean toCenterMap, boolean toShowToolTip, boolean forceOriginalZoomLevel, boolean animateMapTransition, int delayToShowToolTip) {
		// Needs mMarkers created by an earlier addAnnotationWithCallback; an unknown id does
		// nothing.
		if (mMarkers.containsKey(annotationId)) {
			FleetClusterSingleItem item = mMarkers.get(annotationId);
			if (mMap != null) {
				if (toCenterMap ) {
					// Uses the last resting zoom unless forceOriginalZoomLevel is set or no zoom
					// is recorded; in those cases it uses 19. Example: after the user rested at
					// 14, centring uses 14, and with force set it uses 19.
					float zoom = SELECTED_VEHICLE_ZOOM_LEVEL;

					if (animateMapTransition) {
						mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(item.getPosition(),
								lastZoomFactorAfterCameraIdle != null && !forceOriginalZoomLevel ? lastZoomFactorAfterCameraIdle : zoom));
					} else {
						mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(item.getPosition(),
								lastZoomFactorAfterCameraIdle != null && !forceOriginalZoomLevel ? lastZoomFactorAfterCameraIdle : zoom));
					}
				}

				if (toShowToolTip) {
					// The tooltip is posted to the main thread after delayToShowToolTip
					// milliseconds, after the camera call above has been issued.
					new Handler(Looper.getMainLooper()).postDelayed(() -> {
						toggleAnnotationInfoWindow(item);
					}, delayToShowToolTip);
				}
			}

		}
	}

	public void showLiveMapLandmark(Landmark landmark) {
		String strokecolor = landmark.getColor();
		// Expects the landmark colour as #RRGGBB. Dropping its # and prefixing #50 gives an
		// #AARRGGBB fill with alpha 0x50, so #FF0000 becomes #50FF0000, while the stroke keeps the
		// original colour.
		String fillcolor = "#50" + landmark.getColor().substring(1);
		List<LatLng> listAddressLatLng = new ArrayList<>();
		// Any landmark shown earlier is removed first, so this method shows one landmark at a
		// time.
		removePolygonAndCircleLandmarks();

		if (LandmarkType.isTypeCircle(landmark.getType())) {
			// Offsets of radius times √2 at bearings 45 and 225 degrees reach the north-east and
			// south-west corners of the square around the circle, so showRegion fits the whole
			// circle. Example: a radius of 100 m gives points about 141.4 m from the centre.
			LatLng latLng1 = SphericalUtil.computeOffset(new LatLng(landmark.getCenter().getLat(), landmark.getCenter().getLng()), landmark.getRadiusInMeter() * Math.sqrt(2.0), 45.0);
			LatLng latLng2 = SphericalUtil.computeOffset(new LatLng(landmark.getCenter().getLat(), landmark.getCenter().getLng()), landmark.getRadiusInMeter() * Math.sqrt(2.0), 225.0);
			listAddressLatLng.add(latLng1);
			listAddressLatLng.add(latLng2);
			doDrawCircle(landmark, Color.parseColor(strokecolor), Color.parseColor(fillcolor));

		} else if (LandmarkType.isTypePolygon(landmark.getType())) {
			for (com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Polygon polygon : landmark.getPolygon()) {
				listAddressLatLng.add(com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Polygon.convertToLatLng(polygon));
			}

			doDrawPolygon(landmark, Color.parseColor(strokecolor), Color.parseColor(fillcolor));
		}
		// The camera then fits the collected points; a landmark that is neither circle nor polygon
		// leaves the list empty and the camera unmoved.
		showRegion(listAddressLatLng);
	}

	/**
	 * Used for updating the location of the avatar while driving
	 *
	 * @param latLng  The location to move to
	 * @param bearing The angle of the car compared to North
	 */
	public void showLocationWhileDriving(LatLng latLng, float bearing) {
		// Forces the avatar visible, then animates to the target with the driving bearing and the
		// configured zoom.
		isAvatarNeeded = true;
		checkAvatarNeeded();
		mLocation = latLng;

		CameraPosition.Builder positionBuilder = new CameraPosition.Builder().target(new LatLng(latLng.latitude, latLng.longitude)).bearing(bearing);
		positionBuilder.zoom(mMapSettings.getZoom());
		CameraPosition position = positionBuilder.build();
		try {
			// When the map is ready, the camera animates for animDuration ms and cancelCallback's
			// onFinish fetches the next location, which keeps the loop going. Otherwise the same
			// position, duration and callback are queued for replay.
			if (isMapReady()) {
				mMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), animDuration, cancelCallback);
			} else {
				Logger.log(TAG, "Map is not ready, not updating location while driving until it is ready...", Logger.DEBUG);
				ArrayList<Object> payload = new ArrayList<>();
				payload.add(position);
				payload.add(animDuration);
				payload.add(cancelCallback);

				addFutureInstructionToMapObject(FutureInstructions.MOVE_CAMERA_WHILE_DRIVING.addInstructionPayLoad(payload));
			}
		} catch (Exception e) {
			// On a failure the update is dropped and the maps library is initialised for this
			// context.
			Logger.log(TAG, "Failed to execute animateCamera() method with exception: " + e.getLocalizedMessage(), Logger.DEBUG);
			MapsInitializer.initialize(getContext());
		}

	}


	/**
	 * Starts driving mode: it replaces the drawn-landmark list and, if a location is available,
	 * issues the first driving update; later updates come from cancelCallback.
	 */
	public void startSuckle() {
		slowestLandmarkDrawingForDebug = new ArrayList<>();
		DrivingView.MapLocation currLocationObject = getLocationUpdate();
		if (currLocationObject != null) {
			showLocationWhileDriving(currLocationObject.getLatLng(), currLocationObject.getBearing());
		}
	}

	public void updateMapStyle(int styleId) {
		try {
			// A positive id is a raw style resource, and zero or less restores the default style;
			// any exception is ignored.
			if (styleId > 0) {
				mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), styleId));
			} else {
				mMap.setMapStyle(null);
			}
		} catch (Exception e) {
		}
	}


	public void zoomMap(float zoomFactor) {
		// Relative zoom: positive values zoom in by that many levels and negative values zoom out;
		// requires the map.
		mMap.animateCamera(CameraUpdateFactory.zoomBy(zoomFactor));
	}


	public void drawPolygon(Landmark landmark) {
		// Draws a landmark once until the list is reset, and skips null landmarks.
		if (slowestLandmarkDrawingForDebug == null || (!slowestLandmarkDrawingForDebug.contains(landmark))) {
			if (landmark != null) {
				if (slowestLandmarkDrawingForDebug == null) {
					slowestLandmarkDrawingForDebug = new ArrayList<>();
				}

				slowestLandmarkDrawingForDebug.add(landmark);

				doDrawPolygon(landmark, Color.RED, ContextCompat.getColor(getContext(), R.color.blue_with_80_opacity));
			}
		}
	}


	public void drawCircle(Landmark landmark) {
		// Same de-duplication as drawPolygon; both share one list, so a landmark already drawn as
		// a polygon is not drawn again as a circle.
		if (slowestLandmarkDrawingForDebug == null || (!slowestLandmarkDrawingForDebug.contains(landmark))) {
			if (landmark != null) {
				if (slowestLandmarkDrawingForDebug == null) {
					slowestLandmarkDrawingForDebug = new ArrayList<>();
				}

				slowestLandmarkDrawingForDebug.add(landmark);

				doDrawCircle(landmark, Color.RED, ContextCompat.getColor(getContext(), R.color.blue_with_80_opacity));
			}
		}
	}


	public void doDrawPolygon(Landmark landmark, int strokeColor, int fillColor) {
		// Vertices come from the landmark's polygon list in order, and the created Polygon is kept
		// for removePolygonLandmarkDrawing; requires the map to be ready.
		List<LatLng> polygonCoordination = com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Polygon.convertToLatLngList(landmark.getPolygon());

		PolygonOptions polyOptions = new PolygonOptions();

		for (LatLng latLng : polygonCoordination) {
			polyOptions.add(latLng);
		}

		polyOptions.strokeColor(strokeColor).fillColor(fillColor);

		if (polygonLandmark == null) {
			polygonLandmark = new ArrayList<>();
		}

		polygonLandmark.add(mMap.addPolygon(polyOptions));
	}


	@Override
	public void drawPolyLine(List<LatLng> coords, float width, int color) {
		PolylineOptions polyLineOptions = new PolylineOptions().width(width).color(color).geodesic(true);

		// Null coords give an empty line in the given style.
		if (coords != null) {
			polyLineOptions.addAll(coords);
		}

		// Any existing line is removed first, even when the new one is only queued.
		if (mPolyLine != null) {
			mPolyLine.remove();
			mPolyLine = null;
		}

		if (isMapReady()) {
			mPolyLine = mMap.addPolyline(polyLineOptions);
		} else {
			addFutureInstructionToMapObject(FutureInstructions.DRAW_POLY_LINE.addInstructionPayLoad(polyLineOptions));
		}
	}


	/**
	 * Defaults are zoom 17, width 20 and blue. It is an inner class so setPolylineColor can reach
	 * mContext.
	 */
	public class MapSettings {
		private float mZoom = 17;
		private float mPolylineWidth = 20;
		private int mPolylineColor = Color.BLUE;

		public int getPolylineColor() {
			return mPolylineColor;
		}


		public float getPolylineWidth() {
			return mPolylineWidth;
		}


		public float getZoom() {
			return mZoom;
		}


		/**
		 * Takes a colour resource id, not a colour value, and resolves it at once through the
		 * outer context, so it needs mContext to be non-null.
		 */
		public void setPolylineColor(int resId) {
			mPolylineColor = ContextCompat.getColor(mContext, resId);
		}


		public void setPolylineWidth(float width) {
			mPolylineWidth = width;
		}


		public void setZoom(float zoom) {
			mZoom = zoom;
		}
	}


	/**
	 * Enum that holds the drawable IDs for each car, bus, double bus, truck, caravan
	 */
	public enum AvatarEnum {
		Car(1, R.drawable.map_car),
		Bus(2, R.drawable.map_bus),
		/**
		 * Bus and DoubleDeckBus share one drawable.
		 */
		DoubleDeckBus(3, R.drawable.map_bus),
		Truck(4, R.drawable.map_truck),
		Caravan(5, R.drawable.map_van);

		private int id;
		private int drawableResId;

		/**
		 * Linear search over the ids; an id with no match returns the car drawable.
		 */
		public static int getDrawableById(int requestedId) {
			for (AvatarEnum currAvatarEnum : AvatarEnum.values()) {
				if (currAvatarEnum.getId() == requestedId) {
					return currAvatarEnum.getDrawableResId();
				}
			}
			return Car.getDrawableResId();
		}

		AvatarEnum(int id, int drawable) {
			this.id = id;
			this.drawableResId = drawable;
		}

		public int getDrawableResId() {
			return drawableResId;
		}


		public int getId() {
			return id;
		}

	}


	/**
	 * Callback for driving-mode animations; onCancel does nothing, so a cancelled animation ends
	 * the follow loop.
	 */
	private GoogleMap.CancelableCallback cancelCallback = new GoogleMap.CancelableCallback() {

		@Override
		public void onCancel() {

		}


		@Override
		public void onFinish() {
			// Pulls the newest location and starts the next animation, so updates continue at one
			// per finished animation.
			DrivingView.MapLocation updatedMapLocationFinal = getLocationUpdate();
			if (updatedMapLocationFinal != null) {
				showLocationWhileDriving(updatedMapLocationFinal.getLatLng(), updatedMapLocationFinal.getBearing());
			}

			// When the user property allows landmarks on the driving screen, the same location is
			// also passed to the Dal.
			if (GRUserProperties.getInstance().shouldShowLandmarksInDrivingScreen()) {
				Dal.getInstance().onDrivingMapLocationUpdateFromBuffer(updatedMapLocationFinal);
			}

		}
	};

}
