/*
 * Binds fragment_wish_list_root and builds it from three nested bindings (content, empty and
 * unauthorised) plus a ComposeView and a WishListChristmasView. bind finds each included child by
 * id on the root, then passes that child to the nested class's own bind. A missing view inside an
 * include therefore fails with that nested class's exception. A FrameLayout under R.id.container
 * must exist but is not stored. The root must be a ConstraintLayout, and that is checked last,
 * after every nested bind has run.
 */
package com.renlelio.android.wishlist.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.wishlist.R;
import com.renlelio.android.wishlist.view.WishListChristmasView;

public final class FragmentWishListRootBinding implements ViewBinding {

    /**
     * From R.id.cv_pregnancy.
     */
    @NonNull
    public final ComposeView composeView;

    /**
     * Wraps the child found under R.id.contentBinding. Because that binding casts its root, the
     * child must itself be a RecyclerView.
     */
    @NonNull
    public final FragmentWishListContentBinding contentBinding;

    /**
     * Wraps the child under R.id.emptyBinding, so that child must pass
     * FragmentWishListEmptyBinding.bind, including its eight required views.
     */
    @NonNull
    public final FragmentWishListEmptyBinding emptyBinding;

    /**
     * Wraps the child under R.id.unauthorisedBinding, which is checked by
     * FragmentWishListUnauthorisedBinding.bind.
     */
    @NonNull
    public final FragmentWishListUnauthorisedBinding unauthorisedBinding;

    /**
     * From R.id.christmasView.
     */
    @NonNull
    public final WishListChristmasView christmasView;

    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public FragmentWishListRootBinding(@NonNull View rootView, 
            @NonNull ComposeView composeView,
            @NonNull FragmentWishListContentBinding contentBinding,
            @NonNull FragmentWishListEmptyBinding emptyBinding,
            @NonNull FragmentWishListUnauthorisedBinding unauthorisedBinding,
            @NonNull WishListChristmasView christmasView) {
      this.rootView = rootView;
        this.composeView = composeView;
        this.contentBinding = contentBinding;
        this.emptyBinding = emptyBinding;
        this.unauthorisedBinding = unauthorisedBinding;
        this.christmasView = christmasView;
    }

    @NonNull
    public static FragmentWishListRootBinding bind(@NonNull View rootView) {
        int id = R.id.cv_pregnancy;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
        if (composeView == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        // The container must exist, even though no field keeps it.
        id = R.id.container;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        id = R.id.contentBinding;
        // Found as a plain View because the nested bind does its own typing. The null check has to
        // come first: otherwise FragmentWishListContentBinding.bind would throw with the bare
        // message "rootView" instead of this id's name.
        View contentView = ViewBindings.findChildViewById(rootView, id);
        if (contentView == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        FragmentWishListContentBinding contentBinding = FragmentWishListContentBinding
                .bind(contentView);

        id = R.id.emptyBinding;
        View empty = ViewBindings.findChildViewById(rootView, id);
        if (empty == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        // Runs the empty layout's own checks. An error there surfaces before the unauthorised and
        // christmas lookups take place.
        FragmentWishListEmptyBinding emptyBinding = FragmentWishListEmptyBinding.bind(empty);

        id = R.id.unauthorisedBinding;
        View unAuthView = ViewBindings.findChildViewById(rootView, id);
        if (unAuthView == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        // The nested bind's checks run here, so a missing button inside the unauthorised include
        // is reported before christmasView is looked up.
        FragmentWishListUnauthorisedBinding unauthorisedBinding = FragmentWishListUnauthorisedBinding
                .bind(unAuthView);

        id = R.id.christmasView;
        WishListChristmasView christmasView = (WishListChristmasView) ViewBindings.findChildViewById(rootView, id);
        if (christmasView == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        // The root type check comes last, so a wrong root type only shows up after all the nested
        // bindings have succeeded.
        ConstraintLayout root = (ConstraintLayout) rootView;
        return new FragmentWishListRootBinding(rootView, composeView,
                contentBinding,
                emptyBinding, unauthorisedBinding, christmasView);
    }

    @NonNull
    public static FragmentWishListRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWishListRootBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the ConstraintLayout that bind expects; parent is needed only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_wish_list_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
