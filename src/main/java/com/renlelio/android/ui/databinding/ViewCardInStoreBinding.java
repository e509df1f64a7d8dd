/*
 * Binds the view_card_in_store layout: bind requires five child ids under the root and keeps one
 * ImageView and three JLTextViews, while divider2 is required but not kept. inflate attaches the
 * layout into a parent and binds that parent, so getRoot and the public rootView field return the
 * parent.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ViewCardInStoreBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final JLTextView firstText;

  @NonNull
  public final JLTextView secondText;

  @NonNull
  public final JLTextView thirdText;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ViewCardInStoreBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull JLTextView firstText, @NonNull JLTextView secondText,
      @NonNull JLTextView thirdText) {
    this.rootView = rootView;
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  public static ViewCardInStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider2;
      // Looked up as a plain View with no cast, so any view type is accepted under divider2.
      View divider2 = ViewBindings.findChildViewById(rootView, R.id.divider2);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.collect_in_store_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.collect_in_store_image);
      if (image == null) {
        break missingId;
      }

      id = R.id.first_text;
      JLTextView firstText = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.first_text);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.promo_text1;
      // Field names differ from ids: secondText and thirdText come from promo_text1 and
      // promo_text2, and firstText comes from first_text.
      JLTextView secondText = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.promo_text1);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.promo_text2;
      JLTextView thirdText = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.promo_text2);
      if (thirdText == null) {
        break missingId;
      }

      return new ViewCardInStoreBinding(rootView, image, firstText, secondText, thirdText);
    }
    // For a layout lacking only promo_text2, the first four lookups pass, id is left at
    // promo_text2, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewCardInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated view returned by inflate is ignored; the binding is built from parent, whose
    // children include whatever it held before.
    inflater.inflate(R.layout.view_card_in_store, parent);
    return ViewCardInStoreBinding.bind(parent);
  }
}
