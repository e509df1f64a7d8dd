/*
 * Binds fragment_wl_details, a CoordinatorLayout screen, exposing fields for a ComposeView, two
 * nested bindings, a progress FrameLayout, title and subtitle text views, the item RecyclerView
 * and a CollapsingToolbarLayout. bind walks nine ids in a fixed order and throws on the first that
 * is absent; the AppBarLayout is required but not stored. The scan-barcode and empty-state
 * children are passed to ItemScanBarcodeBinding.bind and WishListDetailsEmptyBinding.bind, so
 * their own requirements apply too. getWishListContentList and getAppBarContainer return the same
 * objects as recyclerView and composeView.
 */
package com.renlelio.android.wishlist.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.wishlist.R;

public final class FragmentWlDetailsBinding implements ViewBinding {

    /**
     * From R.id.cv_pregnancy; getAppBarContainer also returns it.
     */
    @NonNull
    public final ComposeView composeView;

    /**
     * Nested binding over the child found under R.id.scanBarcode.
     */
    @NonNull
    public final ItemScanBarcodeBinding scanBarcodeBinding;

    /**
     * The progress container, from R.id.progressFrameLayout.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * From R.id.titleText.
     */
    @NonNull
    public final JLTextView titleText;

    /**
     * From R.id.subtitleText.
     */
    @NonNull
    public final JLTextView subtitleText;

    /**
     * From R.id.wishListItemRv; getWishListContentList also returns it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Nested binding over the view found under R.id.viewStubEmpty.
     */
    @NonNull
    public final WishListDetailsEmptyBinding emptyBinding;

    /**
     * From R.id.toolbarLayout.
     */
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /** The product list, by the name the details screen uses. */
    @NonNull
    public RecyclerView getWishListContentList() {
      return recyclerView;
    }

    /** The app bar's compose view, by the name the details screen uses. */
    @NonNull
    public ComposeView getAppBarContainer() {
      return composeView;
    }

    /**
     * Stores the nine arguments without checking them. bind is what guarantees each one is present
     * and correctly typed.
     */
    public FragmentWlDetailsBinding(@NonNull View rootView, 
            @NonNull ComposeView composeView,
            @NonNull ItemScanBarcodeBinding scanBarcodeBinding,
            @NonNull FrameLayout frameLayout,
            @NonNull JLTextView titleText,
            @NonNull JLTextView subtitleText,
            @NonNull RecyclerView recyclerView,
            @NonNull WishListDetailsEmptyBinding emptyBinding,
            @NonNull CollapsingToolbarLayout toolbarLayout) {
      this.rootView = rootView;
        this.composeView = composeView;
        this.scanBarcodeBinding = scanBarcodeBinding;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.emptyBinding = emptyBinding;
        this.toolbarLayout = toolbarLayout;
    }

    @NonNull
    public static FragmentWlDetailsBinding bind(@NonNull View rootView) {
        int id = R.id.cv_pregnancy;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
        if (composeView == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        id = R.id.guidelineView;
        // The AppBarLayout must be present but is only checked; nothing keeps a reference to it.
        AppBarLayout guideline = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (guideline == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        id = R.id.scanBarcode;
        // Found untyped because ItemScanBarcodeBinding.bind does its own typing. The null check
        // here produces the id-name message before the nested bind runs.
        View scanBarcode = ViewBindings.findChildViewById(rootView, id);
        if (scanBarcode == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        ItemScanBarcodeBinding scanBarcodeBinding = ItemScanBarcodeBinding.bind(scanBarcode);

        id = R.id.progressFrameLayout;
        FrameLayout progressFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (progressFrameLayout == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        id = R.id.titleText;
        JLTextView titlefield = (JLTextView) ViewBindings.findChildViewById(rootView, id);
        if (titlefield == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        id = R.id.subtitleText;
        JLTextView subtitle = (JLTextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        id = R.id.wishListItemRv;
        RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rv == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));

        }

        id = R.id.viewStubEmpty;
        // A view with this id must exist in the hierarchy when bind runs. Its nested binding then
        // applies WishListDetailsEmptyBinding's own checks.
        View stubEmptyView = ViewBindings.findChildViewById(rootView, id);
        if (stubEmptyView == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        WishListDetailsEmptyBinding emptyBinding = WishListDetailsEmptyBinding.bind(stubEmptyView);

        id = R.id.toolbarLayout;
        CollapsingToolbarLayout toolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        // The root cast comes after every child and nested binding. A root other than a
        // CoordinatorLayout throws ClassCastException here.
        CoordinatorLayout root = (CoordinatorLayout) rootView;
        // The argument order must match the constructor: progressFrameLayout goes into
        // frameLayout, titlefield into titleText, subtitle into subtitleText and rv into
        // recyclerView.
        return new FragmentWlDetailsBinding(rootView, composeView, scanBarcodeBinding, progressFrameLayout, titlefield, subtitle, rv, emptyBinding, toolbar);
    }

    @NonNull
    public static FragmentWlDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWlDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {

        // Inflating with attach set to false makes root the CoordinatorLayout that bind casts.
        // Attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_wl_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
