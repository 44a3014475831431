/*
 * Custom LinearLayout card that shows a driver's rank within a fleet. The constructor inflates a
 * fixed layout into itself and caches its child views, and each public setter then pushes a value
 * straight into one of those children. The three shorter constructors all chain to the
 * four-argument one, so every construction path inflates the layout exactly once.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.safetyscoreboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.dynamicRateBar.DynamicRatingBar;

public class RankInFleetView extends LinearLayout
{

  private DynamicRatingBar dynamicRatingBar;
  private TextView maxValue;
  private TextView fleetScore;
  private TextView fleetName;
  private View fleetScoreIndicator;

  public RankInFleetView(Context context)
  {
    this(context, null);
  }

  public RankInFleetView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public RankInFleetView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    this(context, attrs, defStyleAttr, 0);
  }

  public RankInFleetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);
    final Context ctx = context;
    // With a non-null root and the default attach behaviour, the inflated children are added under
    // this view and the returned root is this view, so the lookups below search those children.
    View rootView = LayoutInflater.from(ctx).inflate(R.layout.rank_in_fleet_view, this);
    fleetScore = rootView.findViewById(R.id.fleetScore);
    fleetScoreIndicator = rootView.findViewById(R.id.fleetScoreIndicator);
    dynamicRatingBar = rootView.findViewById(R.id.rankBar);
    fleetName = rootView.findViewById(R.id.fleetName);
    maxValue = rootView.findViewById(R.id.maxValue);
  }

  public void setDriverRankValue(int value)
  {
    // No range check is made here; the value goes to the rating bar as given.
    dynamicRatingBar.displayDynamicBar(value);
  }

  public void setFleetName(String fleetName)
  {
    this.fleetName.setText(fleetName);
  }

  public void setFleetScore(String fleetScore)
  {
    this.fleetScore.setText(fleetScore);
  }

  /**
   * color must be a color resource id such as R.color.error_red, not an ARGB value, because
   * ContextCompat.getColor resolves it as a resource and fails on an id it cannot find.
   */
  public void setFleetScoreIndicator(int color)
  {
    this.fleetScoreIndicator.setBackgroundColor(ContextCompat.getColor(getContext(), color));
  }

  public void setShowTotalNumberOfDrivers(boolean show)
  {
    if (show)
    {
      maxValue.setVisibility(VISIBLE);
    }
    else
    {
      // GONE, unlike INVISIBLE, also frees the view's space so its neighbours close the gap.
      maxValue.setVisibility(GONE);
    }
  }

  public void setTotalNumberOfDriversValue(int value)
  {
    maxValue.setText(String.valueOf(value));
  }
}
