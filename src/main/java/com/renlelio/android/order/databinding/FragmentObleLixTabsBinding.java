/*
 * Binds the fragment_kitchen_drawer_tabs layout: two compose views, a TabLayout and a ViewPager2,
 * all stored in fields. The inflate overloads build the tree and pass its root to bind, which
 * looks up all four children in a fixed order. The first missing id ends the search with a
 * NullPointerException that names it, so an instance returned by bind has every field set.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.renlelio.android.order.R;

public final class FragmentObleLixTabsBinding implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  /**
   * Despite its name, this holds the view with id footerComposeView.
   */
  @NonNull
  public final ComposeView tabComposeView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Root given to bind and returned by getRoot.
   */
  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public FragmentObleLixTabsBinding(@NonNull View rootView, @NonNull ComposeView composeView,
      @NonNull ComposeView tabComposeView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.tabComposeView = tabComposeView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentObleLixTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObleLixTabsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching later through addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kitchen_drawer_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObleLixTabsBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so the break path reports the exact view that was
    // absent.
    int id;
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.footerComposeView;
      ComposeView tabComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (tabComposeView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Fails fast if the root is not a ConstraintLayout
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FragmentObleLixTabsBinding(rootView, composeView, tabComposeView, tabLayout, viewPager);
    }
    // The resource name of the failed id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
