/*
 * Builds a view for drawing a polygon landmark on a small map and saving it, with its alert texts,
 * to the local Realm database. It also deletes a saved landmark by ID. The constructor inflates
 * the layout, tints the four alert switches, wires the save and delete buttons, and creates the
 * map component, whose click and ready events go to the owning screen. Saving reads the form,
 * validates it, closes the drawn polygon, picks a new landmark ID and writes the landmark in one
 * Realm transaction. The remaining public methods forward lifecycle events and camera moves to the
 * map component.
 */
package com.elrelia.mobile.asimov.views.main;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.LatLngWithEventType;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.networking.requestEntities.speedCorrection.EventPoint;
import com.elrelia.mobile.asimov.database.CommonDB;
import com.elrelia.mobile.asimov.databinding.CreateLandmarkBinding;
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper;
import com.elrelia.mobile.asimov.enums.LandmarkAlertType;
import com.elrelia.mobile.asimov.enums.LandmarkType;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkAlertTypes;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Polygon;
import com.elrelia.mobile.asimov.screens.main.CreateLandmarkScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.utilities.PrimaryKeyGeneratorForRealm;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;
import com.elrelia.mobile.asimov.views.cutomeVIews.CreateLandmarkMapComponent;
import com.elrelia.mobile.asimov.views.cutomeVIews.ScrollViewEnabledMapView;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;

public class CreateLandmarkView extends BaseScreenView<CreateLandmarkScreen>
{

    /**
     * Assigned last in the constructor, after both button listeners are set; those listeners read
     * it only when tapped, and by then it is set.
     */
    private CreateLandmarkMapComponent mapComponent;

    public CreateLandmarkView(Context context)
    {
        super(context);

        // The binding is inflated with attachToParent true, so the layout's views become children
        // of this view.
        CreateLandmarkBinding binding = CreateLandmarkBinding.inflate(LayoutInflater.from(context), this, true);

        ScrollViewEnabledMapView landmarkCreationMiniMap = binding.landmarkCreationMiniMap;

        // Each switch gets the same color lists, so the order of this array has no effect.
        SwitchCompat[] switchCompats = {
                binding.approachingLandmarkSwitch,
                binding.insideLandmarkSwitch,
                binding.outsideLandmarkSwitch,
                binding.leavingLandmarkSwitch
        };

        setupSwitchColors(switchCompats);

        // Each failed check below shows a toast and returns before an ID is reserved or anything
        // is written, so an invalid form leaves the database and the key generator untouched.
        binding.createLandmarkSendBtn.setOnClickListener(new SingleTapOnClickListener()
        {
            @Override
            public void onSingleClick(View v)
            {
                getScreen().hideKeyboard();

                String landmarkName = binding.landmarkNameEditText.getText().toString();

                String approacingText = binding.approachingLandmarkEditText.getText().toString();

                String insideText = binding.insideLandmarkEditText.getText().toString();

                String outsideText = binding.outsideLandmarkEditText.getText().toString();

                String leaveText = binding.leavingLandmarkEditText.getText().toString();
                // These two tolerances feed only the approaching and leaving alert types below;
                // the inside and outside types always get 0.
                int aproachingTolerance = 10;
                int leavingTolerance = 10;
                // Both tolerances start at 10. Each field is parsed on its own, and a field that
                // fails to parse keeps 10 without affecting the other. For example, "abc" and "25"
                // give 10 and 25, while "25" and "abc" give 25 and 10.
                try
                {
                    aproachingTolerance = Integer.parseInt(binding.aproachingLandmarkToleranceEditText.getText().toString());
                }
                catch (Exception e)
                {
                }
                try
                {
                    leavingTolerance = Integer.parseInt(binding.leavingLandmarkToleranceEditText.getText().toString());
                }
                catch (Exception e)
                {


                }

                boolean includeApproaching = binding.approachingLandmarkSwitch.isChecked();
                boolean includeInside = binding.insideLandmarkSwitch.isChecked();
                boolean includeOutside = binding.outsideLandmarkSwitch.isChecked();
                boolean includeLeaving = binding.leavingLandmarkSwitch.isChecked();

                // Checks run in this order: name, point count, at least one switch, then text for
                // each checked switch. Only the first failure is reported.
                if (TextUtils.isEmpty(landmarkName))
                {
                    Toast.makeText(getContext(), "Add landmark name", Toast.LENGTH_LONG).show();
                    return;
                }

                ArrayList<EventPoint> landmarkPoints = mapComponent.getLandmarkPoints();
                // A polygon needs three vertices. For example, two taps on the map give "Add at
                // least 3 points", and nothing is saved.
                if (landmarkPoints.size() < 3)
                {
                    Toast.makeText(getContext(), "Add at least 3 points", Toast.LENGTH_LONG).show();
                    return;
                }

                if (!includeApproaching && !includeInside && !includeLeaving && !includeOutside)
                {
                    Toast.makeText(getContext(), "You did not pick anything", Toast.LENGTH_LONG).show();
                    return;
                }

                // Text for an unchecked type may stay empty. For example, with only inside checked
                // and the approaching text blank, this check passes.
                if ((includeApproaching && TextUtils.isEmpty(approacingText)) || (includeInside && TextUtils.isEmpty(insideText)) || (includeLeaving && TextUtils.isEmpty(leaveText)) || (includeOutside && TextUtils.isEmpty(outsideText)))
                {
                    Toast.makeText(getContext(), "Add texts for selected types", Toast.LENGTH_LONG).show();
                    return;
                }

                // The polygon is closed only after all validation passes, so a rejected form
                // leaves the drawing open for more points.
                if (mapComponent != null)
                    mapComponent.closePolygon();


                // Each drawn point becomes one vertex, in the order the map component returned
                // them.
                RealmList<Polygon> lmPolygons = new RealmList<>();

                for (EventPoint p : landmarkPoints)
                {
                    lmPolygons.add(new Polygon(p.getLatitude(), p.getLongitude()));
                }

                // Locally created IDs count down from Integer.MAX_VALUE. If the generator reports
                // -1 or any value below 2147481647, the ID becomes 2147483647. If it reports
                // 2147483647, the ID becomes 2147483646, and so on downward.
                long generatedID = PrimaryKeyGeneratorForRealm.getCurrentTopKey("CommonEncrypted.realm", Landmark.class);
                if (generatedID == -1 || generatedID < 2147481647)
                    generatedID = 2147483647;
                else
                    generatedID--;

                // The chosen ID is stored back into the generator for this Realm file and class
                // before the transaction runs, so it is recorded even if the write then fails.
                PrimaryKeyGeneratorForRealm.setPrimaryKeyInAtomicGenerator("CommonEncrypted.realm", Landmark.class, generatedID);


                // The switches map to these types: approaching to ApproachingToLandmark, inside to
                // EnteringLandmark, outside to ExitingLandmark, leaving to
                // ApproachingFromLandmark. Entries are added in this fixed order, and only for
                // checked switches.
                RealmList<LandmarkAlertTypes> alertTypes = new RealmList<>();

                if (includeApproaching)
                    alertTypes.add(new LandmarkAlertTypes(LandmarkAlertType.ApproachingToLandmark.name(), aproachingTolerance, approacingText, 3, 30));
                if (includeInside)
                    alertTypes.add(new LandmarkAlertTypes(LandmarkAlertType.EnteringLandmark.name(), 0, insideText, 1, 0));
                if (includeOutside)
                    alertTypes.add(new LandmarkAlertTypes(LandmarkAlertType.ExitingLandmark.name(), 0, outsideText, 1, 0));
                if (includeLeaving)
                    alertTypes.add(new LandmarkAlertTypes(LandmarkAlertType.ApproachingFromLandmark.name(), leavingTolerance, leaveText, 3, 30));

                Landmark lm = new Landmark((int) generatedID, landmarkName, "POLYGON", lmPolygons, null, 0, 30, alertTypes);
                // The landmark is tied to the root and OU IDs of the current OU info held by the
                // Dal singleton before it is stored.
                lm.setRootOuId(Dal.getInstance().getCurrentOuInfo().realmGet$rootOuId());
                lm.setOuId(Dal.getInstance().getCurrentOuInfo().realmGet$ouId());

                // The branch follows the type the landmark reports, so the bounding boxes must be
                // generated after the points and type are set and before the insert.
                if (LandmarkType.getEnumFromNameString(lm.getType()) == LandmarkType.Circle)
                {
                    lm.generateBoundingBoxesForCircle();
                }
                else
                {
                    lm.generateBoundingBoxesForPolygon();
                }

                // generatedID is reassigned above, so it is not effectively final; the anonymous
                // transaction needs this final copy to capture it.
                final long finalGeneratedID = generatedID;
                // The try-with-resources closes the Realm after the transaction. The catch covers
                // failures both while opening the Realm and inside the transaction, which Realm
                // cancels before rethrowing.
                try (Realm realm = CommonDB.getRealm())
                {
                    realm.executeTransaction(new Realm.Transaction()
                    {
                        @Override
                        public void execute(Realm realm)
                        {
                            // insertOrUpdate replaces any stored landmark that has the same
                            // primary key instead of failing.
                            realm.insertOrUpdate(lm);
                            Toast.makeText(getContext(), "Landmark added to DB", Toast.LENGTH_LONG).show();

                            // The dialog reports the new landmark ID, the same number the delete
                            // dialog below parses and looks up.
                            final Dialog thisDialog = AlertDialogHelper.get().makeOneButtonsDialog(getContext(), "Creation", "DialogID: " + finalGeneratedID, "OK", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {

                                    dialog.dismiss();

                                }
                            });


                            // The listener is set before show(), because the message view is
                            // looked up only once the dialog is showing. Making the message
                            // selectable lets the ID be copied, and if the view lookup fails the
                            // dialog simply stays unselectable.
                            thisDialog.setOnShowListener(new DialogInterface.OnShowListener()
                            {
                                @Override
                                public void onShow(DialogInterface dialogInterface)
                                {

                                    try
                                    {
                                        ((TextView) thisDialog.getWindow().getDecorView().findViewById(android.R.id.message)).setTextIsSelectable(true);

                                    }
                                    catch (Exception ignore)
                                    {

                                    }
                                }

                            });
                            thisDialog.show();

                        }
                    });
                }
                catch (Exception e)
                {
                    Toast.makeText(getContext(), "Failed to add landmark", Toast.LENGTH_LONG).show();
                }

            }
        });

        // Deletion takes a landmark ID typed into a custom dialog and removes the matching record
        // inside one Realm transaction.
        binding.deleteLandmarkBtn.setOnClickListener(new SingleTapOnClickListener()
        {
            @Override
            public void onSingleClick(View v)
            {
                getScreen().hideKeyboard();
                AlertDialogHelper.get().showOneButtonCustomDialogWithAnimation(getScreen().getHostingActivity(), R.layout.delete_custom_landmark_dialog, new AlertDialogHelper.OneButtonLandmarkDialogClickListener()
                {
                    @Override
                    public void onButtonClicked(Dialog dialog, String landmarkID)
                    {
                        try (Realm realm = CommonDB.getRealm())
                        {
                            realm.executeTransaction(new Realm.Transaction()
                            {
                                @Override
                                public void execute(Realm realm)
                                {
                                    // A non-numeric ID throws NumberFormatException here. That is
                                    // caught below, which shows a failure toast, and the dialog
                                    // is still dismissed.
                                    Landmark lm = realm.where(Landmark.class).equalTo("landmarkId", Integer.parseInt(landmarkID)).findFirst();
                                    // A missing ID is reported without counting as an error. For
                                    // example, entering 5 when no landmark 5 exists shows "No such
                                    // ID in realm".
                                    if (lm != null)
                                    {
                                        lm.deleteFromRealm();
                                        Toast.makeText(getContext(), "Removed [" + landmarkID + "]from realm", Toast.LENGTH_LONG).show();
                                    }
                                    else
                                        Toast.makeText(getContext(), "No such ID in realm", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                        catch (Exception e)
                        {
                            Toast.makeText(getContext(), "Failed to remove landmark", Toast.LENGTH_LONG).show();
                        }
                        // The dialog is dismissed after a removal, a missing ID and a failure
                        // alike.
                        dialog.dismiss();
                    }
                });
            }
        });

        // Map taps and map readiness are passed straight to the screen, and the tapped LatLng is
        // not used here.
        mapComponent = new CreateLandmarkMapComponent(landmarkCreationMiniMap, new GoogleMap.OnMapClickListener()
        {
            @Override
            public void onMapClick(LatLng latLng)
            {
                getScreen().onMapClicked();
            }
        });
        mapComponent.getMapAsync(new OnMapReadyCallback()
        {
            @Override
            public void onMapReady(GoogleMap googleMap)
            {
                getScreen().onMapReady();
            }
        });
        // The map component is created last, after getMapAsync registers the ready callback.
        mapComponent.onCreate();


    }

    /**
     * Builds one thumb list (c9 unchecked, c3 checked) and one track list (c11 unchecked, c10
     * checked) and applies both to each switch. The state and color arrays must stay
     * index-aligned. ColorStateList uses the first state spec that matches, so a checked switch
     * skips the unchecked entry and takes index 1.
     */
    private void setupSwitchColors(SwitchCompat... switchCompats)
    {
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked}  // checked
        };

// Define the corresponding thumb and track colors for the states
        int[] thumbColors = new int[]{
                getResources().getColor(R.color.c9), // unchecked
                getResources().getColor(R.color.c3)  // checked
        };

        int[] trackColors = new int[]{
                getResources().getColor(R.color.c11), // unchecked
                getResources().getColor(R.color.c10)  // checked
        };

// Create ColorStateList for the thumb and track
        ColorStateList thumbColorStateList = new ColorStateList(states, thumbColors);
        ColorStateList trackColorStateList = new ColorStateList(states, trackColors);

        // Each switch's thumb and track drawables are wrapped through DrawableCompat and tinted
        // with the shared lists.
        for (SwitchCompat switchCompat : switchCompats)
        {
            Drawable thumbDrawable = switchCompat.getThumbDrawable();
            DrawableCompat.setTintList(DrawableCompat.wrap(thumbDrawable), thumbColorStateList);

// Apply the tint to the track of the Switch
            Drawable trackDrawable = switchCompat.getTrackDrawable();
            DrawableCompat.setTintList(DrawableCompat.wrap(trackDrawable), trackColorStateList);
        }
    }


    public void onHide()
    {

    }


    /**
     * This and the lifecycle methods below each call the map component method of the matching
     * name; onSavedInstance calls onSaveInstanceState.
     */
    public void onDestroy()
    {
        mapComponent.onDestroy();
    }

    public void onLowMemory()
    {
        mapComponent.onLowMemory();
    }

    public void onPause()
    {
        mapComponent.onPause();
    }

    public void onResume()
    {
        mapComponent.onResume();
    }

    public void onSavedInstance(Bundle outState)
    {
        mapComponent.onSaveInstanceState(outState);
    }

    public void onStart()
    {
        mapComponent.onStart();
    }

    public void onStop()
    {
        mapComponent.onStop();
    }


    /**
     * Passes the points and the animate flag unchanged to the map component, which fits the camera
     * to them.
     */
    public void setMapBounds(ArrayList<LatLngWithEventType> latLngWithEventTypeArrayList, boolean shouldAnimate)
    {
        mapComponent.setMapBounds(latLngWithEventTypeArrayList, shouldAnimate);
    }

    /**
     * Hands the location and zoom level to the map component unchanged.
     */
    public void setMapLocation(LatLng location, int zoom)
    {
        this.mapComponent.setMapLocation(location, zoom);
    }

    /**
     * Delegates the camera move to the map component, passing the Location as given.
     */
    public void moveCameraTo(Location location)
    {
        mapComponent.moveCameraTo(location);
    }
}
