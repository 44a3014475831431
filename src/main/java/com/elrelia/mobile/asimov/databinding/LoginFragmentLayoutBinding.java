/*
 * Holds direct references to the views of the login_fragment_layout so a screen can reach them
 * without repeated id lookups. Callers either call inflate, which inflates
 * R.layout.login_fragment_layout and hands the result to bind, or call bind on a view tree they
 * already have. bind looks up each required child id in a fixed order and builds the instance only
 * when all of them are present; otherwise it throws, naming the first missing id. Fields are
 * final, so an instance never changes after construction, and the root is exposed through getRoot.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.views.cutomeVIews.LanguagePickerView;
import com.elrelia.mobile.asimov.views.cutomeVIews.LoginHistoryView;
import com.elrelia.mobile.asimov.views.cutomeVIews.LollipopFixedWebView;
import com.wang.avi.AVLoadingIndicatorView;

public final class LoginFragmentLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as ScrollView because bind casts the root to it; kept private
   * and reached through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The only view that bind lets be absent: when the layout has no centerGuide child this field is
   * null, so every use needs a null check, while every other field is guaranteed non-null.
   */
  @Nullable
  public final Guideline centerGuide;

  @NonNull
  public final ImageButton clearUsername;

  @NonNull
  public final AppCompatTextView envIndicator;

  @NonNull
  public final AppCompatTextView forgotPasswordTV;

  @NonNull
  public final AppCompatTextView elreliaTV;

  @NonNull
  public final LanguagePickerView languagePickerView;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final AppCompatButton loginButton;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to the views it
   * references rather than being a visible widget itself.
   */
  @NonNull
  public final Group loginElementsGroup;

  @NonNull
  public final ImageButton loginHistoryBtn;

  @NonNull
  public final LoginHistoryView loginHistoryList;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final EditText password;

  @NonNull
  public final MaterialCardView passwordCV;

  @NonNull
  public final AppCompatTextView passwordTV;

  @NonNull
  public final AppCompatTextView safetyImportant;

  @NonNull
  public final ImageButton showPassword;

  @NonNull
  public final LollipopFixedWebView ssoWebView;

  @NonNull
  public final EditText username;

  @NonNull
  public final MaterialCardView usernameCV;

  @NonNull
  public final AppCompatTextView usernameTV;

  @NonNull
  public final AppCompatTextView welcomeTo;

  /**
   * Private, so bind is the only way to build an instance; bind passes each view only after its
   * null check, which is what backs the NonNull annotations on the fields.
   */
  private LoginFragmentLayoutBinding(@NonNull ScrollView rootView, @Nullable Guideline centerGuide,
      @NonNull ImageButton clearUsername, @NonNull AppCompatTextView envIndicator,
      @NonNull AppCompatTextView forgotPasswordTV, @NonNull AppCompatTextView elreliaTV,
      @NonNull LanguagePickerView languagePickerView,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull AppCompatButton loginButton,
      @NonNull Group loginElementsGroup, @NonNull ImageButton loginHistoryBtn,
      @NonNull LoginHistoryView loginHistoryList, @NonNull ConstraintLayout mainContainer,
      @NonNull EditText password, @NonNull MaterialCardView passwordCV,
      @NonNull AppCompatTextView passwordTV, @NonNull AppCompatTextView safetyImportant,
      @NonNull ImageButton showPassword, @NonNull LollipopFixedWebView ssoWebView,
      @NonNull EditText username, @NonNull MaterialCardView usernameCV,
      @NonNull AppCompatTextView usernameTV, @NonNull AppCompatTextView welcomeTo) {
    this.rootView = rootView;
    this.centerGuide = centerGuide;
    this.clearUsername = clearUsername;
    this.envIndicator = envIndicator;
    this.forgotPasswordTV = forgotPasswordTV;
    this.elreliaTV = elreliaTV;
    this.languagePickerView = languagePickerView;
    this.loadingIndicator = loadingIndicator;
    this.loginButton = loginButton;
    this.loginElementsGroup = loginElementsGroup;
    this.loginHistoryBtn = loginHistoryBtn;
    this.loginHistoryList = loginHistoryList;
    this.mainContainer = mainContainer;
    this.password = password;
    this.passwordCV = passwordCV;
    this.passwordTV = passwordTV;
    this.safetyImportant = safetyImportant;
    this.showPassword = showPassword;
    this.ssoWebView = ssoWebView;
    this.username = username;
    this.usernameCV = usernameCV;
    this.usernameTV = usernameTV;
    this.welcomeTo = welcomeTo;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so the root's layout_ attributes
   * have no container to produce layout parameters from, and nothing is attached.
   */
  @NonNull
  public static LoginFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * then called on it.
   */
  @NonNull
  public static LoginFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view separately, so bind receives the
    // layout's own root rather than the parent; the parent, when given, only supplies layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.login_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before the lookup so that, after a break, id names exactly the view
    // that was not found. The check order therefore decides the message when several views are
    // missing: with both password and username absent, the error names password, which is checked
    // first.
    missingId: {
      // Optional view: may be absent from some layout variants.
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, R.id.centerGuide);

      // Lookups search the children of rootView, not rootView itself, so a required id placed on
      // the root would count as missing; when an id occurs more than once, the match in the
      // earliest child subtree wins.
      id = R.id.clearUsername;
      ImageButton clearUsername = ViewBindings.findChildViewById(rootView, id);
      if (clearUsername == null) {
        break missingId;
      }

      id = R.id.envIndicator;
      AppCompatTextView envIndicator = ViewBindings.findChildViewById(rootView, id);
      if (envIndicator == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTV;
      AppCompatTextView forgotPasswordTV = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTV == null) {
        break missingId;
      }

      id = R.id.elreliaTV;
      AppCompatTextView elreliaTV = ViewBindings.findChildViewById(rootView, id);
      if (elreliaTV == null) {
        break missingId;
      }

      id = R.id.languagePickerView;
      LanguagePickerView languagePickerView = ViewBindings.findChildViewById(rootView, id);
      if (languagePickerView == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loginButton;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginElementsGroup;
      Group loginElementsGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginElementsGroup == null) {
        break missingId;
      }

      id = R.id.loginHistoryBtn;
      ImageButton loginHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginHistoryBtn == null) {
        break missingId;
      }

      id = R.id.loginHistoryList;
      LoginHistoryView loginHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (loginHistoryList == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordCV;
      MaterialCardView passwordCV = ViewBindings.findChildViewById(rootView, id);
      if (passwordCV == null) {
        break missingId;
      }

      id = R.id.passwordTV;
      AppCompatTextView passwordTV = ViewBindings.findChildViewById(rootView, id);
      if (passwordTV == null) {
        break missingId;
      }

      id = R.id.safetyImportant;
      AppCompatTextView safetyImportant = ViewBindings.findChildViewById(rootView, id);
      if (safetyImportant == null) {
        break missingId;
      }

      id = R.id.showPassword;
      ImageButton showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.ssoWebView;
      LollipopFixedWebView ssoWebView = ViewBindings.findChildViewById(rootView, id);
      if (ssoWebView == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.usernameCV;
      MaterialCardView usernameCV = ViewBindings.findChildViewById(rootView, id);
      if (usernameCV == null) {
        break missingId;
      }

      id = R.id.usernameTV;
      AppCompatTextView usernameTV = ViewBindings.findChildViewById(rootView, id);
      if (usernameTV == null) {
        break missingId;
      }

      // The layout id is welcome_to while the field is welcomeTo, so searches in the layout file
      // must use the underscore form.
      id = R.id.welcome_to;
      AppCompatTextView welcomeTo = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTo == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after every lookup succeeded; a root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new LoginFragmentLayoutBinding((ScrollView) rootView, centerGuide, clearUsername,
          envIndicator, forgotPasswordTV, elreliaTV, languagePickerView, loadingIndicator,
          loginButton, loginElementsGroup, loginHistoryBtn, loginHistoryList, mainContainer,
          password, passwordCV, passwordTV, safetyImportant, showPassword, ssoWebView, username,
          usernameCV, usernameTV, welcomeTo);
    }
    // getResourceName gives the full package:type/entry name of the id, which is appended to the
    // message; the exception is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
