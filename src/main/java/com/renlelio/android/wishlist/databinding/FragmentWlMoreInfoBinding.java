/*
 * Binds fragment_wl_more_info. It requires a ComposeView and a WebView under the ConstraintLayout
 * root but keeps only the root. Callers that need either child must find it themselves from
 * getRoot(). The inflate overloads inflate without attaching and then call bind.
 */
package com.renlelio.android.wishlist.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.wishlist.R;

public final class FragmentWlMoreInfoBinding implements ViewBinding {
    private final View rootView;

    private FragmentWlMoreInfoBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static FragmentWlMoreInfoBinding bind(@NonNull View rootView) {
        // The ComposeView is checked before the WebView, so when both are absent only cv_pregnancy
        // is reported.
        int id = R.id.cv_pregnancy;
        ComposeView pregnancyView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
        if (pregnancyView == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        // The WebView must exist under more_info_web_view. Like the ComposeView, it is checked
        // here but not kept.
        id = R.id.more_info_web_view;
        WebView homeWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
        if (homeWebView == null) {
            String id2Name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(id2Name));
        }

        // A root that is not a ConstraintLayout throws ClassCastException here.
        ConstraintLayout root = (ConstraintLayout) rootView;
        return new FragmentWlMoreInfoBinding(rootView);
    }

    @NonNull
    public static FragmentWlMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWlMoreInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {

        // A detached inflate hands bind the layout's own root. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_wl_more_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
