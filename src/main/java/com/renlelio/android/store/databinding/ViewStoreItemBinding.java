/*
 * Binds a store item layout whose views are inflated straight into a parent. inflate attaches the
 * layout to parent and then binds parent itself, so getRoot returns the parent. bind finds six
 * required children by id, casting five of them, and throws an NPE naming the first absent one.
 */
package com.renlelio.android.store.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.store.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ViewStoreItemBinding implements ViewBinding {
  /**
   * Filled from view_store_item_divider; any view type is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final JLTextView titleText;

  /**
   * brandText and wasPriceText come from the unprefixed ids brand_text and was_price_text; the
   * other lookups use view_store_item_ ids.
   */
  @NonNull
  public final JLTextView brandText;

  @NonNull
  public final JLTextView priceText;

  @NonNull
  public final JLTextView wasPriceText;

  /**
   * Must be an ImageView, filled from view_store_item_product_image.
   */
  @NonNull
  public final ImageView productImage;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ViewStoreItemBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull JLTextView titleText, @NonNull JLTextView brandText, @NonNull JLTextView priceText,
      @NonNull JLTextView wasPriceText, @NonNull ImageView productImage) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
    this.brandText = brandText;
    this.priceText = priceText;
    this.wasPriceText = wasPriceText;
    this.productImage = productImage;
  }

  /**
   * Unlike the other bindings here, no cast is applied to rootView, so any view type can be the
   * root.
   */
  @NonNull
  public static ViewStoreItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      id = R.id.view_store_item_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view_store_item_title_text;
      JLTextView titleText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.brand_text;
      JLTextView brandText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.view_store_item_price_text;
      JLTextView priceText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.was_price_text;
      JLTextView wasPriceText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (wasPriceText == null) {
        break missingId;
      }

      id = R.id.view_store_item_product_image;
      ImageView productImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      return new ViewStoreItemBinding(rootView, divider, titleText, brandText, priceText,
          wasPriceText, productImage);
    }
    // id is the first resource that came back null, for example was_price_text if every view
    // before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with an NPE naming parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. Its result is
    // ignored and parent is bound instead, so the lookups run over parent and its existing
    // children are searched too.
    inflater.inflate(R.layout.view_store_item, parent);
    return bind(parent);
  }
}
