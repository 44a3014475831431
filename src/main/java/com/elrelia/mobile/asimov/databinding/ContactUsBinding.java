/*
 * Wraps the contact_us layout in typed references, so callers can reach its date, time, message,
 * spinner and send-button views without repeated lookups. Both inflate overloads build the view
 * tree and hand its root to bind. bind can also be called directly on a root that is already
 * inflated. It resolves each child by id and constructs the instance only when all are present.
 * The private constructor just stores the references, so an instance never holds a null field.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elrelia.mobile.asimov.R;

public final class ContactUsBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, which is typed as LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a child lookup: bind assigns the root view itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final LinearLayout contactUsContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextInputLayout dateTIL;

  @NonNull
  public final TextInputEditText editMessage;

  @NonNull
  public final TextInputLayout editMessageTIL;

  @NonNull
  public final MaterialButton sendBtn;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextInputLayout timeTIL;

  private ContactUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contactUsContainer,
      @NonNull TextView date, @NonNull TextInputLayout dateTIL,
      @NonNull TextInputEditText editMessage, @NonNull TextInputLayout editMessageTIL,
      @NonNull MaterialButton sendBtn, @NonNull Spinner spinner, @NonNull TextView time,
      @NonNull TextInputLayout timeTIL) {
    this.rootView = rootView;
    this.contactUsContainer = contactUsContainer;
    this.date = date;
    this.dateTIL = dateTIL;
    this.editMessage = editMessage;
    this.editMessageTIL = editMessageTIL;
    this.sendBtn = sendBtn;
    this.spinner = spinner;
    this.time = time;
    this.timeTIL = timeTIL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root, which bind needs. The parent, if given,
    // only supplies layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.contact_us, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id of the missing view.
    int id;
    missingId: {
      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // a ClassCastException before any child lookup.
      LinearLayout contactUsContainer = (LinearLayout) rootView;

      // Lookups run in field order and stop at the first miss. For example, if both date and time
      // were absent, the exception would name only date.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateTIL;
      TextInputLayout dateTIL = ViewBindings.findChildViewById(rootView, id);
      if (dateTIL == null) {
        break missingId;
      }

      id = R.id.editMessage;
      TextInputEditText editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.editMessageTIL;
      TextInputLayout editMessageTIL = ViewBindings.findChildViewById(rootView, id);
      if (editMessageTIL == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      MaterialButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeTIL;
      TextInputLayout timeTIL = ViewBindings.findChildViewById(rootView, id);
      if (timeTIL == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new ContactUsBinding((LinearLayout) rootView, contactUsContainer, date, dateTIL,
          editMessage, editMessageTIL, sendBtn, spinner, time, timeTIL);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
