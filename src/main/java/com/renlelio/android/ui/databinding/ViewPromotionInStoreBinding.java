package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.views.JLTextView;

/**
 * Holds the four child views of the in-store promotion layout; every field is non-null once the
 * binding is built.
 */
public final class ViewPromotionInStoreBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final JLTextView title;
    @NonNull
    public final JLTextView message;

    /**
     * Arguments map to image, icon, title and message by position, whatever their names, so
     * callers must keep this order.
     */
    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public ViewPromotionInStoreBinding(@NonNull View rootView, 
            @NonNull final AppCompatImageView belowBreakingPoint, @NonNull final ImageView poolBed,
            @NonNull final JLTextView skuName, @NonNull final JLTextView badgeText
    ) {
      this.rootView = rootView;
        this.image = belowBreakingPoint;
        this.icon = poolBed;
        this.title = skuName;
        this.message = badgeText;
    }

    @NonNull
    public static ViewPromotionInStoreBinding bind(@NonNull View view) {
        int id;
        AppCompatImageView belowBreakingPoint;
        ImageView collectInStoreImage;
        JLTextView title;
        JLTextView message;
        // id is set before each lookup and && stops at the first null, so on failure id names the
        // first missing view in this order.
        if (((belowBreakingPoint = (AppCompatImageView) ViewBindings.findChildViewById(view, id = 2131362624)) != null) && ((collectInStoreImage = (ImageView) ViewBindings.findChildViewById(view, id = 2131362625)) != null) && ((title = (JLTextView) ViewBindings.findChildViewById(view, id = 2131363650)) != null) && ((message = (JLTextView) ViewBindings.findChildViewById(view, id = 2131363652)) != null)) {
            return new ViewPromotionInStoreBinding(view, 
                    belowBreakingPoint,
                    collectInStoreImage,
                    title,
                    message
            );
        } else {
            final String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @NonNull
    public static ViewPromotionInStoreBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent throws here instead of inflating a detached view; bind then searches the
        // parent the layout was attached to.
        if (parent != null) {
            inflater.inflate(2131558829, parent);
            return bind(parent);
        } else {
            throw new NullPointerException("parent");
        }
    }
}
