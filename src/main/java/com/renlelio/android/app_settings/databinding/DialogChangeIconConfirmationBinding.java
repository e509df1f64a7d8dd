/*
 * Binds the change-icon confirmation dialog layout to typed fields for two buttons, an image and a
 * text view. inflate loads the layout and hands its root to bind, which looks up each required
 * child by ID and builds the holder. Callers use inflate for a new view tree, or bind when they
 * already hold one. A missing child stops construction with a NullPointerException naming that ID.
 */
package com.renlelio.android.app_settings.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.app_settings.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class DialogChangeIconConfirmationBinding implements ViewBinding {
  @NonNull
  public final JLButton negativeButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final JLButton positiveButton;

  @NonNull
  public final JLTextView messageText;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Parameter order (negative, positive, image, text) differs from field order, and bind passes
   * views by position, so swapping the two JLButton arguments would still compile but wire the
   * buttons backwards.
   */
  public DialogChangeIconConfirmationBinding(@NonNull View rootView, @NonNull final JLButton negativeButton,
      @NonNull final JLButton positiveButton, @NonNull final ImageView iconImage,
      @NonNull final JLTextView messageText) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.iconImage = iconImage;
    this.positiveButton = positiveButton;
    this.messageText = messageText;
  }

  @NonNull
  public static DialogChangeIconConfirmationBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeIconConfirmationBinding inflate(@NonNull final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching happens
    // by hand below, so a null parent with attachToParent true throws a NullPointerException at
    // addView.
    final View root = inflater.inflate(R.layout.dialog_change_icon_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeIconConfirmationBinding bind(@NonNull final View rootView) {
    // Looks up each required child view in order and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.negativeButton;
      final JLButton negativeButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      final JLButton positiveButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.iconImage;
      final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.messageText;
      final JLTextView messageText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root view is required to be a ConstraintLayout.
      final ConstraintLayout root = (ConstraintLayout) rootView;
      return new DialogChangeIconConfirmationBinding(rootView, negativeButton, positiveButton, iconImage,
          messageText);
    }
    // id still holds the last ID tried, so the message names the first missing view; a layout
    // lacking positiveButton reports that name even though negativeButton was found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
