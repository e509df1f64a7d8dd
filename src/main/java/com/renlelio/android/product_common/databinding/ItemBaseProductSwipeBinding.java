/*
 * Validates a swipeable product item layout and wraps its root, exposing nothing but getRoot.
 * inflate creates the root and passes it to bind. bind looks up eleven required children in a
 * fixed order and throws on the first absent one. The found views are not kept, so callers must
 * reach any child through the root themselves.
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
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.product_common.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemBaseProductSwipeBinding implements ViewBinding {
    /**
     * The only reference the binding holds; the private constructor sets it once.
     */
    private final View rootView;

    /**
     * Private, so every instance comes from bind, and only after the layout has passed its checks.
     */
    private ItemBaseProductSwipeBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBaseProductSwipeBinding bind(@NonNull View rootView) {
        // Every required child must be present; otherwise the first missing id is reported.
        int id;
        // break leaves the block with id set to the failing lookup. For example, if viewPager is
        // missing, the three lookups before it passed, id equals R.id.viewPager, and the code
        // after the block throws naming it.
        missingId: {
            id = R.id.eligibilityMessage;
            JLTextView eligibilityMessage = (JLTextView) ViewBindings.findChildViewById(rootView, id);
            if (eligibilityMessage == null) {
                break missingId;
            }

            id = R.id.gradient;
            LinearLayout gradient = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (gradient == null) {
                break missingId;
            }

            id = R.id.overlayImageView;
            ImageView overlayImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (overlayImageView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. This cast runs after the first three lookups,
            // so a missing child among those is reported first; otherwise a wrong root type raises
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.viewPager;
            // The child under this id is cast to androidx ViewPager2, so a view of another class
            // there fails with ClassCastException.
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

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
            JLTextView priceWas = (JLTextView) ViewBindings.findChildViewById(rootView, id);
            if (priceWas == null) {
                break missingId;
            }

            id = R.id.topLeftLabelTextView;
            JLTextView topLeftLabelTextView = (JLTextView) ViewBindings.findChildViewById(rootView, id);
            if (topLeftLabelTextView == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            JLTextView subtitleTextView = (JLTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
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

            // Reached only when all eleven lookups returned non-null.
            return new ItemBaseProductSwipeBinding(rootView);
        }
        // Converts the int id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemBaseProductSwipeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBaseProductSwipeBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added to parent by hand only when attachToParent is
        // true; that branch needs a non-null parent.
        View root = inflater.inflate(R.layout.item_base_product_swipe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
