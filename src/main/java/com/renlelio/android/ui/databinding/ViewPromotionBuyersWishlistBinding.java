/*
 * Binds the view_promotion_buyers_wishlist layout: bind requires four child ids and keeps the
 * image view and the wishlist button, while the two promo texts are checked but not kept. inflate
 * attaches the layout into a parent and binds that parent. A missing id ends in a
 * NullPointerException that names it.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class ViewPromotionBuyersWishlistBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Filled from my_wishlist_button and must be a JLButton.
   */
  @NonNull
  public final JLButton button;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ViewPromotionBuyersWishlistBinding(@NonNull View rootView, @NonNull AppCompatImageView imageView,
      @NonNull JLButton button) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.button = button;
  }

  @NonNull
  public static ViewPromotionBuyersWishlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_promotion_buyers_wishlist_image_view;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.view_promotion_buyers_wishlist_image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.my_wishlist_button;
      JLButton myWishlistButton = (JLButton) ViewBindings.findChildViewById(rootView, R.id.my_wishlist_button);
      if (myWishlistButton == null) {
        break missingId;
      }

      id = R.id.promo_text1;
      // promo_text1 and promo_text2 are required but dropped after the check;
      // ViewCardInStoreBinding also looks up these same ids.
      JLTextView promoText1 = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.promo_text1);
      if (promoText1 == null) {
        break missingId;
      }

      id = R.id.promo_text2;
      JLTextView promoText2 = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.promo_text2);
      if (promoText2 == null) {
        break missingId;
      }

      return new ViewPromotionBuyersWishlistBinding(rootView, imageView, myWishlistButton);
    }
    // If only promo_text2 is missing, the first three lookups pass and the message reports
    // promo_text2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPromotionBuyersWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent, not a new view, becomes the root returned by getRoot, and bind also searches its
    // earlier children.
    inflater.inflate(R.layout.view_promotion_buyers_wishlist, parent);
    return ViewPromotionBuyersWishlistBinding.bind(parent);
  }
}
