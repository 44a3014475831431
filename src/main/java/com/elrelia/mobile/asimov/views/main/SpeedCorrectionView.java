/*
 * Lays out a speed-correction form beside a mini map, builds a SpeedCorrectionRequestEntity from
 * it and hands that to SpeedCorrectionScreen. The screen drives the view through public methods
 * that show or clear validation errors, draw markers and routes, and move the camera. Map clicks,
 * map readiness and edits to the speed-limit field are reported back to the screen. The host must
 * forward onStart, onResume, onPause, onHide, onDestroy, onLowMemory and onSavedInstance, because
 * each one passes straight to the map component's matching lifecycle call.
 */
package com.elrelia.mobile.asimov.views.main;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.SingleLineTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.LatLngWithEventType;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.requestEntities.speedCorrection.EventPoint;
import com.elrelia.mobile.asimov.core.networking.requestEntities.speedCorrection.SpeedCorrectionRequestEntity;
import com.elrelia.mobile.asimov.fe.listeners.SimpleOnTextWatcher;
import com.elrelia.mobile.asimov.screens.main.SpeedCorrectionScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.mobile.asimov.views.cutomeVIews.ScrollViewEnabledMapView;
import com.elrelia.mobile.asimov.views.cutomeVIews.SpeedCorrectionMapComponent;
import com.elrelia.mobile.asimov.views.cutomeVIews.SwitchMultiButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SpeedCorrectionView extends BaseScreenView<SpeedCorrectionScreen> {
    private final CardView mapHolder;
    private final ScrollView scrollView;
    private final TextView streetName;
    private final TextInputLayout actualSpeedLimitTIL;
    private final TextInputEditText actualSpeedLimit;
    private final EditText comments;
    private final Button sendButton;
    private final SwitchMultiButton measurementTypeSwitch;
    private final MaterialButtonToggleGroup otherRoadSpeedLimitSwitch;

    /**
     * Built at the end of the constructor. Every map-related public method delegates to it, so
     * none of them may run before construction finishes.
     */
    private SpeedCorrectionMapComponent mapComponent;
    private SwitchCompat locationCorrectSwitch;

    public SpeedCorrectionView(@NonNull Context context, @Nullable Insets insets) {
        super(context);
        inflate(R.layout.speed_correction);

        mapHolder = findViewById(R.id.mapHolder);
        scrollView = findViewById(R.id.speedCorrectionScrollView);
        ScrollViewEnabledMapView mapView = findViewById(R.id.speedCorrectionMiniMap);
        streetName = findViewById(R.id.streetName);
        locationCorrectSwitch = findViewById(R.id.locationCorrectSwitch);
        measurementTypeSwitch = findViewById(R.id.measurementTypeSwitch);
        actualSpeedLimit = findViewById(R.id.actualSpeedLimit);
        actualSpeedLimitTIL = findViewById(R.id.actualSpeedLimitTIL);
        otherRoadSpeedLimitSwitch = findViewById(R.id.otherRoadSpeedLimitSwitch);
        comments = findViewById(R.id.comments);

        // on narrow screens (480 or less) the button text is shrunk
        // so that all 3 buttons fit.
        if (UiUtils.get().getScreenWidth(context) <= 480) {
            MaterialButton sameButton = findViewById(R.id.same_button);
            MaterialButton dontKnowButton = findViewById(R.id.dont_know_button);
            MaterialButton oneWayButton = findViewById(R.id.one_way_button);


            sameButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);;
            dontKnowButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            oneWayButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        }

        sendButton = findViewById(R.id.speedCorrectionSendBtn);
        // A SingleTapOnClickListener is used rather than a plain listener. Any exception while
        // collecting the fields, such as a non-numeric speed limit from Integer.parseInt, goes to
        // the catch below, where it is logged and onSendButtonClicked is never called.
        sendButton.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View view) {
                try {
                    String commentsStr = comments.getText().toString().trim();
                    // Trip and event ids come from the nested bundle, while the event time further
                    // down is read from the outer bundle.
                    long tripId = getScreen().getBundle().getBundle().getTripId();
                    long eventId = getScreen().getBundle().getBundle().getEventId();
                    String streetNameStr = streetName.getText().toString().trim();
                    boolean correctLocation = locationCorrectSwitch.isChecked();
                    // An empty field is sent as -1 rather than failing to parse; text such as "45"
                    // is sent as 45.
                    int speedLimitValue =  TextUtils.isEmpty(actualSpeedLimit.getText().toString())? -1
                            : Integer.parseInt(actualSpeedLimit.getText().toString().trim());
                    // The first tab maps to unit code 1 and every other tab to 0. For example,
                    // getSelectedTab() returning 1 gives speedUnits 0.
                    short speedUnits = (short) (measurementTypeSwitch.getSelectedTab() == 0 ? 1 : 0);

                    // The tag of whichever toggle button is checked becomes the roadSpeedLimit
                    // string, so each button in the group must carry a tag.
                    View selectedButton = findViewById(otherRoadSpeedLimitSwitch.getCheckedButtonId());
                    String roadSpeedLimit = selectedButton.getTag().toString();

                    // Only latitude and longitude are copied into fresh EventPoint objects. An
                    // unset point stays null, and the request then carries a null start or end
                    // position.
                    EventPoint pointA = mapComponent.getPointA();
                    EventPoint startPosition = null;
                    if (pointA != null) {
                        startPosition = new EventPoint(pointA.getLatitude(), pointA.getLongitude());
                    }

                    EventPoint pointB = mapComponent.getPointB();
                    EventPoint endPosition = null;
                    if (pointB != null) {
                        endPosition = new EventPoint(pointB.getLatitude(), pointB.getLongitude());
                    }

                    // The pattern gives an abbreviated English month, the day, a comma with no
                    // following space, the year, then 12-hour time with seconds and an AM/PM
                    // marker. Locale.ENGLISH keeps the month name and marker the same whatever the
                    // device locale.
                    SimpleDateFormat eventDateTimeFormat =
                            new SimpleDateFormat("MMM d,yyyy h:mm:ss a", Locale.ENGLISH);
                    String eventTimeStamp = eventDateTimeFormat.format(getScreen().getBundle().getEventTime());

                    // Device model and OS version are read from the stored configuration under
                    // these keys rather than queried from the platform here.
                    String model = Configurator.get().getString("hardwareType");
                    String systemVersion = Configurator.get().getString("OSVersion");

                    SpeedCorrectionRequestEntity entity = new SpeedCorrectionRequestEntity(
                            "Speed correction request",
                            commentsStr,
                            tripId,
                            eventId,
                            streetNameStr,
                            correctLocation,
                            speedLimitValue,
                            speedUnits,
                            roadSpeedLimit,
                            startPosition,
                            endPosition,
                            eventTimeStamp,
                            "11.1.0" + ".300001717",
                            model,
                            systemVersion,
                            null
                    );

                    getScreen().onSendButtonClicked(entity);

                } catch (Exception ex) {
                    Logger.log("SpeedCorrectionView","Failed to initiate send off of Speed correction forum with exception: " + ex.getMessage(),
                            Logger.ERROR);
                }
            }
        });

        // The tapped coordinate is ignored. The screen is only told that a click happened, and it
        // decides what to do, for example through addMarkerToMap.
        mapComponent = new SpeedCorrectionMapComponent(mapView, new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                getScreen().onMapClicked();
            }
        });
        // The screen learns through onMapReady that it can start drawing, once the asynchronous
        // map load completes.
        mapComponent.getMapAsync(googleMap -> getScreen().onMapReady());
        mapComponent.onCreate();

        // Keeps the speed-limit input on one visual line.
        actualSpeedLimit.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        // Every text change notifies the screen, which can then respond to each edit, for example
        // through removeSpeedLimitError or the send-button enable methods.
        actualSpeedLimit.addTextChangedListener(new SimpleOnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int start, int before,
                                      int count) {
                getScreen().onActualSpeedLimitTextChanged();
            }
        });

        setupSwitchColors(locationCorrectSwitch);

        // The bottom inset is added on top of the layout's own padding so the last form fields can
        // scroll clear of the system bar. With null insets the padding is left unchanged.
        scrollView.setPadding(
                        scrollView.getPaddingLeft(),
                        scrollView.getPaddingTop(),
                        scrollView.getPaddingRight(),
                        scrollView.getPaddingBottom() + ((insets != null) ? insets.bottom : 0));
    }

    /**
     * Tints the thumb and track of each switch passed in. The states array and both color arrays
     * are index-aligned: entry 0 is the unchecked state and entry 1 is checked. A ColorStateList
     * uses the first matching state, so the unchecked spec must stay first for the checked colors
     * to apply only when the switch is checked.
     */
    private void setupSwitchColors(SwitchCompat... switches) {
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked},
        };
        int[] thumbColors = new int[]{getResources().getColor(R.color.c9), getResources().getColor(R.color.c3)};
        int[] trackColors = new int[]{getResources().getColor(R.color.c11), getResources().getColor(R.color.c10)};

        for (SwitchCompat switchView : switches) {
            // DrawableCompat.wrap is needed so setTintList also works on older platform versions.
            Drawable thumbDrawable = DrawableCompat.wrap(switchView.getThumbDrawable());
            DrawableCompat.setTintList(thumbDrawable, new ColorStateList(states, thumbColors));
            Drawable trackDrawable = DrawableCompat.wrap(switchView.getTrackDrawable());
            DrawableCompat.setTintList(trackDrawable, new ColorStateList(states, trackColors));

        }
    }

    public void addMarkerToMap(LatLng point, int resourceId, Object tag) {
        mapComponent.addMarkerToMap(point, resourceId, tag);
    }

    public void disableSendButton() {
        sendButton.setEnabled(false);
    }

    public void drawPolyLineOnMap(ArrayList<LatLngWithEventType> route) {
        mapComponent.drawPolyLineOnMap(route);
    }

    public void enableSendButton() {
        sendButton.setEnabled(true);
    }

    public void moveCameraTo(Location location) {
        mapComponent.moveCameraTo(location);
    }

    public void onDestroy() {
        mapComponent.onDestroy();
    }

    public void onHide() {
        mapComponent.onStop();
    }

    public void onLowMemory() {
        mapComponent.onLowMemory();
    }

    /**
     * Scrolls back to the top so the map is in view, shakes it, and gives it an error background.
     * That background stays until removeErrorsFromMap sets it to null.
     */
    public void onMapPointIsMissing() {
        scrollView.smoothScrollTo(0, 0);
        mapHolder.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_animation));
        mapHolder.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.speed_corretion_minimap_background));
    }

    public void onPause() {
        mapComponent.onPause();
    }

    public void onResume() {
        mapComponent.onResume();
    }

    /**
     * The map view's state is saved into the caller's bundle so the map component can restore it.
     */
    public void onSavedInstance(Bundle outState) {
        mapComponent.onSaveInstanceState(outState);
    }

    /**
     * Enables the error slot on the TextInputLayout before setting the text, so the message is
     * shown under the speed-limit field.
     */
    public void onSpeedLimitNotSetError(String errorText) {
        actualSpeedLimitTIL.setErrorEnabled(true);
        actualSpeedLimitTIL.setError(errorText);
    }

    public void onStart() {
        mapComponent.onStart();
    }

    public void removeErrorsFromMap() {
        mapHolder.setBackground(null);
    }

    /**
     * Disables the error slot and clears its text, which also drops the space the layout kept for
     * the message.
     */
    public void removeSpeedLimitError() {
        actualSpeedLimitTIL.setErrorEnabled(false);
        actualSpeedLimitTIL.setError(null);
    }

    public void setAddressText(String text) {
        streetName.setText(text);
    }

    /**
     * Fits the camera to the given points. The zoomIn flag is passed unchanged to the map
     * component, which decides how it affects the zoom.
     */
    public void setMapBounds(ArrayList<LatLngWithEventType> markers, boolean zoomIn) {
        mapComponent.setMapBounds(markers, zoomIn);
    }

    public void setMapLocation(LatLng point, int zoomLevel) {
        mapComponent.setMapLocation(point, zoomLevel);
    }
}
