/*
 * Shows a distracted-driving rate and the matching driving time on the dashboard, fed by the Dal
 * data layer. onResume registers for DistractedDrivingRate updates and onPause unregisters, so
 * updates arrive only between the two. onLoading shows the spinner, and update either renders a
 * response through setData or, on an empty or failed outcome, renders placeholder values; both
 * paths then hide the spinner. Callbacks are requested on the UI thread, so update touches views
 * directly.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.distractedDriving;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.ComponentInterface;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.distractedDriving.DistractedDrivingRateResponse;
import com.elrelia.mobile.asimov.utilities.DateUtils;
import com.elrelia.mobile.drive.R;
import com.wang.avi.AVLoadingIndicatorView;

public class DistractionRateView extends LinearLayout implements ComponentInterface, DalUpdatableInterface {


    /**
     * The four view fields are bound in init, which every constructor calls, so they are set once
     * construction finishes.
     */
    private LinearLayout dataContainer;
    private AVLoadingIndicatorView loadingIndicator;
    private TextView ratePrecentage;
    private TextView distractedData;

    public DistractionRateView(Context context) {
        super(context);
        init();
    }

    public DistractionRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DistractionRateView(Context context, AttributeSet attrs, int defStyat) {
        super(context, attrs, defStyat);
        init();
    }

    public View getView() {
        return this;
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing attachToRoot true makes the inflated layout's views children of this view, so
        // findViewById on the result finds them.
        View view = inflater.inflate(R.layout.distracted_driving_layout, this, true);

        this.dataContainer = (LinearLayout) view.findViewById(R.id.allContainer);
        this.loadingIndicator = (AVLoadingIndicatorView) view.findViewById(R.id.loading_indicator);
        this.ratePrecentage = (TextView) view.findViewById(R.id.distractionRateValue);
        this.distractedData = (TextView) view.findViewById(R.id.distractionDrivingDataText);

    }

    /**
     * A rate of -1 means no data: it shows "--%" with the empty icon. A positive rate gets the red
     * icon, and zero or any other negative value gets the green one.
     */
    private void setData(DistractedDrivingRateResponse distractedDrivingDashboard) {

        if(distractedDrivingDashboard.rate == -1) {
            this.ratePrecentage.setText("--%");
        } else {
            this.ratePrecentage.setText(distractedDrivingDashboard.rate + "%");
        }

        if(distractedDrivingDashboard.rate > 0 ) {
            this.ratePrecentage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_disdtraction_rate_red, 0, 0, 0);
        } else if(distractedDrivingDashboard.rate == -1){
            this.ratePrecentage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_disdtraction_rate_empty, 0, 0, 0);
        }else{
            this.ratePrecentage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_disdtraction_rate_green, 0, 0, 0);
        }

        // Only the length of this hour text is used, floored at 2. For example, text "100" has 3
        // characters, so hourOffset is 3 and the hour span below starts one character earlier.
        String hours = String.valueOf(distractedDrivingDashboard.duration / 60 / 60);
        int hourOffset = 2;

        if (hours.length() > 2) {
            hourOffset = hours.length();
        }
        // A duration of -1 shows the empty-state string with no styling spans.
        if(distractedDrivingDashboard.duration == -1) {
            this.distractedData.setText(getContext().getString(R.string.distracted_driving_bottom_time_text_empty));
        } else {
            String timeText = DateUtils.secondsToStringFull(distractedDrivingDashboard.duration);
            String strValue = getContext().getString(R.string.distracted_driving_bottom_time_text, timeText);
            SpannableString spannable = new SpannableString(strValue);
            // Spans are counted back from the end of the formatted string, so they rely on the
            // string resource ending with the time text in a fixed layout. Ends are exclusive.
            // With hourOffset 2 the hour span covers length-11 to length-9, two characters; with
            // hourOffset 3 it starts at length-12. Editing the resource or the time format moves
            // these ranges.
            spannable.setSpan(new RelativeSizeSpan(1.2f), strValue.length() - 3, strValue.length() - 1, 0);
            spannable.setSpan(new RelativeSizeSpan(1.2f), strValue.length() - 7, strValue.length() - 5, 0);
            spannable.setSpan(new RelativeSizeSpan(1.2f), strValue.length() - 11 - (hourOffset - 2), strValue.length() - 9, 0);

            // The bold spans use the same three ranges as the size spans above.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), strValue.length() - 3, strValue.length() - 1, 0);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), strValue.length() - 7, strValue.length() - 5, 0);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), strValue.length() - 11 - (hourOffset - 2), strValue.length() - 9, 0);

            this.distractedData.setText(spannable);
        }
    }

    private void setEmptyStateView() {
        // Passing -1 as the rate and the duration sends setData down both placeholder branches.
        setData(new DistractedDrivingRateResponse(-1,1,null,null,-1));
    }

    /**
     * The spinner and the data container are always shown one at a time; the container is GONE
     * while loading.
     */
    private void setLoadingMode(boolean mode) {
        if (mode) {
            loadingIndicator.show();
            loadingIndicator.setVisibility(View.VISIBLE);
            dataContainer.setVisibility(View.GONE);
        } else {
            loadingIndicator.hide();
            loadingIndicator.setVisibility(View.GONE);
            dataContainer.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onLoading() {
        setLoadingMode(true);
    }

    @Override
    public void onPause() {
        // Pairs with registerForUpdates in onResume, so a paused view receives no updates.
        Dal.getInstance().unregister(DistractionRateView.this);
    }

    @Override
    public void onResume() {
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.DistractedDrivingRate, DistractionRateView.this);

    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Asking for UI-thread delivery lets update change views without posting to the main
        // thread.
        return DalCallbackReturnMethod.UiThread;
    }

    @Override
    public void update(DalDataTypeEnum updateType, Object data) {
        switch (updateType) {
            case DistractedDrivingRate:
                // A DalOutcomes value reports a status instead of data. Only RESPONSE_EMPTY and
                // RESPONSE_FAILED change the UI; other outcomes return with the spinner left as it
                // is.
                if (data instanceof DalOutcomes) {

                    DalOutcomes outcone = (DalOutcomes) data;
                    switch (outcone) {
                        case RESPONSE_EMPTY:
                        case RESPONSE_FAILED:
                            setEmptyStateView();
                            setLoadingMode(false);
                            break;
                        default:
                            break;
                    }

                    return;
                }
                // Any data that is not a DalOutcomes is cast straight to the response type.
                setData((DistractedDrivingRateResponse) data);
                setLoadingMode(false);
                break;

        }

    }
}
