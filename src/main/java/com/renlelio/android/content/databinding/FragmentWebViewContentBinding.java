/*
 * View binding for the fragment_web_view_content layout, holding two Compose views and a WebView
 * under a ConstraintLayout root. bind looks up each required child in turn, and the first one
 * missing ends the lookup with a NullPointerException naming its resource. The inflate overloads
 * always inflate detached and, when asked, add the view to the parent themselves before binding
 * it.
 */
package com.renlelio.android.content.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.content.R;

public final class FragmentWebViewContentBinding implements ViewBinding {
    @NonNull
    public final ComposeView primaryComposeView;

    @NonNull
    public final ComposeView dialogComposeView;

    @NonNull
    public final WebView webView;

    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    public FragmentWebViewContentBinding(@NonNull View rootView, @NonNull ComposeView composeView, @NonNull ComposeView composeView2, @NonNull WebView webView) {
      this.rootView = rootView;
        this.primaryComposeView = composeView;
        this.dialogComposeView = composeView2;
        this.webView = webView;
    }

    @NonNull
    public static FragmentWebViewContentBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so the exception below names the first missing
        // view; for example, if compose_view exists but copy_and_go_compose_view does not, i is
        // copy_and_go_compose_view's id when the lookup fails.
        int i = R.id.compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_view);
        if (composeView != null) {
            i = R.id.copy_and_go_compose_view;
            ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(view, R.id.copy_and_go_compose_view);
            if (composeView2 != null) {
                i = R.id.web_view;
                WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.web_view);
                if (webView != null) {
                    // The unused cast still throws ClassCastException if the root is not a
                    // ConstraintLayout.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    return new FragmentWebViewContentBinding(view, composeView, composeView2, webView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentWebViewContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentWebViewContentBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so the parent only supplies layout params; when z is
        // true, viewGroup must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_web_view_content, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
