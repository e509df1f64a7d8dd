/*
 * ViewBinding for btn_expand_help, inflated directly into a caller-supplied parent that then
 * serves as the root. bind requires a RoundedButton with id button and a JLTextView with id
 * help_text, and throws naming the first id that is missing. When both exist, it stores them
 * twice: under the layout id names and under alias fields.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.ar.roundedButton.RoundedButton;

public final class BtnExpandHelpBinding implements ViewBinding {
  @NonNull
  public final RoundedButton button;

  @NonNull
  public final JLTextView helpText;

  /** The button and the message under the names the help button calls them. */
  @NonNull
  public final RoundedButton roundedButton;

  @NonNull
  public final JLTextView textViewMessageHelp;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Both the button fields and both the text fields share one object each, so changes through
   * either name affect the same view.
   */
  public BtnExpandHelpBinding(@NonNull View rootView, @NonNull RoundedButton button, @NonNull JLTextView helpText) {
    this.rootView = rootView;
    this.button = button;
    this.helpText = helpText;
    this.roundedButton = button;
    this.textViewMessageHelp = helpText;
  }

  @NonNull
  public static BtnExpandHelpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is always attached into parent, so a null parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching at once makes the layout's views children of parent, which is why bind is given
    // parent and not the return value.
    inflater.inflate(R.layout.btn_expand_help, parent);
    return bind(parent);
  }

  @NonNull
  public static BtnExpandHelpBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child breaks out with id set to that view's id. For example, if help_text
    // is absent, only help_text appears in the error.
    missingId: {
      id = R.id.button;
      RoundedButton button = (RoundedButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.help_text;
      JLTextView helpText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      return new BtnExpandHelpBinding(rootView, button, helpText);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
