/*
 * Binds an image item layout and exposes the product image and its label as imageView and
 * textView. bind requires three children, looked up in order under innerView, productImageView and
 * labelTextView, then casts the root to ConstraintLayout. The first missing child is reported by
 * resource name. inflate produces the root and passes it through bind.
 */
package com.renlelio.android.product_common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.product_common.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemElmeLiaImageBinding implements ViewBinding {
    /**
     * Found under R.id.productImageView.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Found under R.id.labelTextView.
     */
    @NonNull
    public final JLTextView textView;

    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public ItemElmeLiaImageBinding(@NonNull View rootView, @NonNull ImageView imageView, @NonNull JLTextView textView) {
      this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static ItemElmeLiaImageBinding bind(@NonNull View rootView) {
        // Every required child must be present; otherwise the first missing id is reported.
        int id;
        missingId: {
            id = R.id.innerView;
            // innerView is checked for presence only and is not stored.
            View innerView = ViewBindings.findChildViewById(rootView, id);
            if (innerView == null) {
                break missingId;
            }

            id = R.id.productImageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.labelTextView;
            JLTextView textView = (JLTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root type is checked after all three lookups, so a missing child is reported
            // before a wrong root type raises ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            return new ItemElmeLiaImageBinding(rootView, imageView, textView);
        }
        // Reports the first missing child by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemElmeLiaImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemElmeLiaImageBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added to parent only when requested; that needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_multi_sku_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
