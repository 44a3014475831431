/*
 * Expanded scoreboard that shows the score circle and own-rank line, plus one row per fleet. Each
 * row gives the fleet name, the fleet score colored by its level, and the driver's position in
 * that fleet. It follows the same cycle as the basic view: subscribe to SafetyScore updates in
 * onResume, drop them in onPause, show loading while a request runs, then show either the empty
 * state on a failure outcome or the data rendered by setModel. A click anywhere on the view goes
 * to the communicator given to setCommunicator.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.safetyscoreboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.eralp.circleprogressview.CircleProgressView;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.ComponentInterface;
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.SafetyColorResBucket;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.DriverRankingResponse;
import com.elrelia.mobile.asimov.interfaces.DriverSafetyScoreboardViewExtendedInterface;
import com.elrelia.mobile.asimov.services.LocalizationService;
import com.elrelia.mobile.asimov.views.cutomeVIews.SafetySummaryVsSingleView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class DriverSafetyScoreboardViewExtended extends LinearLayout implements ComponentInterface, DalUpdatableInterface {

    private LinearLayout dataContainer;
    private LinearLayout emptyViewContainer;
    private LinearLayout ranksContainer;
    private AVLoadingIndicatorView loadingIndicator;
    private CircleProgressView scoreCircle;
    private TextView scoreText;
    private ImageView rankImg;
    private TextView myRankTxt;
    private LinearLayout rankingScoreContainer;
    private RelativeLayout rankingTitlesContainer;
    private View bottomDivider;
    private TextView allTeamsText;
    private DriverSafetyScoreboardViewExtendedInterface communicator;

    private LocalizationService localizationService;

    public DriverSafetyScoreboardViewExtended(Context context) {
        this(context, null);
    }

    @Override
    public DriverSafetyScoreboardViewExtended getView() {
        return this;
    }

    public DriverSafetyScoreboardViewExtended(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DriverSafetyScoreboardViewExtended(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public DriverSafetyScoreboardViewExtended(Context context, AttributeSet attrs, int defStyle, int styleRes) {
        super(context, attrs, defStyle, styleRes);
        // Inflation must come first, because every findViewById below looks up children that this
        // layout adds.
        LayoutInflater.from(context).inflate(R.layout.view_driver_safety_scoreboard_extended, this, true);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        dataContainer = findViewById(R.id.allContainer);
        emptyViewContainer = findViewById(R.id.noTripsContainer);

        loadingIndicator = findViewById(R.id.loading_indicator);
        ranksContainer = findViewById(R.id.rankingContainer);
        scoreCircle = findViewById(R.id.flsc_safety_score_progress);
        scoreText = findViewById(R.id.flsc_safety_score);
        rankImg = findViewById(R.id.myRankImg);
        myRankTxt = findViewById(R.id.myRankTxt);
        rankingScoreContainer = findViewById(R.id.rankingScoreContainer);
        rankingTitlesContainer = findViewById(R.id.rankingTitlesContainer);
        bottomDivider = findViewById(R.id.bottomDivider);
        allTeamsText = findViewById(R.id.allTeamsText);

        // initialise the safety score view meter
        setupScoreView();

        localizationService = new LocalizationService();

        setEmptyStateView(true);
    }

    private String getScoreString(int rank, int TeamSize) {
        StringBuilder strBuilder = new StringBuilder();

        switch (rank) {
            case 1:
                strBuilder.append("<b>1st</b>");
                break;
            case 2:
                strBuilder.append("<b>2nd</b>");
                break;
            case 3:
                strBuilder.append("<b>3rd</b>");
                break;
            default:
                int lastDigit = rank % 10;
                strBuilder.append("<b>" + rank);
                switch (lastDigit) {
                    case 1:
                        strBuilder.append("st</b>");
                        break;
                    case 2:
                        strBuilder.append("nd</b>");
                        break;
                    case 3:
                        strBuilder.append("rd</b>");
                        break;
                }
        }

        strBuilder.append("<br>");
        strBuilder.append("out of " + TeamSize);

        return strBuilder.toString();
    }

    private void setEmptyStateView(boolean toEmptyMode) {
        if (toEmptyMode) {
            dataContainer.setVisibility(GONE);
            emptyViewContainer.setVisibility(VISIBLE);
        } else {
            dataContainer.setVisibility(VISIBLE);
            emptyViewContainer.setVisibility(GONE);

        }
    }

    /**
     * Turning loading off only hides the indicator; update then chooses the empty or the data
     * container itself.
     */
    private void setLoadingMode(boolean toLoadingMode) {
        if (toLoadingMode) {
            loadingIndicator.show();
            loadingIndicator.setVisibility(VISIBLE);

            dataContainer.setVisibility(GONE);
            emptyViewContainer.setVisibility(GONE);
        } else {
            loadingIndicator.hide();
            loadingIndicator.setVisibility(GONE);
        }
    }


    /**
     * These circle values are fixed; setModel changes only the circle color and the score text
     * afterwards.
     */
    private void setupScoreView() {
        scoreCircle.setTextEnabled(false);
        scoreCircle.setInterpolator(new AccelerateDecelerateInterpolator());
        scoreCircle.setStartAngle(45);
        scoreCircle.setProgress(-75);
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
        //register for Safety score
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.SafetyScore, this);
    }

    /**
     * update changes views, which Android allows only on the main thread, so this asks for
     * callbacks on the UI thread.
     */
    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.UiThread;
    }

    /**
     * The listener reads the communicator argument itself, so it must be non-null or a click
     * throws. A second call replaces both the field and the listener.
     */
    public void setCommunicator(DriverSafetyScoreboardViewExtendedInterface communicator) {
        this.communicator = communicator;
        setOnClickListener(v -> communicator.onExtendedScoreboardClicked());
    }

    public void setModel(DriverSafetyScoreboardModel model) {
        // A rank of 0 hides the own-rank block. Unlike the basic view, there is no team-size or
        // manager check and no first-place icon. The icon depends only on the color id, and an id
        // that matches no bucket leaves the previous image.
        if (model.getSafetyRank() != 0) {

            // When the flag is off, only the own-rank block is hidden; the score circle, score text
            // and fleet rows are still filled below.
            if (!Configurator.get().getBoolean("showMyRankingWidget")) {
                rankingScoreContainer.setVisibility(GONE);
            } else {

            if (model.getSafetyScoreLevel() == SafetyColorResBucket.GREEN.getColorResId()) {
                rankImg.setImageResource(R.drawable.icn_my_rank_green);
            } else if (model.getSafetyScoreLevel() == SafetyColorResBucket.RED.getColorResId()) {
                rankImg.setImageResource(R.drawable.icn_my_rank_red);
            } else if (model.getSafetyScoreLevel() == SafetyColorResBucket.YELLOW.getColorResId()) {
                rankImg.setImageResource(R.drawable.icn_my_rank_yellow);
            }

            String separateWord = " " + getContext().getString(R.string.my_rank_format) + " ";
            myRankTxt.setText(HtmlCompat.fromHtml(
                    "<b>" + model.getSafetyRank() + "</b>" + separateWord + "<b>" + model.getTeamSize() + "</b>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY));
            rankingScoreContainer.setVisibility(VISIBLE);
            }

        } else {
            rankingScoreContainer.setVisibility(GONE);
        }
        // Runs for any rank, so the circle and number update even when the own-rank block is
        // hidden.
        scoreCircle.setCircleColor(ContextCompat.getColor(getContext(), model.getSafetyScoreLevel()));
        scoreText.setText(String.valueOf(model.getSafetyScore()));

        List<DriverRankingResponse> rankings = model.getDriverRankingResponseList();
        // Clearing first keeps repeated updates from stacking duplicate rows. A null or empty list
        // hides the rows, their titles, the divider and the all-teams text together.
        if (rankings != null && rankings.size() > 0) {
            ranksContainer.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            for (DriverRankingResponse ranking : rankings) {
                SafetySummaryVsSingleView view = new SafetySummaryVsSingleView(getContext());
                view.setFleetName(ranking.getFleetName());
                // The fleet level is used as a SafetyColorResBucket ordinal, so an out-of-range
                // value makes the values() lookup throw ArrayIndexOutOfBoundsException.
                SafetyColorResBucket fleetLevel = SafetyColorResBucket.values()[ranking.getFleetSafetyLevel()];
                view.setFleetScore(ranking.getFleetScore(), fleetLevel);

                String myPositionString;
                if (ranking.getTotalInFleet() > 0) {
                    // Multiplying by 1.0 forces floating-point division, where integer 2/10 would
                    // give 0. The bottom test runs first. So rank 8 of 10 (0.8) gets the bottom-20
                    // string, rank 2 of 10 (0.2) the top-20 string, rank 5 of 10 shows 5/10, and
                    // rank 1 of 1 (1.0) counts as bottom.
                    double rateRank = (1.0 * ranking.getRank()) / (1.0 * ranking.getTotalInFleet());
                    if (rateRank >= 0.8) {
                        myPositionString = getContext().getString(R.string.driver_safety_score_extended_widget_bottom_20);
                    } else if (rateRank <= 0.2) {
                        myPositionString = getContext().getString(R.string.driver_safety_score_extended_widget_top_20);
                    } else {
                        myPositionString = ranking.getRank() + "/" + ranking.getTotalInFleet();
                    }
                } else {
                    // A total of zero or less skips the ratio, so no division by zero happens, and
                    // the raw rank is shown over 0.
                    myPositionString = ranking.getRank() + " / 0";
                }
                view.setMyPositionText(myPositionString);

                ranksContainer.addView(view, layoutParams);
            }
            ranksContainer.setVisibility(VISIBLE);
            rankingTitlesContainer.setVisibility(VISIBLE);
            bottomDivider.setVisibility(VISIBLE);
            allTeamsText.setVisibility(VISIBLE);
        } else {
            ranksContainer.setVisibility(GONE);
            rankingTitlesContainer.setVisibility(GONE);
            bottomDivider.setVisibility(GONE);
            allTeamsText.setVisibility(GONE);
        }
    }

    @Override
    public void update(DalDataTypeEnum type, Object data) {
        if (data instanceof DalOutcomes) {
            switch ((DalOutcomes) data) {
                case RESPONSE_FAILED:
                case RESPONSE_EMPTY:
                case REQUEST_NETWORK_FAILED:
                case UNAUTHORIZED_REQUEST:
                    setLoadingMode(false);
                    setEmptyStateView(true);
                    return;
            }
        }

        setLoadingMode(false);

        if (type == DalDataTypeEnum.SafetyScore) {
            setEmptyStateView(false);

            DriverSafetyScoreboardModel model = null;

            // A payload that is not a model is skipped instead of caught as an exception. The data
            // container is already visible at that point, so it keeps whatever it showed before.
            if (data instanceof DriverSafetyScoreboardModel) {
                model = (DriverSafetyScoreboardModel)data;
            }

            if (model != null) {
                Dal.getInstance().appRaterManager.persistSafetyScoreTrend(model.safetyLevelTrend);
                setModel(model);
            }
        }
    }
}
