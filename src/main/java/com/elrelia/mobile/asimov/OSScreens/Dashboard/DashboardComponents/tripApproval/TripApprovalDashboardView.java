/*
 * Dashboard card that shows whether the next stored trip approval was approved or declined, with a
 * delete button that removes that record. onResume pulls the next approval from the Persistence
 * singleton and sets the text and its colour. The click handler first notifies the optional
 * adapter communicator and then deletes the record. The communicator is held only weakly and only
 * when the two-argument constructor is used, so the card still works without one and deletes in
 * either case.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.tripApproval;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.ComponentInterface;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.database.TripApprovalTable;
import com.elrelia.mobile.asimov.interfaces.DashboardAdapterCommunicator;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;

import java.lang.ref.WeakReference;

public class TripApprovalDashboardView extends LinearLayout implements ComponentInterface<TripApprovalDashboardView>
{
    private TextView tripApprovalText;
    private ImageButton deleteGarbage;
    /**
     * Stays null for the framework constructors; the click handler checks for that.
     */
    private WeakReference<DashboardAdapterCommunicator> dashboardAdapterCommunicatorWeakReference;

    public TripApprovalDashboardView(Context context, DashboardAdapterCommunicator dashboardAdapterCommunicator)
    {
        this(context);
        // Assigned after init has already attached the listener; this works because the listener
        // reads the field only when a click happens.
        dashboardAdapterCommunicatorWeakReference = new WeakReference<>(dashboardAdapterCommunicator);
    }

    public TripApprovalDashboardView(Context context)
    {
        super(context);
        init();
    }

    public TripApprovalDashboardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public TripApprovalDashboardView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        final Context context = getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true adds the layout's children under this view, so findViewById on the
        // result finds them.
        final View view = inflater.inflate(R.layout.trip_approval_layout, this, true);
        tripApprovalText = view.findViewById(R.id.tripApprovalText);
        deleteGarbage = view.findViewById(R.id.garbageCan);
        deleteGarbage.setOnClickListener(new SingleTapOnClickListener()
        {
            @Override
            public void onSingleClick(View view)
            {
                DashboardAdapterCommunicator dashboardAdapterCommunicator = dashboardAdapterCommunicatorWeakReference != null
                        ? dashboardAdapterCommunicatorWeakReference.get()
                        : null;
                // The reference may be null, or cleared if the communicator was collected; either
                // way the callback is skipped but the record is still deleted.
                if (dashboardAdapterCommunicator != null)
                {
                    dashboardAdapterCommunicator.onDeleteGarbage();
                }
                // Runs after the callback, so the communicator is told before the stored approval
                // is removed.
                Persistence.get().deleteNextTripApproval();
            }
        });

    }

    /**
     * No work on loading or pausing; both are needed only to satisfy ComponentInterface.
     */
    @Override
    public void onLoading()
    {

    }

    @Override
    public void onResume()
    {
        TripApprovalTable nextTripApproval = Persistence.get().getNextTripApproval();
        // With no pending approval nothing changes, so the text keeps whatever the layout or an
        // earlier call set.
        if (nextTripApproval != null)
        {
            if (nextTripApproval.isApproved())
            {
                // The trip_approval_status format string takes the localized approved word as its
                // argument.
                String tapText = getContext().getString(R.string.trip_approval_status,
                        getContext().getString(R.string.approved));
                tripApprovalText.setText(tapText);
                tripApprovalText.setTextColor(ContextCompat.getColor(getContext(), R.color.extended_slb_scoreboard_button_color));
            }
            else
            {
                String tapText = getContext().getString(R.string.trip_approval_status,
                        getContext().getString(R.string.declined));
                String trip = getContext().getString(R.string.please_contact_manager);
                // A decline gets a second line asking the driver to contact the manager, joined by
                // a newline, and is shown in red.
                tripApprovalText.setText(String.format("%s\n%s", tapText, trip));
                tripApprovalText.setTextColor(ContextCompat.getColor(getContext(), R.color.error_red));
            }
        }
    }

    @Override
    public void onPause()
    {

    }

    @Override
    public TripApprovalDashboardView getView()
    {
        return this;
    }
}
