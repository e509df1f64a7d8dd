/*
 * View binding for the fragment_plp layout. bind looks up the compose view, app bar, toolbars and
 * product list by id, and wraps the did_you_mean, sort-and-filter and zenri-van includes in their
 * own bindings. It stops at the first missing view with a NullPointerException naming it; inflate
 * just inflates the layout and calls bind.
 */
package com.renlelio.android.plp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renlelio.android.plp.R;
import com.renlelio.android.ui.databinding.ItemZenriVanBinding;

public final class FragmentPlpBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Nested bindings for included layouts; each was validated by its own bind, so their children
     * are reachable without further lookups.
     */
    @NonNull
    public final DidYouMeanBinding didYouMean;

    @NonNull
    public final ItemZenriVanBinding fieldZenriVan;

    @NonNull
    public final ItemSortAndFilterBinding fieldSortAndFilter;

    @NonNull
    public final RecyclerView productsList;

    /**
     * Typed only as View, although bind casts the root to ConstraintLayout to check its type.
     */
    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public FragmentPlpBinding(@NonNull View rootView, @NonNull ComposeView composeView, @NonNull AppBarLayout appBarLayout,
                              @NonNull DidYouMeanBinding didYouMean,
                              @NonNull ItemSortAndFilterBinding fieldSortAndFilter,
                              @NonNull ItemZenriVanBinding fieldZenriVan,
                              @NonNull RecyclerView productsList,
                              @NonNull CollapsingToolbarLayout collapsingToolbar) {
      this.rootView = rootView;
        this.composeView = composeView;
        this.appBarLayout = appBarLayout;
        this.didYouMean = didYouMean;
        this.fieldSortAndFilter = fieldSortAndFilter;
        this.fieldZenriVan = fieldZenriVan;
        this.productsList = productsList;
        this.collapsingToolbar = collapsingToolbar;
    }

    @NonNull
    public static FragmentPlpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Inflated detached and passed straight to bind; a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_plp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlpBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a break leaves the block it still holds the
        // id that was not found, e.g. R.id.products_list if everything before it resolved.
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // The cast only checks the root type, throwing ClassCastException for other layouts,
            // and it runs after the compose_view and app_bar_layout lookups succeed.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.did_you_mean;
            View didYouMean = ViewBindings.findChildViewById(rootView, id);
            if (didYouMean == null) {
                break missingId;
            }
            // DidYouMeanBinding.bind throws its own NullPointerException if this include lacks
            // alternative_text or suggestion_text, so the failure can name a nested id; the same
            // holds for the two includes bound below.
            DidYouMeanBinding binding_didYouMean = DidYouMeanBinding.bind(didYouMean);

            // required view that the binding does not keep
            id = R.id.fragment_plp_collapsing_toolbar_layout;
            // Both this id and R.id.collapsing_toolbar below must resolve; only the latter's view
            // is stored in collapsingToolbar.
            if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.field_sort_and_filter;
            View fieldSortAndFilter = ViewBindings.findChildViewById(rootView, id);
            if (fieldSortAndFilter == null) {
                break missingId;
            }
            ItemSortAndFilterBinding binding_fieldSortAndFilter = ItemSortAndFilterBinding.bind(fieldSortAndFilter);

            id = R.id.field_zenri_van;
            View fieldZenriVan = ViewBindings.findChildViewById(rootView, id);
            if (fieldZenriVan == null) {
                break missingId;
            }
            ItemZenriVanBinding binding_fieldZenriVan = ItemZenriVanBinding.bind(fieldZenriVan);

            id = R.id.products_list;
            RecyclerView productsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (productsList == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which differs from field order:
            // sort-and-filter comes before zenri-van here.
            return new FragmentPlpBinding(rootView, composeView, appBarLayout, binding_didYouMean,
                    binding_fieldSortAndFilter, binding_fieldZenriVan, productsList, collapsingToolbar);
        }
        // Reached only through a break, with id set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
