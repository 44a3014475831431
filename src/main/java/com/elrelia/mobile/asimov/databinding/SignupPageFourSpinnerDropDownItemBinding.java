/*
 * Binds a spinner drop-down item layout whose whole tree is one TextView. bind does no lookups and
 * stores that view as both the root and textPlace. The inflate overloads inflate detached, attach
 * on request and then call bind.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrelia.mobile.asimov.R;

/**
 * A view binding class for the layout resource {@code signup_page_four_spinner_drop_down_item.xml}.
 *
 * <p>Note: This class is a generated view binding class that AndroidX view binding tools
 * create.
 */
public final class SignupPageFourSpinnerDropDownItemBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  /**
   * The same TextView as rootView. Setting text here changes the root view directly.
   */
  @NonNull public final TextView textPlace;

  private SignupPageFourSpinnerDropDownItemBinding(@NonNull TextView rootView,
      @NonNull TextView textPlace) {
    this.rootView = rootView;
    this.textPlace = textPlace;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupPageFourSpinnerDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are ignored. Adapters that hand in
    // their parent keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupPageFourSpinnerDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the caller's flag decides whether it is attached afterwards. A
    // null parent with true throws.
    View root = inflater.inflate(R.layout.signup_page_four_spinner_drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupPageFourSpinnerDropDownItemBinding bind(@NonNull View rootView) {
    // Checks explicitly and names the argument, because nothing else here would touch rootView
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a TextView.
    TextView textPlace = (TextView) rootView;

    return new SignupPageFourSpinnerDropDownItemBinding((TextView) rootView, textPlace);
  }
}
