/*
 * Binds the app icon screen layout: inflate loads it, and bind checks four child IDs but keeps
 * only the ComposeView and the RecyclerView icon list in fields. Callers either inflate a fresh
 * tree or bind one they already hold. A missing child or a root that is not a ConstraintLayout
 * stops construction with an exception.
 */
package com.renlelio.android.app_settings.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.app_settings.R;
import com.renlelio.android.ui.views.JLTextView;

public final class FragmentAppIconLayoutBinding implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RecyclerView iconList;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public FragmentAppIconLayoutBinding(@NonNull View rootView, @NonNull final ComposeView composeView,
      @NonNull final RecyclerView iconList) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.iconList = iconList;
  }

  @NonNull
  public static FragmentAppIconLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppIconLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflates detached and adds to the parent afterwards, so the same bind path runs whether or
    // not attachToParent is set.
    final View root = inflater.inflate(R.layout.fragment_app_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppIconLayoutBinding bind(@NonNull final View rootView) {
    // Looks up each required child view in order and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.compose_view;
      final ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.iconList;
      final RecyclerView iconList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (iconList == null) {
        break missingId;
      }

      // scrollView and titleText must be present for bind to succeed, yet the binding keeps no
      // reference to them, so callers reach them only through getRoot().
      id = R.id.scrollView;
      final ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleText;
      final JLTextView titleText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root view is required to be a ConstraintLayout.
      final ConstraintLayout root = (ConstraintLayout) rootView;
      return new FragmentAppIconLayoutBinding(rootView, composeView, iconList);
    }
    // A missing view reports its resource name; if only titleText is absent, the first three
    // checks pass and the message names titleText.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
