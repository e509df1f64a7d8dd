/*
 * Binds a product item layout so callers get its image and one text view as typed fields, while
 * bind still requires ten children to exist under the root. inflate creates the root from the item
 * layout and passes it to bind. bind checks the children in a fixed order, fails on the first one
 * missing, and keeps only two of the views it finds.
 */
package com.renlelio.android.product_common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.product_common.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemBaseProductBinding implements ViewBinding {
    /**
     * Holds the child found under R.id.imageView.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Holds the child found under R.id.priceWas; no lookup in bind uses an id named textView.
     */
    @NonNull
    public final JLTextView textView;

    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public ItemBaseProductBinding(@NonNull View rootView, @NonNull ImageView imageView, @NonNull JLTextView textView) {
      this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static ItemBaseProductBinding bind(@NonNull View rootView) {
        // Every required child must be present; otherwise the first missing id is reported.
        int id;
        // Each failed lookup breaks out with id still set to the id being tried, so the throw
        // after the block reports exactly the first missing child. For example, if priceCurrent is
        // absent, the five checks before it pass and the message names priceCurrent.
        missingId: {
            id = R.id.eligibilityMessage;
            // Views that are found but not stored still count: if any of them is absent, the whole
            // bind fails.
            JLTextView eligibilityMessage = (JLTextView) ViewBindings.findChildViewById(rootView, id);
            if (eligibilityMessage == null) {
                break missingId;
            }

            id = R.id.gradient;
            LinearLayout gradient = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (gradient == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.overlayImageView;
            ImageView overlayImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (overlayImageView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after the first four lookups. A layout
            // missing one of those four is reported by its id before a wrong root type can raise
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.offersMessage;
            JLTextView offersMessage = (JLTextView) ViewBindings.findChildViewById(rootView, id);
            if (offersMessage == null) {
                break missingId;
            }

            id = R.id.priceCurrent;
            JLTextView priceCurrent = (JLTextView) ViewBindings.findChildViewById(rootView, id);
            if (priceCurrent == null) {
                break missingId;
            }

            id = R.id.priceWas;
            JLTextView textView = (JLTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.topLeftLabelTextView;
            JLTextView topLeftLabelTextView = (JLTextView) ViewBindings.findChildViewById(rootView, id);
            if (topLeftLabelTextView == null) {
                break missingId;
            }

            id = R.id.topRightTextLabel;
            JLTextView topRightTextLabel = (JLTextView) ViewBindings.findChildViewById(rootView, id);
            if (topRightTextLabel == null) {
                break missingId;
            }

            id = R.id.weCanDeliverForYouTextView;
            JLTextView weCanDeliverForYouTextView = (JLTextView) ViewBindings.findChildViewById(rootView, id);
            if (weCanDeliverForYouTextView == null) {
                break missingId;
            }

            // Only imageView and the view found under priceWas are kept. The other eight lookups
            // act only as presence checks.
            return new ItemBaseProductBinding(rootView, imageView, textView);
        }
        // Turns the failing int id into a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemBaseProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBaseProductBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only supplies layout params. The explicit addView below
        // attaches the root when asked, and bind gets the item root itself. attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_base_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
