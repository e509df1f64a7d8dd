/*
 * Gives typed access to the login and register buttons of the login menu layout. inflate creates
 * the layout without attaching it, adds it to the parent only on request, and then passes the new
 * root to bind. bind requires four child views and a LinearLayout root. It stops at the first
 * missing view with a NullPointerException that names its resource.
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
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class ItemLoginMenuBinding implements ViewBinding {
  @NonNull
  public final JLButton loginButton;

  @NonNull
  public final JLButton registerButton;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemLoginMenuBinding(@NonNull View rootView, @NonNull JLButton loginButton, @NonNull JLButton registerButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
  }

  @NonNull
  public static ItemLoginMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters while the
    // returned view stays the layout's own root. Attaching happens through addView below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_login_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_button;
      JLButton loginButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.title_login_text;
      JLTextView titleLoginText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLoginText == null) {
        break missingId;
      }

      id = R.id.title_register_text;
      JLTextView titleRegisterText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleRegisterText == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      LinearLayout rootView1 = (LinearLayout) rootView;

      // The root cast above runs before register_button is looked up, so a root of another type
      // raises ClassCastException even when that button is also missing.
      id = R.id.register_button;
      JLButton registerButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      return new ItemLoginMenuBinding(rootView, loginButton, registerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
