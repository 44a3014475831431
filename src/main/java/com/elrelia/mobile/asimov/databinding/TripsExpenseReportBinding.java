/*
 * Connects the trips_expense_report layout to typed fields. inflate turns the layout into views
 * and passes the root to bind; bind finds seven required children by id and only then calls the
 * private constructor, so no field of a finished instance is null. The root is stored twice, as
 * rootView behind getRoot and as the public viewContainer.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class TripsExpenseReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actions;

  @NonNull
  public final FrameLayout expenseReportHeaderHolder;

  @NonNull
  public final RecyclerView expenseReportRecyclerView;

  @NonNull
  public final Spinner expenseReportTripTypeFilter;

  @NonNull
  public final FrameLayout expenseReportTripTypeFilterContainer;

  @NonNull
  public final TextView tripsExpensesEmail;

  @NonNull
  public final TextView tripsExpensesSelectAll;

  /**
   * Same reference as the private root, set by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout viewContainer;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private TripsExpenseReportBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actions,
      @NonNull FrameLayout expenseReportHeaderHolder,
      @NonNull RecyclerView expenseReportRecyclerView,
      @NonNull Spinner expenseReportTripTypeFilter,
      @NonNull FrameLayout expenseReportTripTypeFilterContainer,
      @NonNull TextView tripsExpensesEmail, @NonNull TextView tripsExpensesSelectAll,
      @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.actions = actions;
    this.expenseReportHeaderHolder = expenseReportHeaderHolder;
    this.expenseReportRecyclerView = expenseReportRecyclerView;
    this.expenseReportTripTypeFilter = expenseReportTripTypeFilter;
    this.expenseReportTripTypeFilterContainer = expenseReportTripTypeFilterContainer;
    this.tripsExpensesEmail = tripsExpensesEmail;
    this.tripsExpensesSelectAll = tripsExpensesSelectAll;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripsExpenseReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripsExpenseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is left to the next
    // step so the root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.trips_expense_report, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripsExpenseReportBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id names exactly the missing
      // child; e.g. if only tripsExpensesEmail is absent, the five earlier checks pass and the
      // error reports that id.
      id = R.id.actions;
      RelativeLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.expenseReportHeaderHolder;
      FrameLayout expenseReportHeaderHolder = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportHeaderHolder == null) {
        break missingId;
      }

      id = R.id.expense_report_recycler_view;
      RecyclerView expenseReportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportRecyclerView == null) {
        break missingId;
      }

      id = R.id.expenseReportTripTypeFilter;
      Spinner expenseReportTripTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportTripTypeFilter == null) {
        break missingId;
      }

      id = R.id.expenseReportTripTypeFilterContainer;
      FrameLayout expenseReportTripTypeFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (expenseReportTripTypeFilterContainer == null) {
        break missingId;
      }

      id = R.id.tripsExpensesEmail;
      TextView tripsExpensesEmail = ViewBindings.findChildViewById(rootView, id);
      if (tripsExpensesEmail == null) {
        break missingId;
      }

      id = R.id.tripsExpensesSelectAll;
      TextView tripsExpensesSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tripsExpensesSelectAll == null) {
        break missingId;
      }

      // The root doubles as viewContainer; the cast fails with ClassCastException if the layout's
      // top element is not a RelativeLayout.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new TripsExpenseReportBinding((RelativeLayout) rootView, actions,
          expenseReportHeaderHolder, expenseReportRecyclerView, expenseReportTripTypeFilter,
          expenseReportTripTypeFilterContainer, tripsExpensesEmail, tripsExpensesSelectAll,
          viewContainer);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
