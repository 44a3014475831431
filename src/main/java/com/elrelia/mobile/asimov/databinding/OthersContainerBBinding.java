/*
 * Inflates the others_container_b layout and exposes its ConstraintLayout root along with a text
 * view, a divider view, a TabLayout and a NoSwipeViewPager. inflate creates the tree and always
 * hands it to bind. bind resolves the four children by id and either returns a fully populated
 * binding or throws naming the first id it could not find.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.NoSwipeViewPager;

public final class OthersContainerBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView lastSevenDaysTv;

  @NonNull
  public final View othersContainerTabsDivider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoSwipeViewPager viewPager;

  private OthersContainerBBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView lastSevenDaysTv, @NonNull View othersContainerTabsDivider,
      @NonNull TabLayout tabLayout, @NonNull NoSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.lastSevenDaysTv = lastSevenDaysTv;
    this.othersContainerTabsDivider = othersContainerTabsDivider;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OthersContainerBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OthersContainerBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done afterwards so that bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.others_container_b, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OthersContainerBBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order; the first null jumps past the constructor call to the throw,
    // carrying that view's id in id.
    missingId: {
      id = R.id.last_seven_days_tv;
      AppCompatTextView lastSevenDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (lastSevenDaysTv == null) {
        break missingId;
      }

      id = R.id.othersContainerTabsDivider;
      View othersContainerTabsDivider = ViewBindings.findChildViewById(rootView, id);
      if (othersContainerTabsDivider == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoSwipeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // throws ClassCastException here.
      return new OthersContainerBBinding((ConstraintLayout) rootView, lastSevenDaysTv,
          othersContainerTabsDivider, tabLayout, viewPager);
    }
    // Resolving the id to its resource name makes the exception message readable, for example
    // ending in id/tab_layout when the tab layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
