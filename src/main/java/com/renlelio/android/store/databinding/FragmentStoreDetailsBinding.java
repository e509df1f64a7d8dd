package com.renlelio.android.store.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.store.R;
import com.renlelio.android.ui.databinding.BarNoConnectionBinding;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

/**
 * Binding for fragment_store_details. bind requires every view it looks up to be present,
 * including the app bar, first divider, left layout and share image, which are not kept in fields.
 */
public final class FragmentStoreDetailsBinding implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final BarNoConnectionBinding noConnectionBar;

  @NonNull
  public final JLButton primaryButton;

  @NonNull
  public final JLButton secondaryButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final JLTextView titleText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final JLTextView nameText;

  @NonNull
  public final JLTextView addressText;

  @NonNull
  public final JLTextView phoneText;

  @NonNull
  public final JLTextView hoursText;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public FragmentStoreDetailsBinding(@NonNull View rootView, @NonNull ComposeView composeView,
      @NonNull BarNoConnectionBinding noConnectionBar,
      @NonNull JLButton primaryButton, @NonNull JLButton secondaryButton,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout contentLayout,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LinearLayout linearLayout,
      @NonNull JLTextView titleText, @NonNull ConstraintLayout headerLayout,
      @NonNull View divider, @NonNull ConstraintLayout bottomLayout, @NonNull JLTextView nameText,
      @NonNull JLTextView addressText, @NonNull JLTextView phoneText,
      @NonNull JLTextView hoursText) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.noConnectionBar = noConnectionBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.fragmentContainer = fragmentContainer;
    this.linearLayout = linearLayout;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.bottomLayout = bottomLayout;
    this.nameText = nameText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.hoursText = hoursText;
  }

  @NonNull
  public static FragmentStoreDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the error names the first
      // one reached here.
      id = 2131362005;
      // A view that has this id but a different type fails the cast with ClassCastException
      // instead of the missing-view message.
      JLTextView appBar = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362033;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = 2131362055;
      View noConnectionBar = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionBar == null) {
        break missingId;
      }
      // The field holds the nested binding for the bar, not the raw view.
      BarNoConnectionBinding binding_noConnectionBar = BarNoConnectionBinding.bind(noConnectionBar);

      id = 2131362129;
      JLButton primaryButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131362131;
      JLButton secondaryButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362276;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362394;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362404;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = 2131362838;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = 2131363165;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131363164;
      JLTextView titleText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363226;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131363361;
      // Two divider views are looked up. This one fills the divider field; the one found earlier
      // is not kept.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131363364;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131363489;
      ConstraintLayout leftLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131363857;
      JLTextView nameText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363874;
      JLTextView addressText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = 2131363875;
      JLTextView phoneText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = 2131363942;
      JLTextView hoursText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      id = 2131363943;
      ImageView shareImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Reached only when every lookup above found its view. The constructor takes the views in
      // the same order as the fields.
      return new FragmentStoreDetailsBinding(rootView, composeView,
          binding_noConnectionBar, primaryButton, secondaryButton, scrollView, contentLayout,
          fragmentContainer, linearLayout, titleText, headerLayout, divider, bottomLayout, nameText,
          addressText, phoneText, hoursText);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into a readable
    // name, and throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added manually. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
