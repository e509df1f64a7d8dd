/*
 * Binds a color-and-size item layout to six typed children: an inner view, two lists, a show-more
 * view and two text views. bind casts the root to ConstraintLayout before any lookup. It then
 * finds each child by id in a fixed order, throws on the first absent one, and stores all six in
 * the new binding. inflate builds the root from the layout and sends it through the same bind.
 */
package com.renlelio.android.product_common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.product_common.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.ShowMoreView;

public final class ItemElmeLiaColorAndSizeBinding implements ViewBinding {
    /**
     * Typed only as View, so a view of any class under this id passes the lookup.
     */
    @NonNull
    public final View innerView;

    /**
     * First of the two lists; each list field is filled from the id of the same name.
     */
    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final ShowMoreView showMoreView;

    @NonNull
    public final JLTextView firstTextView;

    @NonNull
    public final JLTextView secondTextView;

    /**
     * Layout root that getRoot returns; every child field was found beneath it.
     */
    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public ItemElmeLiaColorAndSizeBinding(@NonNull View rootView, @NonNull View innerView,
            @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView,
            @NonNull ShowMoreView showMoreView, @NonNull JLTextView firstTextView,
            @NonNull JLTextView secondTextView) {
      this.rootView = rootView;
        this.innerView = innerView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.showMoreView = showMoreView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @NonNull
    public static ItemElmeLiaColorAndSizeBinding bind(@NonNull View rootView) {
        // Every required child must be present; otherwise the first missing id is reported.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // The root cast just above runs before any child is checked, so a root of another type
        // fails with ClassCastException first. After that, id tracks the lookup in progress.
        int id;
        // break skips the return. For example, if showMoreView is missing, the three earlier
        // lookups succeeded, id equals R.id.showMoreView, and the throw names it.
        missingId: {
            id = R.id.innerView;
            // Used without a cast, since the field is declared as plain View.
            View innerView = ViewBindings.findChildViewById(rootView, id);
            if (innerView == null) {
                break missingId;
            }

            id = R.id.firstRecyclerView;
            RecyclerView firstRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (firstRecyclerView == null) {
                break missingId;
            }

            id = R.id.secondRecyclerView;
            RecyclerView secondRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            id = R.id.showMoreView;
            ShowMoreView showMoreView = (ShowMoreView) ViewBindings.findChildViewById(rootView, id);
            if (showMoreView == null) {
                break missingId;
            }

            id = R.id.firstTextView;
            JLTextView firstTextView = (JLTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.secondTextView;
            JLTextView secondTextView = (JLTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            // All six lookups succeeded, and each found view goes into the field of the same name.
            return new ItemElmeLiaColorAndSizeBinding(rootView, innerView,
                    firstRecyclerView, secondRecyclerView, showMoreView, firstTextView,
                    secondTextView);
        }
        // The resource name of the last id tried becomes part of the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemElmeLiaColorAndSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemElmeLiaColorAndSizeBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only shapes layout params. Attaching happens below when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_multi_sku_color_and_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
