package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

/**
 * A view binding class for the layout resource {@code simple_list.xml}.
 *
 * <p>Note: This class is a generated view binding class that AndroidX view binding tools
 * create.
 */
public final class SimpleListBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView title;

  private SimpleListBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for sizing only, and attaching is handled by the next step.
    View root = inflater.inflate(R.layout.simple_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the list layout. It needs a child with ID title and a LinearLayout root, or it throws
   * NullPointerException or ClassCastException.
   */
  @NonNull
  public static SimpleListBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    // A missing title breaks out with id set, and success returns from inside.
    missingId: {
      id = R.id.title;
      // The view found with this ID must be a TextView, or the assignment throws
      // ClassCastException.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SimpleListBinding((LinearLayout) rootView, title);
    }
    // The message names the missing view by resource name, for example "package:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
