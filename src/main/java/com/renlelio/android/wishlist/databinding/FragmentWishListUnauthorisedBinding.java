/*
 * Binds fragment_wish_list_unauthorised. It checks three children and keeps two of them, plus the
 * typed ConstraintLayout root, which getRoot() also returns. FragmentWishListRootBinding uses it
 * as a nested binding and passes in the included view. The inflate overloads serve standalone use.
 */
package com.renlelio.android.wishlist.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButton;
import com.renlelio.android.wishlist.R;

public final class FragmentWishListUnauthorisedBinding implements ViewBinding {

    /**
     * From R.id.showChristmasButton.
     */
    @NonNull
    public final UnderlineButton underlineButton;

    /**
     * The typed root, and the same object that getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * From R.id.signInButton.
     */
    @NonNull
    public final JLButton actionButton;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public FragmentWishListUnauthorisedBinding(
            @NonNull UnderlineButton underlineButton,
            @NonNull ConstraintLayout rootView,
            @NonNull JLButton actionButton) {
        this.underlineButton = underlineButton;
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @NonNull
    public static FragmentWishListUnauthorisedBinding bind(@NonNull View rootView) {
        // The text view is required but not kept. It is checked first, so if it is missing, that
        // is reported ahead of the buttons.
        int id = R.id.unauthorisedTextView;
        JLTextView primaryTextView = (JLTextView) ViewBindings.findChildViewById(rootView, id);
        if (primaryTextView == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        id = R.id.showChristmasButton;
        UnderlineButton underlineButton = (UnderlineButton) ViewBindings.findChildViewById(rootView, id);
        if (underlineButton == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        // A root that is not a ConstraintLayout fails here, after the two earlier checks and
        // before signInButton is looked up.
        ConstraintLayout root = (ConstraintLayout) rootView;

        id = R.id.signInButton;
        JLButton signInButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
        if (signInButton == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        // The constructor order is underline button, root, action button; signInButton becomes
        // actionButton.
        return new FragmentWishListUnauthorisedBinding(underlineButton, root, signInButton);
    }

    @NonNull
    public static FragmentWishListUnauthorisedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWishListUnauthorisedBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // A detached inflate gives bind the layout's ConstraintLayout root. parent must be
        // non-null to attach.
        View root = inflater.inflate(R.layout.fragment_wish_list_unauthorised, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
