/*
 * Inflates and binds fragment_account, where a RecyclerView list sits beside an included
 * progress-state layout. bind finds the list, then the include's root under id child, and passes
 * that root to LayoutStateProgressBinding.bind. Only after that does it cast the outer root to
 * FrameLayout. A missing list or include root ends in a NullPointerException naming that id.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.databinding.LayoutStateProgressBinding;

/**
 * Views of fragment_account: a list plus a nested progress binding, under a FrameLayout root.
 */
public final class FragmentAccountBinding implements ViewBinding {
    @NonNull
    public final RecyclerView accountList;
    @NonNull
    public final LayoutStateProgressBinding stateProgress;

    /**
     * Set from the cast root view in bind, and returned by getRoot.
     */
    private final FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    public FragmentAccountBinding(@NonNull final FrameLayout rootView, @NonNull final RecyclerView accountList, @NonNull final LayoutStateProgressBinding stateProgress) {
        this.rootView = rootView;
        this.accountList = accountList;
        this.stateProgress = stateProgress;
    }
    
    @NonNull
    public static FragmentAccountBinding bind(@NonNull final View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.fragment_account_recycler_view;
        final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.child;
            // Fetched as a plain View because the nested binding checks the included layout's own
            // children.
            final View child = ViewBindings.findChildViewById(view, id);
            if (child != null) {
                // Any failure inside the included layout comes from this call, before the root
                // cast is tried.
                final LayoutStateProgressBinding stateProgressBinding = LayoutStateProgressBinding.bind(child);
                final FrameLayout frameLayout = (FrameLayout)view;
                return new FragmentAccountBinding(frameLayout, recyclerView, stateProgressBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Inflated detached so bind gets the FrameLayout root. When b is true, viewGroup must be
        // non-null for addView.
        final View inflate = layoutInflater.inflate(R.layout.fragment_account, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
