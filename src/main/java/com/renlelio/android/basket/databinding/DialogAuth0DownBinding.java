/*
 * Binds the dialog_auth0_down layout and keeps typed references to its text view, action button
 * and input composite. bind looks up each required child by ID, and the inflate overloads reach it
 * through inflate. A lookup that finds nothing ends in a NullPointerException that names the
 * missing resource, so a layout that drops or renames one of these IDs fails at bind time rather
 * than later with a null field.
 */
package com.renlelio.android.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.basket.R;
import com.renlelio.android.ui.views.JLTextInputComposite;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

/**
 * ViewBinding for the dialog_auth0_down layout. It keeps the text view, the action button and the
 * input composite.
 */
public final class DialogAuth0DownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JLButton actionButton;

  @NonNull
  public final JLTextInputComposite inputComposite;

  @NonNull
  public final JLTextView textView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parameter order (text view before button) differs from the field order, so positional
   * callers must follow this signature.
   */
  public DialogAuth0DownBinding(@NonNull ConstraintLayout rootView, @NonNull JLTextView textView,
      @NonNull JLButton actionButton, @NonNull JLTextInputComposite inputComposite) {
    this.rootView = rootView;
    this.textView = textView;
    this.actionButton = actionButton;
    this.inputComposite = inputComposite;
  }

  @NonNull
  public static DialogAuth0DownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuth0DownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout params still come from parent, then adds the view
    // by hand; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_auth0_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuth0DownBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path, and id holds the last ID
    // tried. Example: when the action button is absent, id is R.id.action_button and the message
    // ends with that resource's name.
    missingId: {
      id = R.id.dialog_auth0_down_text_view;
      JLTextView textView = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.dialog_auth0_down_text_view);
      if (textView == null) {
        break missingId;
      }

      id = R.id.action_button;
      JLButton actionButton = (JLButton) ViewBindings.findChildViewById(rootView, R.id.action_button);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.input_composite;
      JLTextInputComposite inputComposite =
          (JLTextInputComposite) ViewBindings.findChildViewById(rootView, R.id.input_composite);
      if (inputComposite == null) {
        break missingId;
      }

      // The title text must be present, but it is only checked and is not stored in the binding.
      id = R.id.dialog_auth0_down_title_text;
      JLTextView titleText = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.dialog_auth0_down_title_text);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new DialogAuth0DownBinding((ConstraintLayout) rootView, textView, actionButton,
          inputComposite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
