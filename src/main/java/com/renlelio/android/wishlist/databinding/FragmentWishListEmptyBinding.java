/*
 * Binds fragment_wish_list_empty. bind confirms that eight children exist: an UnderlineButton, two
 * JLTextViews, a JLButton, two Guidelines, a FrameLayout and a Barrier. It keeps the
 * UnderlineButton, the JLButton, the FrameLayout and the typed ConstraintLayout root. Here
 * rootView is a public ConstraintLayout field, and getRoot() returns that same object.
 * FragmentWishListRootBinding calls this bind on an included child of its own layout, so a missing
 * id here also fails that outer bind.
 */
package com.renlelio.android.wishlist.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButton;
import com.renlelio.android.wishlist.R;

public final class FragmentWishListEmptyBinding implements ViewBinding {

    /**
     * From R.id.create_wishlist_button.
     */
    @NonNull
    public final UnderlineButton underlineButton;

    /**
     * The typed root; getRoot() returns this same view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled by bind from R.id.shopNowButton.
     */
    @NonNull
    public final JLButton actionButton;

    /**
     * From R.id.select_wishlist_field.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * The parameter order is underline button, root, action button, frame layout, and bind passes
     * them in that order. Nothing is checked here.
     */
    public FragmentWishListEmptyBinding(
            @NonNull UnderlineButton underlineButton,
            @NonNull ConstraintLayout rootView,
            @NonNull JLButton actionButton,
            @NonNull FrameLayout frameLayout) {
        this.underlineButton = underlineButton;
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.frameLayout = frameLayout;
    }

    @NonNull
    public static FragmentWishListEmptyBinding bind(@NonNull View rootView) {
        // The lookups stop at the first missing id and report only that one.
        int id = R.id.create_wishlist_button;
        UnderlineButton underlineButton = (UnderlineButton) ViewBindings.findChildViewById(rootView, id);
        if (underlineButton == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        id = R.id.primaryTextView;
        JLTextView primaryTextView = (JLTextView) ViewBindings.findChildViewById(rootView, id);
        if (primaryTextView == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        // The root cast sits between lookups. A root that is not a ConstraintLayout throws
        // ClassCastException after the first two checks but before the remaining six lookups run.
        ConstraintLayout root = (ConstraintLayout) rootView;

        id = R.id.secondaryTextView;
        JLTextView secondaryTextView = (JLTextView) ViewBindings.findChildViewById(rootView, id);
        if (secondaryTextView == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        id = R.id.shopNowButton;
        JLButton shopNowButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
        if (shopNowButton == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        // Both guidelines and the barrier below are checked for presence only; none of them is
        // stored.
        id = R.id.textGuideline1;
        Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline1 == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        id = R.id.textGuideline2;
        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline2 == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        id = R.id.select_wishlist_field;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        id = R.id.contentBarrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        // shopNowButton becomes actionButton. The two text views, the guidelines and the barrier
        // are dropped after their checks.
        return new FragmentWishListEmptyBinding(underlineButton, root, shopNowButton,
                frameLayout);
    }

    @NonNull
    public static FragmentWishListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWishListEmptyBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Because the layout is inflated detached, root is the ConstraintLayout that bind casts.
        // parent must be non-null when attaching.
        View root = inflater.inflate(R.layout.fragment_wish_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
