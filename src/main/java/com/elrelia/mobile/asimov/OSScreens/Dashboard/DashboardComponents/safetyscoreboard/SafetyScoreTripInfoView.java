/*
 * Reusable row of icon, title and value that can be filled either from XML attributes at inflation
 * or later through setters. The constructor inflates the layout into itself, caches the three
 * children, then reads the styleable attributes and applies only those that were supplied.
 * Attributes that are absent leave the layout's own defaults in place.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.safetyscoreboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelia.mobile.asimov.R;

public class SafetyScoreTripInfoView extends LinearLayout
{

  private ImageView infoImage;
  private TextView infoTitle;
  private TextView infoValue;

  public SafetyScoreTripInfoView(Context context)
  {
    this(context, null);
  }

  public SafetyScoreTripInfoView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public SafetyScoreTripInfoView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    this(context, attrs, defStyleAttr, 0);
  }

  public SafetyScoreTripInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);
    final Context ctx = context;
    View rootView = LayoutInflater.from(ctx).inflate(R.layout.safety_score_trip_info_view, this);

    infoImage = rootView.findViewById(R.id.infoImage);
    infoTitle = rootView.findViewById(R.id.infoTitle);
    infoValue = rootView.findViewById(R.id.infoValue);

    // Styleable indices: 0 = image resource, 1 = title, 2 = value
    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SafetyScoreTripInfoView, 0, 0);
    // With the one-argument constructor attrs is null; the reads then return null for the strings
    // and the -1 default for the drawable, so nothing is overridden.
    String title = a.getString(1);
    String value = a.getString(2);
    int drawableId = a.getResourceId(0, -1);
    // All three values are copied out first, because the TypedArray must not be read after it is
    // recycled.
    a.recycle();

    // An absent or empty attribute keeps the layout's own text instead of blanking it.
    if (!TextUtils.isEmpty(title))
    {
      infoTitle.setText(title);
    }

    if (!TextUtils.isEmpty(value))
    {
      infoValue.setText(value);
    }

    // -1 is the default passed above and resource ids are positive, so this test means the
    // attribute was actually supplied.
    if (drawableId > -1)
    {
      infoImage.setImageResource(drawableId);
    }
  }

  public void setImageResId(int drawableResId)
  {
    infoImage.setImageResource(drawableResId);
  }

  public void setTitle(String title)
  {
    infoTitle.setText(title);
  }

  public void setValue(String value)
  {
    infoValue.setText(value);
  }
}
