/*
 * View binding for test_fragment_activity, whose root must be a FragmentContainerView and which
 * has no child lookups. bind checks for null and the root type, then wraps the root. The inflate
 * overloads inflate detached, add it to the parent on request, and bind it.
 */
package com.renlelio.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import com.renlelio.android.R;

public final class TestFragmentActivityBinding implements ViewBinding {
    private final View rootView;

    private TestFragmentActivityBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TestFragmentActivityBinding bind(@NonNull View view) {
        // A null view fails with a NullPointerException carrying the message rootView.
        if (view != null) {
            // The unused cast still throws ClassCastException if the root is not a
            // FragmentContainerView.
            FragmentContainerView fragmentContainerView = (FragmentContainerView) view;
            return new TestFragmentActivityBinding(view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static TestFragmentActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TestFragmentActivityBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached; when z is true the view is added to viewGroup, so viewGroup must then
        // be non-null.
        View inflate = layoutInflater.inflate(R.layout.test_fragment_activity, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
