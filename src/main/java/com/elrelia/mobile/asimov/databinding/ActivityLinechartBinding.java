/*
 * Binds the line-chart layout to typed view references. The inflate methods create the view tree
 * and pass its root to bind, which requires five children by id and stores them in final fields
 * through the private constructor. A missing child ends bind with a NullPointerException naming
 * its id, so callers never get a binding with a null view.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.elrelia.mobile.asimov.R;

public final class ActivityLinechartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chart1;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final ToggleButton startStopBtn;

  @NonNull
  public final TextView tvXMax;

  private ActivityLinechartBinding(@NonNull LinearLayout rootView, @NonNull LineChart chart1,
      @NonNull LinearLayout footerContainer, @NonNull SeekBar seekBar1,
      @NonNull ToggleButton startStopBtn, @NonNull TextView tvXMax) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.footerContainer = footerContainer;
    this.seekBar1 = seekBar1;
    this.startStopBtn = startStopBtn;
    this.tvXMax = tvXMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinechartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Behaves like the one-argument form when attachToParent is false; when it is true, parent must
   * be non-null because the root is added with addView after inflation.
   */
  @NonNull
  public static ActivityLinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_linechart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No field aliases the root here, so the root is cast to LinearLayout only at construction; a
   * root of another type passes every lookup and then throws ClassCastException.
   */
  @NonNull
  public static ActivityLinechartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check sets id before searching, so a break leaves id holding the first of the five ids
    // that was not found.
    missingId: {
      id = R.id.chart1;
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      // The id resource is named start_stop_btn while the field is startStopBtn.
      id = R.id.start_stop_btn;
      ToggleButton startStopBtn = ViewBindings.findChildViewById(rootView, id);
      if (startStopBtn == null) {
        break missingId;
      }

      id = R.id.tvXMax;
      TextView tvXMax = ViewBindings.findChildViewById(rootView, id);
      if (tvXMax == null) {
        break missingId;
      }

      return new ActivityLinechartBinding((LinearLayout) rootView, chart1, footerContainer,
          seekBar1, startStopBtn, tvXMax);
    }
    // Example: if seekBar1 is absent, chart1 and footerContainer were found first, so the message
    // names the seekBar1 id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
