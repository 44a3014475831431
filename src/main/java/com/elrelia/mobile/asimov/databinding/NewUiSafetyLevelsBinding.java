/*
 * Gives typed, non-null references to the views of the safety-levels layout, so callers need no
 * repeated id lookups. Callers either inflate through one of the two inflate overloads, which both
 * end in bind, or pass an already inflated root straight to bind. bind resolves fourteen ids in a
 * fixed order and builds the holder only when all of them are found; otherwise it throws, naming
 * the first id it could not resolve. Every field is final and set once by the private constructor,
 * and getRoot returns the top ConstraintLayout.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.main.SegmentedCircleView;

public final class NewUiSafetyLevelsBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object that was handed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * A ConstraintLayout found by id among the root's descendants, held separately from the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView greenPercentage;

  @NonNull
  public final AppCompatTextView redPercentage;

  @NonNull
  public final SegmentedCircleView segmentedCircle;

  @NonNull
  public final ImageView shield;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final AppCompatTextView textView15;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View view20;

  @NonNull
  public final View view21;

  @NonNull
  public final View view22;

  @NonNull
  public final AppCompatTextView yellowPercentage;

  private NewUiSafetyLevelsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView greenPercentage,
      @NonNull AppCompatTextView redPercentage, @NonNull SegmentedCircleView segmentedCircle,
      @NonNull ImageView shield, @NonNull AppCompatTextView textView13,
      @NonNull AppCompatTextView textView14, @NonNull AppCompatTextView textView15,
      @NonNull AppCompatTextView title, @NonNull View view20, @NonNull View view21,
      @NonNull View view22, @NonNull AppCompatTextView yellowPercentage) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.constraintLayout = constraintLayout;
    this.greenPercentage = greenPercentage;
    this.redPercentage = redPercentage;
    this.segmentedCircle = segmentedCircle;
    this.shield = shield;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.title = title;
    this.view20 = view20;
    this.view21 = view21;
    this.view22 = view22;
    this.yellowPercentage = yellowPercentage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUiSafetyLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUiSafetyLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params that
    // suit the parent's type while keeping the view detached. Attaching is done separately below,
    // so bind always receives the layout's own root rather than the parent, which the inflater
    // would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.new_ui_safety_levels, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUiSafetyLevelsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails, the break leaves it set, so the
    // error names exactly the view that was not found.
    int id;
    // Labeled block: success returns from inside it and every null result breaks out to the code
    // after it, so the lines after the block run only on failure.
    missingId: {
      // Ids are checked in this order, which decides which absence is reported: if both shield and
      // title were absent, the exception would name shield, because its lookup comes first.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.greenPercentage;
      AppCompatTextView greenPercentage = ViewBindings.findChildViewById(rootView, id);
      if (greenPercentage == null) {
        break missingId;
      }

      id = R.id.redPercentage;
      AppCompatTextView redPercentage = ViewBindings.findChildViewById(rootView, id);
      if (redPercentage == null) {
        break missingId;
      }

      id = R.id.segmentedCircle;
      SegmentedCircleView segmentedCircle = ViewBindings.findChildViewById(rootView, id);
      if (segmentedCircle == null) {
        break missingId;
      }

      id = R.id.shield;
      ImageView shield = ViewBindings.findChildViewById(rootView, id);
      if (shield == null) {
        break missingId;
      }

      id = R.id.textView13;
      AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      AppCompatTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      AppCompatTextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.view21;
      View view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.yellowPercentage;
      AppCompatTextView yellowPercentage = ViewBindings.findChildViewById(rootView, id);
      if (yellowPercentage == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException, even when every id was found.
      return new NewUiSafetyLevelsBinding((ConstraintLayout) rootView, barrier, constraintLayout,
          greenPercentage, redPercentage, segmentedCircle, shield, textView13, textView14,
          textView15, title, view20, view21, view22, yellowPercentage);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means bind never yields a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
