/*
 * Binds R.layout.rankboard_ou_list_view, a RelativeLayout root with a TextView, a RecyclerView and
 * an AVLoadingIndicatorView found by ID. Inflation goes through bind as in the other detached
 * bindings. bind returns an instance only when all three views are present and otherwise throws
 * NullPointerException with the first missing ID's name.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class RankboardOuListViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noNetwork;

  @NonNull
  public final RecyclerView ouList;

  @NonNull
  public final AVLoadingIndicatorView rankboardLoadingIndicator;

  private RankboardOuListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noNetwork, @NonNull RecyclerView ouList,
      @NonNull AVLoadingIndicatorView rankboardLoadingIndicator) {
    this.rootView = rootView;
    this.noNetwork = noNetwork;
    this.ouList = ouList;
    this.rankboardLoadingIndicator = rankboardLoadingIndicator;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankboardOuListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankboardOuListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so the RelativeLayout root rather
    // than parent reaches bind.
    View root = inflater.inflate(R.layout.rankboard_ou_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RankboardOuListViewBinding.bind(root);
  }

  @NonNull
  public static RankboardOuListViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID; a null result breaks out with id left at that ID, so with
    // noNetwork present but ouList absent the message names R.id.ouList.
    missingId: {
      id = R.id.noNetwork;
      TextView noNetwork = ViewBindings.findChildViewById(rootView, id);
      if (noNetwork == null) {
        break missingId;
      }

      id = R.id.ouList;
      RecyclerView ouList = ViewBindings.findChildViewById(rootView, id);
      if (ouList == null) {
        break missingId;
      }

      id = R.id.rankboard_loadingIndicator;
      AVLoadingIndicatorView rankboardLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rankboardLoadingIndicator == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; the root cast fails with
      // ClassCastException for any root type other than RelativeLayout.
      return new RankboardOuListViewBinding((RelativeLayout) rootView, noNetwork, ouList,
          rankboardLoadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
