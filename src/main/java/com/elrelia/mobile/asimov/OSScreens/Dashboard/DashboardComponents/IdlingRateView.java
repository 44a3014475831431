/*
 * Shows an idling rate tile that switches between a loading spinner, an empty message and a data
 * panel. onResume subscribes to IdlingRate updates from the Dal singleton, onPause unsubscribes,
 * and onLoading shows the spinner. Each update either shows the empty state for an empty or failed
 * outcome, or fills the panel from an IdlingRateResponse and then reveals it.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.IdlingRateResponse;
import com.elrelia.mobile.asimov.utilities.DateUtils;
import com.wang.avi.AVLoadingIndicatorView;

public class IdlingRateView extends LinearLayout implements ComponentInterface, DalUpdatableInterface {

    private TextView ratePercentage;
    private ImageView rateImage;
    private TextView idlingData;
    private LinearLayout emptyContainer;
    private LinearLayout dataContainer;
    private AVLoadingIndicatorView loadingIndicator;

    public IdlingRateView(Context context) {
        super(context);
        init();
    }

    public IdlingRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IdlingRateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates idling_rate_layout into this layout and caches the child views; every other method
     * reads these fields, so each constructor calls this.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.idling_rate_layout, this,true);
        dataContainer=v.findViewById(R.id.allContainer);
        emptyContainer=v.findViewById(R.id.emptyContainer);
        loadingIndicator=v.findViewById(R.id.loading_indicator);
        ratePercentage=v.findViewById(R.id.idlingRateValue);
        rateImage=v.findViewById(R.id.rateValueImage);
        idlingData=v.findViewById(R.id.idlingDrivingDataText);
    }

    private void setData(IdlingRateResponse response){
        // A rate of -1 marks a missing value and shows "--%"; any other value is shown as is, so
        // 42 becomes "42%".
        if(response.rate == -1) {
            ratePercentage.setText("--%");
        } else {
            ratePercentage.setText(response.rate + "%");
        }

        int imgId = 0;
        // level is read as a SafetyColorResBucket ordinal: 1 gives GREEN, 2 YELLOW and 3 RED,
        // while 0 (GREY) falls to default and gets the yellow image; a level outside 0 to 3 throws
        // from the lookup.
        switch (SafetyColorResBucket.getEnumKeyByOrdinal(response.level)) {
            case YELLOW:
                imgId = R.drawable.idling_rate_yellow;
                break;
            case RED:
                imgId = R.drawable.idling_rate_red;
                break;
            case GREEN:
                imgId = R.drawable.idling_rate_green;
                break;
            default:
                imgId =  R.drawable.idling_rate_yellow;
                break;
        }
        rateImage.setImageResource(imgId);

        long seconds = response.duration;
        // A duration of -1 shows the empty text instead of a formatted time.
        if(seconds == -1) {
            idlingData.setText(getContext().getString(R.string.idling_rate_bottom_time_text_empty));
        } else {
            String fullText = getContext().getString(R.string.idling_rate_bottom_time_text, DateUtils.secondsToStringFull(seconds));
            SpannableString s = new SpannableString(fullText);
            // Enlarges and bolds three ranges counted from the end of the text: two characters
            // ending one before the end, two characters ending five before the end, and the span
            // from after the first colon to nine before the end. With no colon, indexOf gives -1,
            // so the third range starts at 0.
            s.setSpan(new RelativeSizeSpan(1.2f), fullText.length() - 3, fullText.length() - 1, 0);
            s.setSpan(new RelativeSizeSpan(1.2f), fullText.length() - 7, fullText.length() - 5, 0);
            s.setSpan(new RelativeSizeSpan(1.2f), fullText.indexOf(":") + 1, fullText.length() - 9, 0);
            s.setSpan(new StyleSpan(Typeface.BOLD), fullText.length() - 3, fullText.length()  - 1, 0);
            s.setSpan(new StyleSpan(Typeface.BOLD), fullText.length() - 7, fullText.length()  - 5, 0);
            s.setSpan(new StyleSpan(Typeface.BOLD), fullText.indexOf(":") + 1, fullText.length() - 9, 0);
            idlingData.setText(s);
        }
    }

    /**
     * hide stops the indicator and the visibility change removes it from the layout.
     */
    private void setEmptyStateView() {
        emptyContainer.setVisibility(VISIBLE);
        dataContainer.setVisibility(GONE);
        loadingIndicator.hide();
        loadingIndicator.setVisibility(GONE);
    }

    /**
     * Leaving loading shows the data panel, so it is called after setData to reveal views that are
     * already filled.
     */
    private void setLoadingMode(boolean isLoading){
        if(isLoading){
            loadingIndicator.show();
            loadingIndicator.setVisibility(VISIBLE);
            dataContainer.setVisibility(GONE);
            emptyContainer.setVisibility(GONE);

        }else{
            loadingIndicator.hide();
            loadingIndicator.setVisibility(GONE);
            dataContainer.setVisibility(VISIBLE);
            emptyContainer.setVisibility(GONE);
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
        // Only registers; unlike SafetyLevelsComponent it does not request a fresh value here.
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.IdlingRate,this);
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // update changes views, which Android allows only on the UI thread.
        return DalCallbackReturnMethod.UiThread;
    }

    @Override
    public void update(DalDataTypeEnum ddte, Object data) {
        switch(ddte){
            case IdlingRate:
                // Empty or failed outcomes show the empty state. Any other outcome is ignored and
                // leaves the current state as it is, for example the spinner.
                if (data instanceof DalOutcomes) {
                    switch ((DalOutcomes) data) {
                        case RESPONSE_EMPTY:
                        case RESPONSE_FAILED:
                            setEmptyStateView();
                            return;
                        default:
                            return;
                    }
                }
                // Any other payload is cast to IdlingRateResponse, and the panel is filled before
                // it is made visible.
                setData((IdlingRateResponse) data);
                setLoadingMode(false);
                break;
        }
    }
}
