/*
 * Binds the version-info item: a LinearLayout root holding one text view. inflate builds it
 * detached, adds it to the parent only on request, and binds it. bind requires version_text and
 * then checks the root type.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemVersionInfoBinding implements ViewBinding {
  @NonNull
  public final JLTextView versionText;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The constructor is public, so a binding can also be built directly from views the caller
   * already has, without bind's checks.
   */
  public ItemVersionInfoBinding(@NonNull View rootView, @NonNull JLTextView versionText) {
    this.rootView = rootView;
    this.versionText = versionText;
  }

  @NonNull
  public static ItemVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_version_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVersionInfoBinding bind(@NonNull View rootView) {
    // A single required view needs no labelled block; the error message is built inline from
    // R.id.version_text, so the resource name it reports ends in id/version_text.
    JLTextView versionText = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.version_text);
    if (versionText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.version_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout.
    LinearLayout rootView1 = (LinearLayout) rootView;

    return new ItemVersionInfoBinding(rootView, versionText);
  }
}
