/*
 * Wraps the view_promotion_in_store layout. inflate attaches the layout to a parent and passes
 * that parent to bind. bind looks up four child views by ID and stores them in the public final
 * fields, or throws naming the first ID it could not find. getRoot returns whatever view bind was
 * given.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ViewPromotionInStoreBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView imageViewBackground;
    @NonNull
    public final ImageView imageViewPromo;
    @NonNull
    public final JLTextView textViewTitle;
    @NonNull
    public final JLTextView textViewDescription;

    /**
     * Arguments map to imageViewBackground, imageViewPromo, textViewTitle and textViewDescription by position, whatever their names, so
     * callers must keep this order.
     */
    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * Called by bind with the searched view as root, so the root may be a caller's parent group
     * rather than the layout's own top view.
     */
    public ViewPromotionInStoreBinding(@NonNull View rootView, 
            @NonNull final AppCompatImageView belowBreakingPoint, @NonNull final ImageView poolBed,
            @NonNull final JLTextView skuName, @NonNull final JLTextView badgeText
    ) {
      this.rootView = rootView;
        this.imageViewBackground = belowBreakingPoint;
        this.imageViewPromo = poolBed;
        this.textViewTitle = skuName;
        this.textViewDescription = badgeText;
    }

    @NonNull
    public static ViewPromotionInStoreBinding bind(@NonNull View view) {
        int id;
        AppCompatImageView belowBreakingPoint;
        ImageView collectInStoreImage;
        JLTextView textViewTitle;
        JLTextView textViewDescription;
        // The lookups run left to right and stop at the first null, so id then holds that view's
        // ID. For example, if promo_text1 is missing, promo_text2 is never searched and the error
        // names promo_text1. Each cast assumes the layout declares a widget of that type under the
        // ID.
        if (((belowBreakingPoint = (AppCompatImageView) ViewBindings.findChildViewById(view, id = R.id.view_promotion_buyers_wishlist_image_view)) != null) && ((collectInStoreImage = (ImageView) ViewBindings.findChildViewById(view, id = R.id.collect_in_store_image)) != null) && ((textViewTitle = (JLTextView) ViewBindings.findChildViewById(view, id = R.id.promo_text1)) != null) && ((textViewDescription = (JLTextView) ViewBindings.findChildViewById(view, id = R.id.promo_text2)) != null)) {
            return new ViewPromotionInStoreBinding(view, 
                    belowBreakingPoint,
                    collectInStoreImage,
                    textViewTitle,
                    textViewDescription
            );
        } else {
            // Reached only when a lookup returned null; the resource name of the missing ID goes
            // into the message.
            final String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @NonNull
    public static ViewPromotionInStoreBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked even though the parameter is annotated non-null, so a null from unchecked
        // callers fails with the message "parent".
        if (parent != null) {
            // With a non-null root, LayoutInflater attaches the inflated views to parent, which is
            // why bind is given parent and searches its children.
            inflater.inflate(R.layout.view_promotion_in_store, parent);
            return bind(parent);
        } else {
            throw new NullPointerException("parent");
        }
    }
}
