/*
 * Hosts the landmark-creation view and passes lifecycle events on to it: activity start, stop, low
 * memory and destroy, and screen pause, resume and state save. The constructor takes its helpers
 * from the dependency factory and starts the geocoding manager at once, so geocoding is running
 * before the view exists. On each resume it sets the top toolbar for the CreateLandmark screen
 * type, with a back-arrow listener that goes through handleBack. Back is always consumed: a press
 * hides the soft keyboard if that succeeds, and otherwise navigates back.
 */
package com.elrelia.mobile.asimov.screens.main;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.interfaces.simpleInterfaces.SimpleTopToolBarListener;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;
import com.elrelia.mobile.asimov.screens.ScreenDependencyFactory;
import com.elrelia.mobile.asimov.utilities.GeoCodingManager;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.mobile.asimov.views.main.CreateLandmarkView;

/**
 * allows user to create a landmark
 */
public class CreateLandmarkScreen extends GRBaseScreen<CreateLandmarkView, MainActivity> {

    /**
     * Tag returned by getClassTag; it is the fully qualified class name.
     */
    public static final String CLASS_TAG = CreateLandmarkScreen.class.getName();

    /*
        Data members
    */

    private final AlertDialogHelper alertDialogHelper;
    private Dal dal;
    private GeoCodingManager geoCodingManager;
    private ProgressDialog progressDialog;
    private UiUtils uiUtils;


    /*
        Overrides
     */

    @Override
    protected CreateLandmarkView createView(Context context) {
        return new CreateLandmarkView(context);
    }

    public CreateLandmarkScreen(ScreenDependencyFactory screenDependencyFactory) {
        uiUtils = screenDependencyFactory.getUiUtils();
        geoCodingManager = screenDependencyFactory.getGeoCodingManager();
        dal = screenDependencyFactory.getDal();
        alertDialogHelper = screenDependencyFactory.getAlertDialogHelper();

        // start is called last, after every field has been assigned from the factory.
        geoCodingManager.start();
    }

    private void refreshView() {
    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    @Override
    public boolean handleBack() {
        // No keyboard-visibility check is made here; the return value of hideSoftKeyboard alone
        // decides between hiding the keyboard and leaving. Both branches return true, so the press
        // is never passed on.
        if (uiUtils.hideSoftKeyboard(getActivity())) {
            return true;
        } else {
            getHostingActivity().goBack();
            return true;
        }
    }


    public void hideKeyboard() {
        // Passes the hosting activity, whereas handleBack passes getActivity.
        uiUtils.hideSoftKeyboard(getHostingActivity());
    }

    @Override
    public void onActivityDestroy() {
        getView().onDestroy();
    }

    @Override
    public void onActivityLowMemory() {
        getView().onLowMemory();
    }

    @Override
    public void onActivityStarted() {
        getView().onStart();
    }

    @Override
    public void onActivityStopped() {
        getView().onStop();
    }

    public void onMapClicked() {
        getView();
    }

    @SuppressLint("MissingPermission")
    public void onMapReady() {
        getView();
    }

    @Override
    protected void onPause(Context c) {
        super.onPause(c);
        // The base pause runs before the view is paused.
        getView().onPause();
    }

    @Override
    protected void onResume(Context c) {
        super.onResume(c);

        // The toolbar is set again on every resume, so coming back from another screen restores
        // this screen's toolbar and its back-arrow handling.
        getHostingActivity().updateToolBarsByScreen(ScreensType.CreateLandmark, new SimpleTopToolBarListener() {
            @Override
            public void onBackArrowPressed() {
                handleBack();
            }
        });
        // The view is null-checked here, though the lifecycle forwards above dereference it
        // without a check.
        if (getView() != null) {
            getView().onResume();
            refreshView();
        }
    }

    @Override
    protected void onSave(Bundle outState) {
        // The view writes its own state into outState before the base screen saves, so both add to
        // the same bundle.
        CreateLandmarkView view = getView();
        if (view != null) {
            view.onSavedInstance(outState);
        }
        super.onSave(outState);
    }
}
