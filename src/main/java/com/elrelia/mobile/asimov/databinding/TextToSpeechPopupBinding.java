/*
 * Holds direct references to the text-to-speech popup's two edit fields and its button, so callers
 * skip repeated view lookups. inflate builds the layout and passes its root to bind, and bind also
 * works on a root inflated elsewhere. bind resolves each child by id in order and throws at the
 * first one missing, so a returned binding has every field non-null.
 */
package com.elrelia.mobile.asimov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelia.mobile.asimov.R;

public final class TextToSpeechPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText symbol;

  @NonNull
  public final EditText textToSpeech;

  @NonNull
  public final Button textToSpeechButton;

  private TextToSpeechPopupBinding(@NonNull RelativeLayout rootView, @NonNull EditText symbol,
      @NonNull EditText textToSpeech, @NonNull Button textToSpeechButton) {
    this.rootView = rootView;
    this.symbol = symbol;
    this.textToSpeech = textToSpeech;
    this.textToSpeechButton = textToSpeechButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextToSpeechPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextToSpeechPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned view is the layout's own
    // RelativeLayout root, which bind needs. The parent supplies only layout params. Attaching
    // happens below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.text_to_speech_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextToSpeechPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last id tried, so a null lookup breaks out with that id. For example, if symbol
    // is found but textToSpeech is not, the message names textToSpeech.
    missingId: {
      id = R.id.symbol;
      EditText symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.textToSpeech;
      EditText textToSpeech = ViewBindings.findChildViewById(rootView, id);
      if (textToSpeech == null) {
        break missingId;
      }

      id = R.id.textToSpeechButton;
      Button textToSpeechButton = ViewBindings.findChildViewById(rootView, id);
      if (textToSpeechButton == null) {
        break missingId;
      }

      return new TextToSpeechPopupBinding((RelativeLayout) rootView, symbol, textToSpeech,
          textToSpeechButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
