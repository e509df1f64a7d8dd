/*
 * Inflates item_enter_barcode, attaching it to a parent only on request, and checks its structure
 * before wrapping the root. bind requires JLTextView barcode, JLEditText text_input_edit_text and
 * JLTextView verify, then requires the root to be a ConstraintLayout. None of these is stored, so
 * getRoot is the only accessor.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLEditText;
import com.renlelio.android.ui.views.JLTextView;

/** @noinspection ALL*/
public final class ItemEnterBarcodeBinding implements ViewBinding {
  private final View rootView;

  private ItemEnterBarcodeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnterBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnterBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_enter_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterBarcodeBinding bind(@NonNull View rootView) {
    // Each required child view is checked in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.barcode;
      JLTextView barcode = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      // Cast to JLEditText, so a view of another type under this id fails with ClassCastException
      // rather than with the missing-view message.
      id = R.id.text_input_edit_text;
      JLEditText textInputEditText = (JLEditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.verify;
      JLTextView verify = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // The root type is tested last, so missing children are reported by id before a wrong root
      // type can raise ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ItemEnterBarcodeBinding(rootView);
    }
    // Example: barcode found, text_input_edit_text missing: id holds R.id.text_input_edit_text,
    // verify is never looked up, and the message names the edit text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
