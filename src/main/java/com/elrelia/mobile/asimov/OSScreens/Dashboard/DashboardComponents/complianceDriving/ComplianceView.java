/*
 * Dashboard card that shows a distraction rate, the distracted-driving time and, when the
 * rest-alert add-on is available, a continuous-driving alert count. The view inflates its own
 * layout and listens to the Dal for ComplianceEvents data between onResume and onPause. Each
 * update arrives on the UI thread. It is drawn through setData, or, for empty, failed or null
 * results, swapped for a placeholder response that setData draws as the no-data state. onLoading
 * hides the data behind a spinner until one of those paths calls setLoadingMode(false).
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.complianceDriving;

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
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.be.ed.tripManagement.restAlert.RestAlertHandlerHelper;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.complianceEvents.ComplianceEventsResponse;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.complianceEvents.DistractionRate;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.complianceEvents.RestAlertCount;
import com.elrelia.mobile.asimov.utilities.DateUtils;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Acts as both the dashboard component and the Dal listener: the same instance is returned from
 * getView and is registered and unregistered with the Dal.
 */
public class ComplianceView extends LinearLayout implements ComponentInterface, DalUpdatableInterface {


//for complianceDrivingComponent

    private AVLoadingIndicatorView loadingIndicator;
    /**
     * Wraps all the data views; setLoadingMode always shows or hides it opposite to
     * loadingIndicator.
     */
    private LinearLayout dataContainer;
    /**
     * ratePrecentage carries both the percentage text and a left compound icon chosen by the rate;
     * the continuous-driving title and value are always toggled together.
     */
    private TextView ratePrecentage, distractedData, continuousDrivingValue, continuousDrivingTitle;

    //Constructors
    public ComplianceView(Context context) {
        super(context);
        init();
    }

    /**
     * Every constructor ends in init, so the view gets the same children whether it is created in
     * code or inflated from XML with attributes.
     */
    public ComplianceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ComplianceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's children are added under this LinearLayout and the
        // returned view is this view itself; the lookups below search those children.
        View view = inflater.inflate(R.layout.compliance_view_layout, this, true);
        dataContainer = (LinearLayout) view.findViewById(R.id.allContainer);
        loadingIndicator = (AVLoadingIndicatorView) view.findViewById(R.id.loading_indicator);
        ratePrecentage = (TextView) view.findViewById(R.id.distractionRateValue);
        distractedData = (TextView) view.findViewById(R.id.distractionDrivingDataText);
        continuousDrivingValue = (TextView) view.findViewById(R.id.continuousDrivingValue);
        continuousDrivingTitle = (TextView) view.findViewById(R.id.continuousDrivingTitle);

    }

    /**
     * Expects a non-null DistractionRate; -1 in the rate or in the seconds marks a missing value
     * and is drawn as placeholder text instead of a number.
     */
    private void setData(ComplianceEventsResponse data) {
        int distractionSize;
        DistractionRate distractionRate = data.getDistractionRate();

        //rate
        if (distractionRate.getRate() == -1) { //--%
            ratePrecentage.setText("--%");
        } else {
            ratePrecentage.setText(distractionRate.getRate() + "%");
        }
        // The icon follows the rate: above 0 is red, exactly -1 is the empty icon, and anything
        // else (0 or another negative) is green; for example, rate 5 shows "5%" with the red icon.
        if (distractionRate.getRate() > 0) {
            ratePrecentage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_disdtraction_rate_red, 0, 0, 0);
        } else {
            if (distractionRate.getRate() == -1) {
                ratePrecentage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_disdtraction_rate_empty, 0, 0, 0);
            } else {
                ratePrecentage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_disdtraction_rate_green, 0, 0, 0);
            }
        }

        // The count of whole hours of distracted time, with its digit count floored at 2, widens
        // the hours span below. For example, 45000 s gives "12" and distractionSize 2, while
        // 360000 s gives "100" and distractionSize 3, which moves the span start one character
        // earlier.
        String dstHours = (String.valueOf((long) (distractionRate.getDistractedDrivingSeconds() / 3600)));
        distractionSize = dstHours.length() > 2 ? dstHours.length() : 2;
        if (distractionRate.getDistractedDrivingSeconds() == -1) {
            distractedData.setText(getContext().getString(R.string.distracted_driving_bottom_time_text_empty));
        } else {
            String value = getContext().getString(R.string.distracted_driving_bottom_time_text, DateUtils.secondsToStringFull(distractionRate.getDistractedDrivingSeconds()));
            SpannableString spannable = new SpannableString(value);
            // enlarge and bold the number parts near the end of the text; the hours part grows with its digit count
            spannable.setSpan(new RelativeSizeSpan(1.2f), value.length() - 3, value.length() - 1, 0);
            spannable.setSpan(new RelativeSizeSpan(1.2f), value.length() - 7, value.length() - 5, 0);
            spannable.setSpan(new RelativeSizeSpan(1.2f), value.length() - 11 - (distractionSize - 2), value.length() - 9, 0);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), value.length() - 3, value.length() - 1, 0);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), value.length() - 7, value.length() - 5, 0);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), value.length() - 11 - (distractionSize - 2), value.length() - 9, 0);
            distractedData.setText(spannable);
        }
        // The rest-alert row is shown only when a count is present and RestAlertHandlerHelper
        // reports the add-on available; otherwise both title and value are removed from the
        // layout.
        RestAlertCount restAlertCount = data.getRestAlertCount();
        if (restAlertCount != null && RestAlertHandlerHelper.INSTANCE.isRestAlertAddonAvailable()) {
            continuousDrivingValue.setText(String.format("%s", restAlertCount.getRestAlertCount()));
            continuousDrivingValue.setVisibility(View.VISIBLE);
            continuousDrivingTitle.setVisibility(View.VISIBLE);
        } else {
            continuousDrivingValue.setVisibility(View.GONE);
            continuousDrivingTitle.setVisibility(View.GONE);

        }
    }

    private void setEmptyStateView() {
        // Routes a placeholder response through setData, so the empty state uses the same text,
        // icon and visibility branches as real data. The no-argument RestAlertCount is non-null,
        // so the alert row still depends on the add-on check.
        setData(new ComplianceEventsResponse(new DistractionRate(-1, 1, null, null, -1), new RestAlertCount()));
    }

    //switch between to loading mode
    private void setLoadingMode(boolean mode) {
        // The indicator's show/hide is paired with explicit visibility changes, so each mode
        // displays exactly one of the spinner or the data container.
        if (mode) {
            loadingIndicator.show();
            loadingIndicator.setVisibility(VISIBLE);
            dataContainer.setVisibility(GONE);
        } else {
            loadingIndicator.hide();
            loadingIndicator.setVisibility(GONE);
            dataContainer.setVisibility(VISIBLE);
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
        // Pairs with the registration in onResume, so this view listens to the Dal only while
        // resumed.
        Dal.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.ComplianceEvents, this);
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // update changes views directly, so callbacks are requested on the UI thread.
        return DalCallbackReturnMethod.UiThread;
    }

    @Override
    public void update(DalDataTypeEnum sender, Object data) {
        switch (sender) {

            case ComplianceEvents:
                // A null payload is not an instance of DalOutcomes, so it falls to the else branch
                // and gets the empty state. Outcomes other than RESPONSE_EMPTY and RESPONSE_FAILED
                // change nothing and leave any spinner showing. Senders other than
                // ComplianceEvents are ignored.
                if (data instanceof DalOutcomes) {
                    switch ((DalOutcomes) data) {
                        case RESPONSE_EMPTY:
                        case RESPONSE_FAILED:
                            setEmptyStateView();
                            setLoadingMode(false);
                    }
                } else {
                    //if success
                    if (((ComplianceEventsResponse) data) == null) {
                        setEmptyStateView();
                    } else {
                        setData((ComplianceEventsResponse) data);
                    }
                    setLoadingMode(false);
                }
                break;


        }

    }
}
