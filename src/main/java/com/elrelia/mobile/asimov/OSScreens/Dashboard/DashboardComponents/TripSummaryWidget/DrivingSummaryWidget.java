/*
 * Shows a distance and driving time summary that switches between a loading spinner, a no trips
 * panel and a data panel. init inflates the layout, injects the LocalizationService through the
 * root injector and starts in the empty state. onResume subscribes to TripSummaryWidget updates
 * from the Dal singleton, onPause unsubscribes, and onLoading shows the spinner. update first
 * hides the spinner, then shows the empty panel for an empty or failed outcome, or formats the
 * response and shows the data panel.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.TripSummaryWidget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.ComponentInterface;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.tripSummaryWidget.TripSummaryWidgetResponse;
import com.elrelia.mobile.asimov.services.LocalizationService;
import com.elrelia.mobile.asimov.utilities.DateUtils;
import com.wang.avi.AVLoadingIndicatorView;

public class DrivingSummaryWidget extends LinearLayout implements ComponentInterface, DalUpdatableInterface {

    /**
     * Null until init runs injectMembers; setData depends on it.
     */
    @Inject
    LocalizationService localizationService;
    private LinearLayout dataContainer;
    private LinearLayout emptyViewContainer;
    private AVLoadingIndicatorView loadingIndicator;
    private TextView distanceValue;
    private TextView timeValue;

    public DrivingSummaryWidget(Context context) {
        super(context);
        init();
    }

    public DrivingSummaryWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrivingSummaryWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.trip_summary_widget_layout, this,true);
        // Injection runs right after inflation and before any data can arrive, so
        // localizationService is ready for setData.
        DI.getRootInjector().injectMembers(this);

        dataContainer = v.findViewById(R.id.allContainer);
        emptyViewContainer = v.findViewById(R.id.noTripsContainer);
        loadingIndicator = v.findViewById(R.id.loading_indicator);

        distanceValue = v.findViewById(R.id.distanceValue);
        timeValue = v.findViewById(R.id.timeValue);
        // The no trips panel stays visible until onLoading or an update changes it.
        setEmptyStateView(true);
    }

    private void setData(TripSummaryWidgetResponse response) {
        // Integer division truncates meters before localizing, so 2500 becomes 2 and 999 becomes
        // 0. A space and the distance measure follow the number.
        String distanceStr = localizationService.getDistanceLocalizedString(response.distanceMeters.intValue() / 1000) + " " + localizationService.getDistanceMeasure();
        SpannableString spannableDistStr = new SpannableString(distanceStr);

        // The last two characters, the end of the measure text, are drawn gray at 70 percent size.
        spannableDistStr.setSpan(new ForegroundColorSpan(Color.GRAY),distanceStr.length() - 2,distanceStr.length(),0);
        spannableDistStr.setSpan(new RelativeSizeSpan(0.7f),distanceStr.length() - 2,distanceStr.length(),0);

        String timeStr = DateUtils.secondsToStringSmall(response.drivingSeconds.intValue());
        SpannableString spannableTimeStr = new SpannableString(timeStr);
        // Grays and shrinks the first h and the first m of the formatted time, which mark hours
        // and minutes.
        int hrsIndex = timeStr.indexOf("h");
        int minsIndex =  timeStr.indexOf("m");
        spannableTimeStr.setSpan(new ForegroundColorSpan(Color.GRAY), hrsIndex, hrsIndex + 1,0);
        spannableTimeStr.setSpan(new ForegroundColorSpan(Color.GRAY), minsIndex, minsIndex + 1,0);
        spannableTimeStr.setSpan(new RelativeSizeSpan(0.7f), hrsIndex, hrsIndex + 1, 0);
        spannableTimeStr.setSpan(new RelativeSizeSpan(0.7f), minsIndex, minsIndex + 1, 0);

        distanceValue.setText(spannableDistStr);
        timeValue.setText(spannableTimeStr);
    }

    /**
     * Toggles only the two containers and leaves the spinner to setLoadingMode.
     */
    private void setEmptyStateView(boolean isEmpty) {
        if(isEmpty) {
            dataContainer.setVisibility(GONE);
            emptyViewContainer.setVisibility(VISIBLE);
        } else {
            dataContainer.setVisibility(VISIBLE);
            emptyViewContainer.setVisibility(GONE);
        }
    }

    /**
     * Leaving loading only hides the spinner and restores neither container; update follows it
     * with setEmptyStateView for data, empty and failed cases.
     */
    private void setLoadingMode(boolean isLoading){
        if(isLoading){
            loadingIndicator.show();
            loadingIndicator.setVisibility(VISIBLE);
            dataContainer.setVisibility(GONE);
            emptyViewContainer.setVisibility(GONE);
        }else {
            loadingIndicator.hide();
            loadingIndicator.setVisibility(GONE);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onLoading() {
        setLoadingMode(true);
    }

    @Override
    public void onPause() {
        Dal.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.TripSummaryWidget,this);
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // update changes views, which Android allows only on the UI thread.
        return DalCallbackReturnMethod.UiThread;
    }

    @Override
    public void update(DalDataTypeEnum ddte, Object data) {
        // Runs before the type check, so every update hides the spinner, even one of another type
        // or with an ignored outcome. After an ignored outcome arrives during loading, both
        // containers stay hidden.
        setLoadingMode(false);
        switch(ddte) {
            case TripSummaryWidget:
                if (data instanceof DalOutcomes) {
                    switch ((DalOutcomes) data) {
                        case RESPONSE_EMPTY:
                        case RESPONSE_FAILED:
                            setEmptyStateView(true);
                            return;
                        default:
                            return;
                    }
                }

                // Any payload that is not an outcome is cast to TripSummaryWidgetResponse and
                // formatted before the data panel is shown.
                setData((TripSummaryWidgetResponse) data);
                setEmptyStateView(false);
                break;
        }
    }
}
