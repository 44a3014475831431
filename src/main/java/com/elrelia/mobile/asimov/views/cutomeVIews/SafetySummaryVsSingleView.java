/*
 * Inflates its layout into itself and keeps the three child views found in it. Each setter writes
 * straight into one of them.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.SafetyColorResBucket;
import com.elrelia.mobile.asimov.R;
import com.eralp.circleprogressview.CircleProgressView;

/**
 * One fleet's row of the extended scoreboard: the fleet's name, its score in a circle colored by
 * its safety level, and the driver's position in that fleet.
 */
public class SafetySummaryVsSingleView extends RelativeLayout {
    private final TextView fleetName;
    private final CircleProgressView fleetScoreCircle;
    private final TextView position;

    public SafetySummaryVsSingleView(Context context) {
        super(context);
        // Inflating with this view as the root attaches the layout's views as children, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.safety_summary_vs_single_view, this);
        fleetName = findViewById(R.id.fleetName);
        fleetScoreCircle = findViewById(R.id.fleetScoreCircle);
        position = findViewById(R.id.position);
    }

    public void setFleetName(String name) {
        fleetName.setText(name);
    }

    public void setFleetScore(int score, SafetyColorResBucket level) {
        // The score is shown both as text inside the circle and as the circle's progress. The
        // circle's color comes from the level's color resource, resolved through the context.
        fleetScoreCircle.setTextEnabled(true);
        fleetScoreCircle.setProgress(score);
        fleetScoreCircle.setCircleColor(ContextCompat.getColor(getContext(), level.getColorResId()));
    }

    public void setMyPositionText(String text) {
        position.setText(text);
    }
}
