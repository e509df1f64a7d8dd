/*
 * Wraps the fragment_date_of_birth layout. inflate builds the tree and calls bind, which checks
 * six children in order. bind then passes three of them, the compose view, the button and one text
 * view, to the constructor. A missing child ends bind with a NullPointerException naming its id,
 * and no binding is made.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

/**
 * Keeps three of the six required children, under the names the date-of-birth screen reads. scrollView, textView3 and textView4 must exist but are
 * not exposed.
 */
public final class FragmentDateOfBirthBinding implements ViewBinding {
  /**
   * The view with id view_compose.
   */
  @NonNull
  public final ComposeView appBarContainer;

  /**
   * The view with id button.
   */
  @NonNull
  public final JLButton buttonSubmit;

  /**
   * The view with id textView, not textView3 or textView4.
   */
  @NonNull
  public final JLTextView textDateOfBirth;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only stores its arguments; the presence checks happen in bind.
   */
  public FragmentDateOfBirthBinding(@NonNull View rootView, @NonNull ComposeView composeView, @NonNull JLButton button,
      @NonNull JLTextView textView) {
    this.rootView = rootView;
    this.appBarContainer = composeView;
    this.buttonSubmit = button;
    this.textDateOfBirth = textView;
  }

  @NonNull
  public static FragmentDateOfBirthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateOfBirthBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation. The view joins parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_date_of_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateOfBirthBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // Checks run in this order: view_compose, button, scrollView, textView, textView3, textView4.
    // For example, with scrollView and textView4 both absent, the message names scrollView,
    // because the break happens there.
    missingId: {
      id = R.id.view_compose;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.view_compose);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.button;
      JLButton button = (JLButton) ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      JLTextView textView = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      // textView3 and textView4 are cast and tested only for presence. A wrong view type under
      // either id throws ClassCastException.
      JLTextView subMessage1 = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.textView3);
      if (subMessage1 == null) {
        break missingId;
      }

      id = R.id.textView4;
      JLTextView subMessage2 = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.textView4);
      if (subMessage2 == null) {
        break missingId;
      }

      LinearLayoutCompat rootView1 = (LinearLayoutCompat) rootView;
      // The root and three of the six looked-up views are passed on; the other locals end with
      // this method.
      return new FragmentDateOfBirthBinding(rootView, composeView, button, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
