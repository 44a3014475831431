/*
 * Shows the driver's duty state in a V5DutyStateView and lets the user change it through a popup.
 * Tapping the view opens a V5DutyDialogPopupView, whose modeSet callback shows Connecting, records
 * the chosen mode in pendingMode and asks Dal to update the server. onResume asks Dal for the
 * current state. Both answers arrive in update on the UI thread, which stores the mode identifier
 * under "v5CurrentDutyState" in Configurator and sets the view. update unregisters this model
 * first, so each request must register again before it is sent.
 */
package com.elrelia.mobile.asimov.OSScreens.Drawer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper;
import com.elrelia.mobile.asimov.enums.V5DrivingModeType;
import com.elrelia.mobile.asimov.ftue.ShowCaseType;
import com.elrelia.mobile.asimov.managers.FtueManager;
import com.elrelia.mobile.asimov.networking.networkResponses.v5DutyState.V5DutyStateResponse;
import com.elrelia.mobile.asimov.utilities.AlertHelper;
import com.elrelia.mobile.asimov.utilities.NetworkUtils;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.V5DutyDialogPopupView;
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.V5DutyStateView;

public class V5DutyStatusModel implements V5DutyDialogPopupView.DutyScheduleViewListener, DalUpdatableInterface {

    private V5DutyStateView view;
    private Context context;
    private Configurator configurator;
    private V5DutyDialogPopupView v5DutyDialogPopupView;
    /**
     * Mode sent by modeSet whose answer has not yet arrived, or null when no set request is
     * outstanding; the V5DSetDutyState branch of update reads it and clears it.
     */
    private V5DrivingModeType pendingMode;

    public V5DutyStatusModel(Context context, V5DutyStateView view, Configurator configurator) {
        this.context = context;
        this.configurator = configurator;
        this.view = view;

        // Same listener as enableClick; the cast requires the given context to be an Activity.
        view.setOnClickListener(v -> {
            v5DutyDialogPopupView = new V5DutyDialogPopupView();
            v5DutyDialogPopupView.show((Activity) context, V5DutyStatusModel.this);
        });
    }

    /**
     * Waits for a layout pass so the container has a real window position before the showcase is
     * anchored to it.
     */
    private void showDutyStateShowCaseIfNeeded() {
        final int[] position = new int[2];
        final RelativeLayout dutyStateContainer = view.findViewById(R.id.v5DutyStateContainer);
        dutyStateContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first makes the showcase run on the first layout pass only, not
                // on every later relayout.
                dutyStateContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                dutyStateContainer.getLocationInWindow(position);
                // shift the showcase anchor 70dp to the right of the container's origin
                int allignmentFixx = UiUtils.get().convertDpToPx(context, 70);
                position[0] += allignmentFixx;
                // The cast requires the context to be a FragmentActivity, which is narrower than
                // the Activity cast used for the popup.
                FtueManager.get().showDutyStateShowCase((FragmentActivity) context, position, ShowCaseType.TypeDutyState, configurator);
            }
        });
    }

    public void disableClick() {
        // Taps then do nothing until enableClick installs a fresh listener.
        view.setOnClickListener(null);
    }

    public void enableClick() {
        view.setOnClickListener(v -> {
            v5DutyDialogPopupView = new V5DutyDialogPopupView();
            v5DutyDialogPopupView.show((Activity) context, V5DutyStatusModel.this);
        });
    }

    @Override
    public void modeSet(V5DrivingModeType type) {
        // Without a network, only the no-network dialog is shown; the view, pendingMode and Dal
        // registration stay as they were.
        if (NetworkUtils.get().isNetworkingAvailable()) {
            switch (type){
                case Personal:
                    // For Personal with the flag set, the rationale popup is shown, but the
                    // request below is still sent straight after it.
                    if((Configurator.get().getBoolean("privateDutyShowRationalePopup"))){
                            AlertHelper.showPrivateDutyRationalePopup(context, null);
                    }
                    break;
                default:
                    break;
            }

                view.setState(V5DrivingModeType.Connecting);
                // Set before the request goes out so that update can read the mode, since a
                // successful answer carries no state.
                pendingMode = type;
                // Registration must come before the request so that its answer reaches update.
                Dal.getInstance().registerForUpdates(DalDataTypeEnum.V5DSetDutyState, this);
                Dal.getInstance().updateV5DutyState(type.name());
        } else {
            if (null != context) {
                AlertDialogHelper.get().showNoNetworkErrorDialog(context);
            }
        }
    }

    public void onResume() {
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.V5DGetDutyState, this);
        Dal.getInstance().getV5DutyState();
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // update changes the view, so its callbacks must run on the UI thread.
        return DalCallbackReturnMethod.UiThread;
    }

    @Override
    public void update(DalDataTypeEnum dataType, Object value) {
        Dal.getInstance().unregister(this);
        switch (dataType) {
            case V5DGetDutyState:
                // If a set request is still outstanding when the get answer arrives, registering
                // again keeps that set answer routed here despite the unregister above.
                if (pendingMode != null) {
                    Dal.getInstance().registerForUpdates(DalDataTypeEnum.V5DSetDutyState, this);
                }
                // Any DalOutcomes value in place of a response is treated as "state unknown" and
                // stored as the Unknown identifier.
                if (value instanceof DalOutcomes){
                    Configurator.get().updateConfigurationAndSyncToDBNow("v5CurrentDutyState", V5DrivingModeType.Unknown.getTypeIdentifier());
                    view.setState(V5DrivingModeType.Unknown);
                } else {
                    V5DutyStateResponse response = (V5DutyStateResponse) value;
                    Configurator.get().updateConfigurationAndSyncToDBNow("v5CurrentDutyState", response.getMode());
                    view.setState(response.getV5DrivingModeType());
                }
                break;
            case V5DSetDutyState:
                // Copied and cleared first, so any later set answer finds no pending mode.
                V5DrivingModeType chosenMode = pendingMode;
                pendingMode = null;
                if (value instanceof DalOutcomes) {
                    DalOutcomes dalOutcome = (DalOutcomes) value;
                    switch (dalOutcome) {
                        case REST_CALL_FINISHED:
                            // The success outcome carries no state, so the new state is taken
                            // from the mode chosen in modeSet.
                            V5DrivingModeType newState = chosenMode;
                            Configurator.get().updateConfigurationAndSyncToDBNow("v5CurrentDutyState", newState.getTypeIdentifier());
                            view.setState(newState);
                            Logger.log("V5DutyStatusModel", "User successfully updated Backend server to new duty state: " + newState.name(), Logger.ERROR);
                            break;
                        case REQUEST_NETWORK_FAILED:
                            AlertHelper.ShowSuccessOneButtonMessage(view.getContext(), null, view.getContext().getString(R.string.general_login_failed_error), null);
                            view.setState(V5DrivingModeType.Unknown);

                            // Stores Unknown since the server state is no longer known.
                            Configurator.get().updateConfigurationAndSyncToDBNow("v5CurrentDutyState", V5DrivingModeType.Unknown.getTypeIdentifier());
                            // This reads back the value stored just above, so it logs the name of
                            // Unknown.
                            Logger.log("V5DutyStatusModel", "User failed to update Backend server to new duty state. Current state remains: " + V5DrivingModeType.getEnumType(Configurator.get().getInteger("v5CurrentDutyState")).name(), Logger.ERROR);
                            break;
                        // Other outcomes, and values that are not DalOutcomes, change nothing, so
                        // the view keeps the Connecting state set in modeSet.
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }
}
