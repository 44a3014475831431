/*
 * Binds the driving_tips_pager_item layout, whose ConstraintLayout root holds a scroll view, a
 * tips text and a LollipopFixedWebView, to typed fields. inflate builds the tree detached,
 * optionally adds it to the parent, then delegates to bind. bind looks up each child and builds
 * the binding only when all three are found.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.LollipopFixedWebView;

public final class DrivingTipsPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final TextView tips;

  @NonNull
  public final LollipopFixedWebView webview;

  private DrivingTipsPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView scroller, @NonNull TextView tips, @NonNull LollipopFixedWebView webview) {
    this.rootView = rootView;
    this.scroller = scroller;
    this.tips = tips;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrivingTipsPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrivingTipsPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false takes layout params from the parent without attaching, so the
    // returned view is the item root. Attaching is done by hand just below, and only when
    // requested.
    View root = inflater.inflate(R.layout.driving_tips_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrivingTipsPagerItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.scroller;
      // Lookups run in field order and stop at the first miss, so if both tips and webview are
      // absent the exception names only tips.
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.webview;
      LollipopFixedWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DrivingTipsPagerItemBinding((ConstraintLayout) rootView, scroller, tips, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
