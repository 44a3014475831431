/*
 * Binds the general_dialog_layout layout, a LinearLayout root with title and message TextViews, a
 * divider View, a ScrollView, a content LinearLayout and three Buttons. parentPanel is the root
 * itself rather than a looked-up child, so the binding holds the same LinearLayout in both
 * rootView and parentPanel. The inflate methods inflate the resource and pass its root to bind,
 * which looks up the other eight views in order and throws on the first one missing.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class GeneralDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button neutralButton;

  /**
   * Same object as rootView, assigned in bind without an id lookup.
   */
  @NonNull
  public final LinearLayout parentPanel;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View titleDivider;

  /**
   * Private; bind is the only caller and passes the root twice, once for rootView and once as
   * parentPanel.
   */
  private GeneralDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentPanel, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull Button negativeButton, @NonNull Button neutralButton,
      @NonNull LinearLayout parentPanel, @NonNull Button positiveButton,
      @NonNull ScrollView scrollView, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.parentPanel = parentPanel;
    this.positiveButton = positiveButton;
    this.scrollView = scrollView;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog's root, which bind needs; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.general_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    @SuppressWarnings("SpellCheckingInspection")
    @NonNull
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was not found.
    missingId: {
      id = R.id.contentPanel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.neutralButton;
      Button neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      // The root is reused as parentPanel with no id lookup, so id is left unchanged and this step
      // cannot break out; a root that is not a LinearLayout fails here with ClassCastException
      // before positiveButton is checked.
      LinearLayout parentPanel = (LinearLayout) rootView;

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      // The null check is the only requirement on this view, as any View subclass matches.
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // All eight looked-up views are non-null here, and parentPanel is the same object as the
      // root.
      return new GeneralDialogLayoutBinding((LinearLayout) rootView, contentPanel, dialogMessage,
          dialogTitle, negativeButton, neutralButton, parentPanel, positiveButton, scrollView,
          titleDivider);
    }
    // For example, with every view present except scrollView, six lookups pass, id ends at
    // R.id.scrollView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
