/*
 * Binds the item_scan_barcode layout, whose root must be a FrameLayout, and exposes that root plus
 * one JLTextView child as barcodeText. inflate creates the view and hands it to bind. bind casts
 * the root, then looks the child up by id and throws a NullPointerException naming the id when the
 * child is absent. getScanBarcodeRoot and getRoot return the same FrameLayout.
 */
package com.renlelio.android.wishlist.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.wishlist.R;

public final class ItemScanBarcodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final JLTextView barcodeText;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The scan bar itself, by the name the details screen uses. */
  @NonNull
  public FrameLayout getScanBarcodeRoot() {
    return rootView;
  }

  public ItemScanBarcodeBinding(@NonNull FrameLayout rootView, @NonNull JLTextView barcodeText) {
    this.rootView = rootView;
    this.barcodeText = barcodeText;
  }

  @NonNull
  public static ItemScanBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scan_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanBarcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of the wrong type fails with ClassCastException before any
      // child lookup is tried.
      FrameLayout rootView2 = (FrameLayout) rootView;

      // The text child is found under the category_adapter_delegate_title_view id, not an id
      // matching barcodeText, so renaming that id in the layout breaks this lookup.
      id = R.id.category_adapter_delegate_title_view;
      JLTextView barcodeText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
        break missingId;
      }

      return new ItemScanBarcodeBinding((FrameLayout) rootView, barcodeText);
    }
    // id still holds the id whose lookup failed, so the message names that missing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
