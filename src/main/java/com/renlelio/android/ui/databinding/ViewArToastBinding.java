/*
 * Binds the view_ar_toast layout's two JLTextViews: inflate attaches the layout into the given
 * parent, and bind looks up both text ids under that parent in order, throwing a
 * NullPointerException that names the first one not found.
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

public final class ViewArToastBinding implements ViewBinding {
  @NonNull
  public final JLTextView firstText;

  @NonNull
  public final JLTextView secondText;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ViewArToastBinding(@NonNull View rootView, @NonNull JLTextView firstText, @NonNull JLTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static ViewArToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_ar_toast_first_text;
      // If the view with this id is not a JLTextView, the cast fails with ClassCastException
      // rather than the missing-view error.
      JLTextView firstText = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_ar_toast_first_text);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.view_ar_toast_second_text;
      JLTextView secondText = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_ar_toast_second_text);
      if (secondText == null) {
        break missingId;
      }

      return new ViewArToastBinding(rootView, firstText, secondText);
    }
    // id still holds the lookup that failed; for example, when only the second text is absent it
    // equals view_ar_toast_second_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewArToastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent becomes the binding root, so bind also searches any children parent held before.
    inflater.inflate(R.layout.view_ar_toast, parent);
    return ViewArToastBinding.bind(parent);
  }
}
