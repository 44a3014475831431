/*
 * Shows one driver's safety score as a colored circle with the number inside, plus an optional
 * own-rank line, and switches between loading, empty and data states. It subscribes to SafetyScore
 * updates from the Dal in onResume and unsubscribes in onPause. update receives either a failure
 * outcome, which shows the empty state, or a DriverSafetyScoreboardModel, whose trend is persisted
 * before setModel renders it.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.safetyscoreboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.elrelia.mobile.asimov.enums.OriginSource;
import com.wang.avi.AVLoadingIndicatorView;

public class DriverSafetyScoreboardView extends LinearLayout implements ComponentInterface, DalUpdatableInterface {
    private DriverSafetyScoreboardModel model;

    //Circular progress bar
    private CircleProgressView mSafetyScoreStateView;
    private TextView mSafetyScoreTextView;


    private LinearLayout dataContainer;
    private LinearLayout emptyViewContainer;
    private LinearLayout rankingContainer;
    private AVLoadingIndicatorView loadingIndicator;
    private ImageView myRankImage;
    private TextView myRankTxt;

    private OriginSource originSource;

    /**
     * The chained constructor runs onCreate before originSource is assigned. Every other
     * constructor leaves it null, which setModel treats as not LocalDashboard.
     */
    public DriverSafetyScoreboardView(OriginSource originSource, Context context) {
        this(context, null);
        this.originSource = originSource;
    }

    @Override
    public DriverSafetyScoreboardView getView() {
        return this;
    }

    public DriverSafetyScoreboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DriverSafetyScoreboardView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public DriverSafetyScoreboardView(Context context, AttributeSet attrs, int defStyle, int styleRes) {
        super(context, attrs, defStyle, styleRes);
        onCreate();
    }

    private void bindViews() {
        this.mSafetyScoreStateView = findViewById(R.id.flsc_safety_score_progress);
        this.mSafetyScoreTextView = findViewById(R.id.flsc_safety_score);

        this.dataContainer = findViewById(R.id.allContainer);
        this.emptyViewContainer = findViewById(R.id.noTripsContainer);

        this.rankingContainer = findViewById(R.id.rankingContainer);
        this.loadingIndicator = findViewById(R.id.loading_indicator);
        this.myRankImage = findViewById(R.id.myRankImg);


        this.myRankTxt = findViewById(R.id.myRankTxt);
    }

    private void onCreate() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater inflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view adds the layout's children here, which bindViews needs because
        // findViewById only searches children.
        inflater.inflate(R.layout.view_driver_safety_scoreboard, this, true);

        //Bind view components
        bindViews();

        // initialise the safety score view meter
        setupScoreView();

        // Starts empty so nothing shows until the first update arrives.
        setEmptyStateView(true);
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
     * Turning loading off only hides the indicator and restores neither container, so callers
     * follow it with setEmptyStateView.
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
     * These circle settings are fixed; setModel later changes only the circle color and the score
     * text, never the progress.
     */
    private void setupScoreView() {
        mSafetyScoreStateView.setTextEnabled(false);
        mSafetyScoreStateView.setInterpolator(new AccelerateDecelerateInterpolator());
        mSafetyScoreStateView.setStartAngle(45);
        mSafetyScoreStateView.setProgress(-75);
    }

    public DriverSafetyScoreboardModel getModel() {
        return model;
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
     * update touches views, which Android allows only on the main thread, so this asks for
     * callbacks on the UI thread.
     */
    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.UiThread;
    }

    public void setModel(DriverSafetyScoreboardModel model) {
        this.model = model;
        // The stored level is a color resource id, so it goes straight to ContextCompat.getColor.
        mSafetyScoreStateView.setCircleColor(ContextCompat.getColor(getContext(), model.getSafetyScoreLevel()));
        mSafetyScoreTextView.setText(String.valueOf(model.getSafetyScore()));

        // check if to set a ranking widget relevant to the OriginSource parameter,
        // and if so set it according rank side.
        if (model.getSafetyRankMax() >= 2 && model.getSafetyRank() != 0 && (
                !Dal.getInstance().getDriverInfo().isManagerOnly() /* if isManager do not show on LocalDashboard */ ||
                        originSource != OriginSource.LocalDashboard))
        {

            // Reached only when the team has at least 2 ranks, the rank is non-zero, and either
            // the user is not manager-only or this is not the local dashboard. With the config
            // flag off the widget is hidden and the method returns early; the circle and score
            // text are already set by then.
            if (!Configurator.get().getBoolean("showMyRankingWidget")) {
                rankingContainer.setVisibility(GONE);
                return;
            }

            rankingContainer.setVisibility(VISIBLE);

            // First place gets its own icon whatever the color. Other ranks pick an icon by
            // comparing the stored color id with each bucket's id, and if none matches, the
            // previous image stays.
            if (model.getSafetyRank() == 1) {
                myRankImage.setImageResource(R.drawable.icn_my_rank_first_place);
            } else {
                if (model.getSafetyScoreLevel() == SafetyColorResBucket.GREEN.getColorResId()) {
                    myRankImage.setImageResource(R.drawable.icn_my_rank_green);
                } else if (model.getSafetyScoreLevel() == SafetyColorResBucket.RED.getColorResId()) {
                    myRankImage.setImageResource(R.drawable.icn_my_rank_red);
                } else if (model.getSafetyScoreLevel() == SafetyColorResBucket.YELLOW.getColorResId()) {
                    myRankImage.setImageResource(R.drawable.icn_my_rank_yellow);
                }
            }


            // Rank 3 in a team of 12 renders a bold 3, the my_rank_format string, then a bold 12.
            // The text uses teamSize while the check above uses safetyRankMax; the model sets both
            // from the same response field.
            String separateWord = " " + getContext().getString(R.string.my_rank_format) + " ";
            myRankTxt.setText(HtmlCompat.fromHtml(
                    "<b>" + model.getSafetyRank() + "</b>" + separateWord + "<b>" + model.getTeamSize() + "</b>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY));

        } else {
            rankingContainer.setVisibility(GONE);
        }
    }

    @Override
    public void update(DalDataTypeEnum type, Object data) {
        // Only these four outcomes stop here; any other DalOutcomes value falls through the switch
        // to the SafetyScore branch.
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

            // A failed cast, or a failure in persistSafetyScoreTrend or setModel, lands in the
            // catch, which leaves the data container visible. The trend is persisted before
            // rendering, so it is saved even if setModel throws.
            try {
                DriverSafetyScoreboardModel model = (DriverSafetyScoreboardModel) data;
                Dal.getInstance().appRaterManager.persistSafetyScoreTrend(model.safetyLevelTrend);
                setModel(model);
            } catch (Exception ex) {
                setEmptyStateView(false);
            }
        }
    }
}
