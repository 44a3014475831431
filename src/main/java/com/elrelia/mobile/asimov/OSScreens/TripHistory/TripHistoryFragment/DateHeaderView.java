/*
 * Compound date header with previous and next buttons around a text label, backed by a
 * DateHeaderModel that holds the date logic. Button taps go to the model. The model reports which
 * buttons to enable and calls dateUpdated with new header text and a from/to range. This view
 * forwards that to its TripHistoryDateHeaderViewInterface before showing the text. Callers can ask
 * for a refresh of the current range or for a specific SelectedDashboardDateRange. In the layout
 * editor nothing is inflated, so the view fields stay null.
 */
package com.elrelia.mobile.asimov.OSScreens.TripHistory.TripHistoryFragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelia.mobile.asimov.OSScreens.Dashboard.DateHeaderModel;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.SelectedDashboardDateRange;

public class DateHeaderView extends LinearLayout implements DateHeaderModel.DateHeaderModelInterface, View.OnClickListener {

    ImageView headerPreviousButton;
    ImageView headerNextButton;
    TextView headerDateTextView;

    private View view;
    private DateHeaderModel dateHeaderModel;

    private TripHistoryDateHeaderViewInterface tripHistoryDateHeaderViewInterface;
    /**
     * Read by onCreateView to decide whether the model starts an update as soon as it is built;
     * each constructor sets it before that call.
     */
    private boolean shouldAlsoInitiateAnUpdate;


    public interface TripHistoryDateHeaderViewInterface {
        void dateChanged(String headerText, String fromDate, String toDate, Boolean shouldUpdate);
    }

    /**
     * Starts an update on creation; the three-argument constructor with false skips it.
     */
    public DateHeaderView(Context context, TripHistoryDateHeaderViewInterface tripHistoryDateHeaderViewInterface) {
        super(context);
        this.tripHistoryDateHeaderViewInterface = tripHistoryDateHeaderViewInterface;
        this.shouldAlsoInitiateAnUpdate = true;

        if (isInEditMode()) {
            return;
        }
        onCreateView(context);
    }

    public DateHeaderView(Context context, TripHistoryDateHeaderViewInterface tripHistoryDateHeaderViewInterface, boolean shouldAlsoInitiateAnUpdate) {
        super(context);
        this.tripHistoryDateHeaderViewInterface = tripHistoryDateHeaderViewInterface;
        this.shouldAlsoInitiateAnUpdate = shouldAlsoInitiateAnUpdate;


        if (isInEditMode()) {
            return;
        }
        onCreateView(context);
    }


    /**
     * The attribute-based constructors assign no callback listener.
     */
    public DateHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.shouldAlsoInitiateAnUpdate = true;

        if (isInEditMode()) {
            return;
        }
        onCreateView(context);

    }

    public DateHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.shouldAlsoInitiateAnUpdate = true;

        if (isInEditMode()) {
            return;
        }
        onCreateView(context);
    }


    private View onCreateView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into this LinearLayout with attachToRoot true, so the returned view is this
        // view itself rather than the layout's root child.
        this.view = inflater.inflate(R.layout.date_header_view, this, true);

        headerPreviousButton = (ImageView) this.view.findViewById(R.id.headerPreviousButton);
        headerNextButton = (ImageView) this.view.findViewById(R.id.headerNextButton);
        headerPreviousButton.setOnClickListener(this);
        headerNextButton.setOnClickListener(this);
        headerDateTextView = (TextView) this.view.findViewById(R.id.headerDateTextView);

        // The views are bound before the model is built and asked to update, so callbacks it makes
        // into this view find the buttons and label already set.
        dateHeaderModel = new DateHeaderModel(context,this);
        if (shouldAlsoInitiateAnUpdate) {
            dateHeaderModel.updateInterface(false);
        }
        return view;
    }

    public void setHeaderText(String string){
        headerDateTextView.setText(string);
    }

    public void requestDateHeaderUpdate(){
        dateHeaderModel.updateInterface(false);
    }

    /**
     * A null range is ignored and leaves the current header as it is.
     */
    public void requestDateHeaderUpdateWithDates(SelectedDashboardDateRange selectedDashboardDateRange){
        if(selectedDashboardDateRange == null){
            return;
        }else{
            dateHeaderModel.updateInterfaceWithDate(selectedDashboardDateRange.getFromDate(), selectedDashboardDateRange.getToDate());
        }
    }



    @Override
    public void onClick(View v) {
        // Any id other than the two header buttons is ignored.
        switch (v.getId()){
            case R.id.headerPreviousButton:
                dateHeaderModel.prevTapped();
                break;
            case R.id.headerNextButton:
                dateHeaderModel.nextTapped();
                break;

            default:
        }

    }

    @Override
    public void prevShouldBeEnabled(boolean shouldBeEnabled) {
        headerPreviousButton.setEnabled(shouldBeEnabled);
    }

    @Override
    public void nextShouldBeEnabled(boolean shouldBeEnabled) {
        headerNextButton.setEnabled(shouldBeEnabled);
    }

    @Override
    public void dateUpdated(String headerText, String fromDate, String toDate, Boolean shouldUpdate) {
         // The listener is told of the change before the label is updated.
         tripHistoryDateHeaderViewInterface.dateChanged(headerText, fromDate, toDate, shouldUpdate);
        setHeaderText(headerText);

    }
}
