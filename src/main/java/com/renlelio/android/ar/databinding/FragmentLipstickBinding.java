/*
 * Binds the fragment_lipstick layout, giving typed access to its PreviewView, LipGraphic,
 * ColorPicker, buttons, and tip and toast views. Both inflate overloads delegate to bind, which
 * checks eleven ids in a fixed order. It stops at the first one not found and throws a
 * NullPointerException carrying that id's resource name. Only when every id is found is the root
 * cast to ConstraintLayout and the binding built.
 */
package com.renlelio.android.ar.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ar.R;
import com.renlelio.android.ar.lipstick.drawer.LipGraphic;
import com.renlelio.android.ui.views.ar.ArLipstickTipView;
import com.renlelio.android.ui.views.ar.colorPicker.ColorPicker;
import com.renlelio.android.ui.views.ar.roundedButton.RoundedButton;
import com.renlelio.android.ui.views.ar.toastView.ArToastView;

public final class FragmentLipstickBinding implements ViewBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RoundedButton primaryButton;

  @NonNull
  public final RoundedButton secondaryButton;

  @NonNull
  public final RoundedButton quaternaryButton;

  @NonNull
  public final RoundedButton quinaryButton;

  @NonNull
  public final ColorPicker colorPicker;

  @NonNull
  public final LipGraphic lipGraphic;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ArLipstickTipView tipView;

  @NonNull
  public final ArToastView toastView;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public FragmentLipstickBinding(@NonNull View rootView, @NonNull LinearLayout containerLayout,
      @NonNull RoundedButton primaryButton, @NonNull RoundedButton secondaryButton,
      @NonNull RoundedButton quaternaryButton, @NonNull RoundedButton quinaryButton,
      @NonNull ColorPicker colorPicker, @NonNull LipGraphic lipGraphic,
      @NonNull PreviewView previewView, @NonNull ArLipstickTipView tipView,
      @NonNull ArToastView toastView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.quaternaryButton = quaternaryButton;
    this.quinaryButton = quinaryButton;
    this.colorPicker = colorPicker;
    this.lipGraphic = lipGraphic;
    this.previewView = previewView;
    this.tipView = tipView;
    this.toastView = toastView;
  }

  @NonNull
  public static FragmentLipstickBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params come from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLipstickBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true the root is added to parent
    // afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_lipstick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLipstickBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.containerLayout;
      // findChildViewById searches the root's children, not the root itself, and returns null when
      // the root is not a ViewGroup; such a root is reported as a missing containerLayout, while a
      // ViewGroup of another kind passes every lookup and fails at the cast.
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      RoundedButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      RoundedButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.quaternaryButton;
      RoundedButton quaternaryButton = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryButton == null) {
        break missingId;
      }

      id = R.id.quinaryButton;
      RoundedButton quinaryButton = ViewBindings.findChildViewById(rootView, id);
      if (quinaryButton == null) {
        break missingId;
      }

      // layoutContainer is a FrameLayout, distinct from the LinearLayout containerLayout above; it
      // must be in the layout or bind throws here.
      id = R.id.layoutContainer;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.colorPicker;
      ColorPicker colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.lipGraphic;
      LipGraphic lipGraphic = ViewBindings.findChildViewById(rootView, id);
      if (lipGraphic == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tipView;
      ArLipstickTipView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.toastView;
      ArToastView toastView = ViewBindings.findChildViewById(rootView, id);
      if (toastView == null) {
        break missingId;
      }

      // The root view has to be a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      // Argument order must match the constructor's parameters exactly; four arguments share the
      // RoundedButton type, so swapping two of them would still compile and wire the wrong
      // buttons.
      return new FragmentLipstickBinding(rootView, containerLayout, primaryButton, secondaryButton,
          quaternaryButton, quinaryButton, colorPicker, lipGraphic, previewView, tipView,
          toastView);
    }
    // id is the lookup that broke out, for example R.id.lipGraphic when only that view is absent,
    // and getResourceName renders it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
