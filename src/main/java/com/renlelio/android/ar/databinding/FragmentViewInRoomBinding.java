/*
 * Binds the fragment_view_in_room layout, exposing its ArSceneView, control and action rows,
 * buttons, calibration and color picker views, tip, toast and TransparentView as typed fields.
 * Both inflate overloads finish in bind, which checks fourteen child ids in order and throws a
 * NullPointerException naming the first missing one. Unlike the other bindings here, the root
 * itself is also exposed, as constraintLayout. Its ConstraintLayout cast sits between the
 * colorPicker and sceneView lookups.
 */
package com.renlelio.android.ar.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ar.R;
import com.renlelio.android.ui.views.ar.ArViewInRoomTipView;
import com.renlelio.android.ui.views.ar.calibration.CalibrationView;
import com.renlelio.android.ui.views.ar.colorPicker.ColorPicker;
import com.renlelio.android.ui.views.ar.expandHelpButton.ExpandHelpButton;
import com.renlelio.android.ui.views.ar.roundedButton.RoundedButton;
import com.renlelio.android.ui.views.ar.toastView.ArToastView;
import com.renlelio.android.ui.views.ar.transparentView.TransparentView;

import io.github.sceneview.ar.ArSceneView;

public final class FragmentViewInRoomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RoundedButton primaryButton;

  @NonNull
  public final RoundedButton secondaryButton;

  @NonNull
  public final RoundedButton tertiaryButton;

  @NonNull
  public final ExpandHelpButton expandHelpButton;

  @NonNull
  public final RoundedButton quaternaryButton;

  @NonNull
  public final RoundedButton quinaryButton;

  @NonNull
  public final CalibrationView calibrationView;

  @NonNull
  public final ColorPicker colorPicker;

  @NonNull
  public final ArSceneView sceneView;

  @NonNull
  public final ArToastView toastView;

  @NonNull
  public final ArViewInRoomTipView tipView;

  @NonNull
  public final TransparentView transparentView;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    // Same object as the constraintLayout field, typed as a plain View.
    return rootView;
  }

  public FragmentViewInRoomBinding(@NonNull View rootView, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout controlLayout, @NonNull LinearLayout actionLayout,
      @NonNull RoundedButton primaryButton, @NonNull RoundedButton secondaryButton,
      @NonNull RoundedButton tertiaryButton, @NonNull ExpandHelpButton expandHelpButton,
      @NonNull RoundedButton quaternaryButton, @NonNull RoundedButton quinaryButton,
      @NonNull CalibrationView calibrationView, @NonNull ColorPicker colorPicker,
      @NonNull ArSceneView sceneView, @NonNull ArToastView toastView,
      @NonNull ArViewInRoomTipView tipView, @NonNull TransparentView transparentView) {
    this.rootView = rootView;
    // Holds the root view itself, cast to ConstraintLayout in bind, not a child found by id.
    this.constraintLayout = constraintLayout;
    this.controlLayout = controlLayout;
    this.actionLayout = actionLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.expandHelpButton = expandHelpButton;
    this.quaternaryButton = quaternaryButton;
    this.quinaryButton = quinaryButton;
    this.calibrationView = calibrationView;
    this.colorPicker = colorPicker;
    this.sceneView = sceneView;
    this.toastView = toastView;
    this.tipView = tipView;
    this.transparentView = transparentView;
  }

  @NonNull
  public static FragmentViewInRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewInRoomBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_view_in_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewInRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This first lookup also catches a root that is not a ViewGroup: findChildViewById then
      // returns null for every id, so such a root is reported as a missing controlLayout.
      id = R.id.controlLayout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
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

      id = R.id.tertiaryButton;
      RoundedButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.expandHelpButton;
      ExpandHelpButton expandHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (expandHelpButton == null) {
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

      id = R.id.calibrationView;
      CalibrationView calibrationView = ViewBindings.findChildViewById(rootView, id);
      if (calibrationView == null) {
        break missingId;
      }

      id = R.id.colorPicker;
      ColorPicker colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      // The cast runs after ten successful lookups. A ViewGroup root of another type that has all
      // those ids throws ClassCastException here. If colorPicker or an earlier id is missing, its
      // NullPointerException comes first. A missing sceneView or later id is only found once the
      // cast has passed.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.sceneView;
      ArSceneView sceneView = ViewBindings.findChildViewById(rootView, id);
      if (sceneView == null) {
        break missingId;
      }

      id = R.id.toastView;
      ArToastView toastView = ViewBindings.findChildViewById(rootView, id);
      if (toastView == null) {
        break missingId;
      }

      // The id carries a viewInRoom prefix that the tipView field drops.
      id = R.id.viewInRoomTipView;
      ArViewInRoomTipView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.transparentView;
      TransparentView transparentView = ViewBindings.findChildViewById(rootView, id);
      if (transparentView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; five arguments share the
      // RoundedButton type, so swapping two of them still compiles and wires the wrong buttons.
      return new FragmentViewInRoomBinding(rootView, constraintLayout, controlLayout, actionLayout,
          primaryButton, secondaryButton, tertiaryButton, expandHelpButton, quaternaryButton,
          quinaryButton, calibrationView, colorPicker, sceneView, toastView, tipView,
          transparentView);
    }
    // id names the lookup that broke out, for example R.id.sceneView when the root passed the cast
    // but has no scene view, and getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
