/*
 * Shows the month header above the trip management list, with previous and next arrows around a
 * month label. It builds a TripsExpensesDateHeaderModel with itself as the callback target and
 * sends arrow clicks to it. It applies the model's callbacks to the arrows and label and passes
 * each new window on to the screen's listener. While offline, a click only shows a no-internet
 * dialog, and requestDateHeaderUpdate must be called once for the first label and arrow states to
 * appear.
 */
package com.elrelia.mobile.asimov.OSScreens.TripHistory.tripManagement;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper;
import com.elrelia.mobile.asimov.utilities.NetworkUtils;

public class TripsManagementDateHeaderView extends LinearLayout implements TripsExpensesDateHeaderModel.DateHeaderModelInterface, View.OnClickListener {
    private View mainView;
    private TextView headerDateTextView;
    private ImageView headerNextButton;
    private ImageView headerPreviousButton;
    private TripsExpensesDateHeaderModel dateHeaderModel;
    /**
     * Receives the month label and the yyyy-MM-dd bounds after every window change.
     */
    private TripHistoryDateHeaderViewInterface tripHistoryDateHeaderViewInterface;

    public interface TripHistoryDateHeaderViewInterface {

        void dateChanged(String dateLabel, String fromDate, String toDate);
    }

    /**
     * Held so that onDestroy can dismiss a dialog that is still on screen.
     */
    private Dialog noInternetDialog;

    public TripsManagementDateHeaderView(Context context, TripHistoryDateHeaderViewInterface tripHistoryDateHeaderViewInterface) {
        this(context, null, tripHistoryDateHeaderViewInterface);
    }

    public TripsManagementDateHeaderView(Context context, AttributeSet attrs, TripHistoryDateHeaderViewInterface tripHistoryDateHeaderViewInterface) {
        this(context, attrs, 0, tripHistoryDateHeaderViewInterface);
    }

    public TripsManagementDateHeaderView(Context context, AttributeSet attrs, int defStyleAttr, TripHistoryDateHeaderViewInterface tripHistoryDateHeaderViewInterface) {
        super(context, attrs, defStyleAttr);
        this.tripHistoryDateHeaderViewInterface = tripHistoryDateHeaderViewInterface;
        // In the layout editor nothing is inflated and no model is made, so the other fields stay
        // null there.
        if (isInEditMode()) {
            return;
        }
        onCreateView();
    }

    private View onCreateView() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the call returns this view, so mainView and this are the same
        // object.
        mainView = mInflater.inflate(R.layout.date_header_view, this, true);
        headerPreviousButton = mainView.findViewById(R.id.headerPreviousButton);
        headerNextButton = mainView.findViewById(R.id.headerNextButton);

        headerPreviousButton.setOnClickListener(this);
        headerNextButton.setOnClickListener(this);

        headerDateTextView = mainView.findViewById(R.id.headerDateTextView);
        dateHeaderModel = new TripsExpensesDateHeaderModel(getContext(), this);

        return mainView;
    }


    @Override
    public void dateUpdated(String dataDescription, String from, String to) {
        // The listener learns of the new window before the label changes.
        this.tripHistoryDateHeaderViewInterface.dateChanged(dataDescription, from, to);
        headerDateTextView.setText(dataDescription);
    }

    @Override
    public void nextShouldBeEnabled(boolean nextShouldBeEnabled) {
        headerNextButton.setEnabled(nextShouldBeEnabled);
    }

    @Override
    public void onClick(View view) {

        // Checked before the switch, so neither arrow moves the window while offline, and a new
        // dialog is built on each such tap.
        if (!NetworkUtils.get().isNetworkingAvailable()) {
            noInternetDialog = AlertDialogHelper.get().makeNoInternetConnectionAvailableDialog(view.getContext());
            noInternetDialog.show();
            return;
        }

        switch (view.getId()) {
            case R.id.headerNextButton:
                dateHeaderModel.nextTapped();
                break;
            // Only this arrow sends an analytics event.
            case R.id.headerPreviousButton:
                dateHeaderModel.prevTapped();
                AnalyticsAgent.getInstance().reportEvent("DutyStatusManagement_Date_LeftArrow_tap");
                break;
        }
    }

    public void onDestroy() {
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            noInternetDialog.dismiss();
            noInternetDialog = null;
        }
    }

    @Override
    public void prevShouldBeEnabled(boolean prevShouldBeEnabled) {
        headerPreviousButton.setEnabled(prevShouldBeEnabled);
    }

    public void requestDateHeaderUpdate() {
        dateHeaderModel.updateInterface();
    }
}
