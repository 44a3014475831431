/*
 * Binds hardware_issues_layout, whose CardView root holds a title, three message text views and a
 * logout button. The inflate overloads build the tree and defer to bind. bind resolves the five
 * views in a fixed order: the button first, then the three messages, then the title. An instance
 * is built only when every lookup returns a view. The first miss stops the search and raises a
 * NullPointerException naming that view, so a new view needs both a lookup step and a constructor
 * argument added in step.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class HardwareIssuesLayoutBinding implements ViewBinding {
  /**
   * The CardView returned by getRoot, kept private so callers reach the tree only through getRoot
   * and the public child fields.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as AppCompatButton, unlike the four text views. A view with this ID of another type
   * throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final AppCompatButton hardwareIssueLogoutBtn;

  @NonNull
  public final AppCompatTextView hardwareIssuesMsg1;

  @NonNull
  public final AppCompatTextView hardwareIssuesMsg2;

  @NonNull
  public final AppCompatTextView hardwareIssuesMsg3;

  @NonNull
  public final AppCompatTextView hardwareIssuesTitle;

  private HardwareIssuesLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton hardwareIssueLogoutBtn,
      @NonNull AppCompatTextView hardwareIssuesMsg1,
      @NonNull AppCompatTextView hardwareIssuesMsg2,
      @NonNull AppCompatTextView hardwareIssuesMsg3,
      @NonNull AppCompatTextView hardwareIssuesTitle) {
    this.rootView = rootView;
    this.hardwareIssueLogoutBtn = hardwareIssueLogoutBtn;
    this.hardwareIssuesMsg1 = hardwareIssuesMsg1;
    this.hardwareIssuesMsg2 = hardwareIssuesMsg2;
    this.hardwareIssuesMsg3 = hardwareIssuesMsg3;
    this.hardwareIssuesTitle = hardwareIssuesTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareIssuesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareIssuesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params. When requested, the attach step on the next line
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.hardware_issues_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareIssuesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If hardwareIssuesMsg2 is missing, for example, the break leaves id at
    // R.id.hardwareIssuesMsg2. The message then names that view, and hardwareIssuesMsg3 and the
    // title are never looked up.
    missingId: {
      id = R.id.hardwareIssueLogoutBtn;
      AppCompatButton hardwareIssueLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (hardwareIssueLogoutBtn == null) {
        break missingId;
      }

      id = R.id.hardwareIssuesMsg1;
      AppCompatTextView hardwareIssuesMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (hardwareIssuesMsg1 == null) {
        break missingId;
      }

      id = R.id.hardwareIssuesMsg2;
      AppCompatTextView hardwareIssuesMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (hardwareIssuesMsg2 == null) {
        break missingId;
      }

      id = R.id.hardwareIssuesMsg3;
      AppCompatTextView hardwareIssuesMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (hardwareIssuesMsg3 == null) {
        break missingId;
      }

      id = R.id.hardwareIssuesTitle;
      AppCompatTextView hardwareIssuesTitle = ViewBindings.findChildViewById(rootView, id);
      if (hardwareIssuesTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The CardView cast assumes rootView is the
      // layout root itself.
      return new HardwareIssuesLayoutBinding((CardView) rootView, hardwareIssueLogoutBtn,
          hardwareIssuesMsg1, hardwareIssuesMsg2, hardwareIssuesMsg3, hardwareIssuesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
