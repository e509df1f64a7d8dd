/*
 * Binds the sign-out item: a FrameLayout root holding one UnderlineButton. inflate builds it
 * detached, adds it to the parent only on request, and passes the new root to bind. bind requires
 * the button and then checks the root type.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButton;

public final class ItemSignOutBinding implements ViewBinding {
  @NonNull
  public final UnderlineButton signOutButton;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemSignOutBinding(@NonNull View rootView, @NonNull UnderlineButton signOutButton) {
    this.rootView = rootView;
    this.signOutButton = signOutButton;
  }

  @NonNull
  public static ItemSignOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters while the
    // returned root stays the item itself. Attaching then happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_sign_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignOutBinding bind(@NonNull View rootView) {
    // The button is checked before the root cast, so a missing button reports a
    // NullPointerException even when the root type is also wrong.
    UnderlineButton signOutButton = (UnderlineButton) ViewBindings.findChildViewById(rootView, R.id.sign_out_button);
    if (signOutButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.sign_out_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout.
    FrameLayout rootView1 = (FrameLayout) rootView;

    return new ItemSignOutBinding(rootView, signOutButton);
  }
}
