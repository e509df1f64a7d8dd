/*
 * Wraps the fragment_delete_account layout. inflate builds the tree and calls bind. bind looks up
 * 27 children under the root in a fixed order and stops with a NullPointerException at the first
 * one missing. Only after every lookup succeeds does it build the binding from the root and a
 * handful of those views. All kept references are final and set once by the constructor.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

/**
 * Keeps five of the many required children. Field names follow constructor position, not ids:
 * button1 is close_button and button2 is first_button. textView1 and tvPrivacyNotice come from the
 * literal ids R.id.fragment_delete_account_text_view1 and R.id.single_channel_header_text.
 */
public final class FragmentDeleteAccountBinding implements ViewBinding {
  /**
   * The view with id view_compose.
   */
  @NonNull
  public final ComposeView appBarContainer;

  @NonNull
  public final JLButton button1;

  @NonNull
  public final JLButton button2;

  @NonNull
  public final JLTextView textView1;

  @NonNull
  public final JLTextView tvPrivacyNotice;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only stores its arguments. Presence and types are checked in bind, and the constructor checks
   * nothing.
   */
  public FragmentDeleteAccountBinding(@NonNull View rootView, @NonNull ComposeView composeView, @NonNull JLButton button1,
      @NonNull JLButton button2, @NonNull JLTextView textView1, @NonNull JLTextView textView2) {
    this.rootView = rootView;
    this.appBarContainer = composeView;
    this.button1 = button1;
    this.button2 = button2;
    this.textView1 = textView1;
    this.tvPrivacyNotice = textView2;
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // 27 lookups run here. id is updated before each one, so the error names the first absent
    // child in this order.
    missingId: {
      id = R.id.view_compose;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.view_compose);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.close_button;
      JLButton closeButton = (JLButton) ViewBindings.findChildViewById(rootView, R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.first_button;
      JLButton firstButton = (JLButton) ViewBindings.findChildViewById(rootView, R.id.first_button);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.first_layout_delete;
      // Kept in a local and null-checked, but not passed to the constructor. The same goes for the
      // guidelines, image, second_button and scrollView.
      ConstraintLayout firstLayoutDelete = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.first_layout_delete);
      if (firstLayoutDelete == null) {
        break missingId;
      }

      id = R.id.fragment_delete_account_constraint_layout;
      // Lookups with no local test the cast result inline; only presence matters, but a wrong type
      // still throws ClassCastException.
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.fragment_delete_account_constraint_layout) == null) {
        break missingId;
      }

      id = R.id.guideline10;
      // The four guidelines must be ConstraintLayout Guideline views under these ids, or the cast
      // throws.
      Guideline guideline10 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline10);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline11);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline3);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline4);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.second_button;
      // second_button is cast to ConstraintLayout, not JLButton like close_button and
      // first_button. The layout must therefore hold a ConstraintLayout under that id.
      ConstraintLayout secondButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.second_button);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      // Thirteen jl_text_view ids, the base one plus _2 to _13, are required here, and none is
      // kept.
      id = R.id.fragment_delete_account_jl_text_view;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.fragment_delete_account_jl_text_view) == null) {
        break missingId;
      }

      id = R.id.fragment_delete_account_jl_text_view_2;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.fragment_delete_account_jl_text_view_2) == null) {
        break missingId;
      }

      id = R.id.fragment_delete_account_text_view1;
      // Checked between jl_text_view_2 and jl_text_view_3. If both jl_text_view_2 and this view
      // are absent, jl_text_view_2 is the one named.
      JLTextView textView1 = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.fragment_delete_account_text_view1);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.fragment_delete_account_jl_text_view_3;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.fragment_delete_account_jl_text_view_3) == null) {
        break missingId;
      }

      id = R.id.fragment_delete_account_jl_text_view_4;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.fragment_delete_account_jl_text_view_4) == null) {
        break missingId;
      }

      id = R.id.fragment_delete_account_jl_text_view_5;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.fragment_delete_account_jl_text_view_5) == null) {
        break missingId;
      }

      id = R.id.fragment_delete_account_jl_text_view_6;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.fragment_delete_account_jl_text_view_6) == null) {
        break missingId;
      }

      id = R.id.fragment_delete_account_jl_text_view_7;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.fragment_delete_account_jl_text_view_7) == null) {
        break missingId;
      }

      id = R.id.fragment_delete_account_jl_text_view_8;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.fragment_delete_account_jl_text_view_8) == null) {
        break missingId;
      }

      // The second kept text view, which becomes tvPrivacyNotice.
      id = R.id.single_channel_header_text;
      JLTextView textView2 = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.single_channel_header_text);
      if (textView2 == null) {
        break missingId;
      }

      // Lookups after the header text still run before anything is returned. A binding is produced
      // only when all 27 succeed.
      id = R.id.fragment_delete_account_jl_text_view_9;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.fragment_delete_account_jl_text_view_9) == null) {
        break missingId;
      }

      id = R.id.fragment_delete_account_jl_text_view_10;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.fragment_delete_account_jl_text_view_10) == null) {
        break missingId;
      }

      id = R.id.fragment_delete_account_jl_text_view_11;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.fragment_delete_account_jl_text_view_11) == null) {
        break missingId;
      }

      id = R.id.fragment_delete_account_jl_text_view_12;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.fragment_delete_account_jl_text_view_12) == null) {
        break missingId;
      }

      id = R.id.fragment_delete_account_jl_text_view_13;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, R.id.fragment_delete_account_jl_text_view_13) == null) {
        break missingId;
      }

      ConstraintLayout rootView1 = (ConstraintLayout) rootView;
      // Only the root, view_compose, close_button, first_button,
      // fragment_delete_account_text_view1 and single_channel_header_text reach the constructor.
      // The other views found above stay local to bind.
      return new FragmentDeleteAccountBinding(rootView, composeView, closeButton, firstButton, textView1, textView2);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view joins parent only when attachToParent is true, so that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
