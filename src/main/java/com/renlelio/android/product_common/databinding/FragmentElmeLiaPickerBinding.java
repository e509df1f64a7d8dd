/*
 * Binds the picker fragment layout's root view to five typed child views, so callers reach them
 * through fields instead of repeated lookups. Callers either call inflate, which creates the root
 * and passes it to bind, or pass an already inflated root to bind directly. bind looks up each
 * child by id in a fixed order and throws on the first one that is absent. A returned instance
 * therefore has every field set to a non-null view found under its root.
 */
package com.renlelio.android.product_common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.product_common.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class FragmentElmeLiaPickerBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final JLButton firstButton;

    @NonNull
    public final JLButton secondButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final JLTextView textView;

    /**
     * Root of the inflated layout; getRoot returns it, and every child field was found beneath it.
     */
    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public FragmentElmeLiaPickerBinding(@NonNull View rootView, @NonNull ComposeView composeView,
            @NonNull JLButton firstButton, @NonNull JLButton secondButton,
            @NonNull RecyclerView recyclerView, @NonNull JLTextView textView) {
      this.rootView = rootView;
        this.composeView = composeView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @NonNull
    public static FragmentElmeLiaPickerBinding bind(@NonNull View rootView) {
        // Every required child must be present; otherwise the first missing id is reported.
        int id;
        // A failed lookup breaks out of this labeled block, which skips the return and leaves id
        // holding the id being tried. For example, if secondButton is absent, composeView and
        // firstButton are found, id equals R.id.secondButton, and the exception below names that
        // resource.
        missingId: {
            id = R.id.composeView;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.firstButton;
            JLButton firstButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.secondButton;
            JLButton secondButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textView;
            JLTextView textView = (JLTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // This cast runs only after all five children were found, and it throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            return new FragmentElmeLiaPickerBinding(rootView, composeView,
                    firstButton, secondButton, recyclerView, textView);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message names
        // the view instead of printing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentElmeLiaPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root is inflated on its own and never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentElmeLiaPickerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater uses parent, when one is given, only to build
        // layout params. The root is attached separately, so bind always receives the layout's own
        // root. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_multi_sku_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
