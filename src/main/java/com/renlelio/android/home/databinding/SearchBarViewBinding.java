/*
 * Binds the home search bar by looking up its four child views under a root that must be a
 * ConstraintLayout. bind is the only way to build it, and getRoot hands back that root. All four
 * lookups run before one combined null check, which throws if any child is absent.
 */
package com.renlelio.android.home.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlelio.android.home.R;

/**
 * Binding for the home search bar (search_bar_view): the field in its container, and the barcode
 * scanner button with its divider.
 */
public final class SearchBarViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout searchBarRoot;
    @NonNull
    public final View searchFieldContainer;
    @NonNull
    public final EditText etSearchField;
    @NonNull
    public final ImageView ivScanBarCode;
    @NonNull
    public final View ivScanBarCodeDivider;

    private SearchBarViewBinding(@NonNull ConstraintLayout searchBarRoot, @NonNull View searchFieldContainer,
            @NonNull EditText etSearchField, @NonNull ImageView ivScanBarCode, @NonNull View ivScanBarCodeDivider) {
        this.searchBarRoot = searchBarRoot;
        this.searchFieldContainer = searchFieldContainer;
        this.etSearchField = etSearchField;
        this.ivScanBarCode = ivScanBarCode;
        this.ivScanBarCodeDivider = ivScanBarCodeDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return searchBarRoot;
    }

    @NonNull
    public static SearchBarViewBinding bind(@NonNull View rootView) {
        // findChildViewById returns null for an id it cannot find rather than throwing, which is
        // why the check below is needed.
        View searchFieldContainer = ViewBindings.findChildViewById(rootView, R.id.search_field_container);
        EditText etSearchField = ViewBindings.findChildViewById(rootView, R.id.et_search_field);
        ImageView ivScanBarCode = ViewBindings.findChildViewById(rootView, R.id.iv_scan_bar_code);
        View ivScanBarCodeDivider = ViewBindings.findChildViewById(rootView, R.id.iv_scan_bar_code_divider);
        if (searchFieldContainer == null || etSearchField == null || ivScanBarCode == null || ivScanBarCodeDivider == null) {
            // The message names the root's resource, not the absent child, so a failure here means
            // checking all four ids in the layout.
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(rootView.getId()));
        }
        // The cast throws a ClassCastException if the bound root is not a ConstraintLayout.
        return new SearchBarViewBinding((ConstraintLayout) rootView, searchFieldContainer, etSearchField, ivScanBarCode,
                ivScanBarCodeDivider);
    }
}
