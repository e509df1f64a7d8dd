/*
 * View binding for the checkout fragment layout, exposing a ComposeView and a WebView. bind finds
 * both by ID and requires the root to be a ConstraintLayout. If either child is missing, it throws
 * a NullPointerException naming the first missing ID; inflate loads the layout and delegates to
 * bind.
 */
package com.renlelio.android.checkout.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.checkout.R;

public final class FragmentCheckoutBinding implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final WebView webView;

  /**
   * Held as a plain View, so getRoot exposes no ConstraintLayout type even though bind checks for
   * one.
   */
  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public FragmentCheckoutBinding(@NonNull View rootView, @NonNull ComposeView composeView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.webView = webView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent only supplies layout params unless attachToParent asks for an
    // explicit addView.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error path reports composeView if both views are
    // missing, and web_full only when composeView is present.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The view under ID web_full is stored as webView.
      id = R.id.web_full;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new FragmentCheckoutBinding(rootView, composeView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
