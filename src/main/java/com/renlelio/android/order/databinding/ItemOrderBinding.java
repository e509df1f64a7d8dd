package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

/**
 * Holds the views that bind() finds in item_order; some ids are only checked for presence and get
 * no field.
 */
public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  public final JLButton button1;

  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group group3;

  @NonNull
  public final Group group4;

  @NonNull
  public final Group group5;

  @NonNull
  public final Group group6;

  @NonNull
  public final Group group7;

  @NonNull
  public final Group group8;

  @NonNull
  public final Group group9;

  @NonNull
  public final Group group10;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final JLButton button2;

  @NonNull
  public final JLTextView text1;

  @NonNull
  public final JLTextView text2;

  @NonNull
  public final JLTextView text3;

  @NonNull
  public final JLTextView text4;

  @NonNull
  public final JLTextView text5;

  @NonNull
  public final JLTextView text6;

  @NonNull
  public final JLTextView text7;

  @NonNull
  public final JLTextView text8;

  @NonNull
  public final JLTextView text9;

  @NonNull
  public final JLTextView text10;

  @NonNull
  public final JLTextView text11;

  @NonNull
  public final JLTextView text12;

  @NonNull
  public final JLTextView text13;

  @NonNull
  public final JLTextView text14;

  @NonNull
  public final JLTextView text15;

  @NonNull
  public final View view;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemOrderBinding(@NonNull View rootView, @NonNull JLButton button1, @NonNull Group group1, @NonNull Group group2,
      @NonNull Group group3, @NonNull Group group4, @NonNull Group group5,
      @NonNull Group group6, @NonNull Group group7, @NonNull Group group8, @NonNull Group group9,
      @NonNull Group group10, @NonNull ImageView image, @NonNull ComposeView composeView,
      @NonNull JLButton button2, @NonNull JLTextView text1, @NonNull JLTextView text2,
      @NonNull JLTextView text3, @NonNull JLTextView text4, @NonNull JLTextView text5,
      @NonNull JLTextView text6, @NonNull JLTextView text7, @NonNull JLTextView text8,
      @NonNull JLTextView text9, @NonNull JLTextView text10, @NonNull JLTextView text11,
      @NonNull JLTextView text12, @NonNull JLTextView text13, @NonNull JLTextView text14,
      @NonNull JLTextView text15, @NonNull View view) {
    this.rootView = rootView;
    this.button1 = button1;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.group5 = group5;
    this.group6 = group6;
    this.group7 = group7;
    this.group8 = group8;
    this.group9 = group9;
    this.group10 = group10;
    this.image = image;
    this.composeView = composeView;
    this.button2 = button2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.text15 = text15;
    this.view = view;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the inflater never attaches, which is left to
    // the step below.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all required views exist with the expected types; a missing view
   * gives NullPointerException naming its id, a wrong type gives ClassCastException.
   */
  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported.
    int id;
    // Ids are tried in ascending order, from 2131362149 up to 2131363964, so of several absent
    // views the lowest id is reported.
    missingId: {
      id = 2131362149;
      JLButton button1 = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = 2131362552;
      Group group1 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = 2131362553;
      Group group2 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = 2131362557;
      Group group3 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = 2131362558;
      Group group4 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = 2131362559;
      Group group5 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group5 == null) {
        break missingId;
      }

      id = 2131362560;
      Group group6 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group6 == null) {
        break missingId;
      }

      id = 2131362561;
      Group group7 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group7 == null) {
        break missingId;
      }

      id = 2131362562;
      Group group8 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group8 == null) {
        break missingId;
      }

      id = 2131362563;
      Group group9 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group9 == null) {
        break missingId;
      }

      id = 2131362565;
      Group group10 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group10 == null) {
        break missingId;
      }

      id = 2131362638;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362690;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The root's type is checked before this view and all later ones, so a root of another type
      // throws ClassCastException even if some of these views are also missing.
      id = 2131363376;
      JLButton button2 = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = 2131363735;
      JLTextView text1 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131363736;
      // Checked and cast but not stored; removing this view from the layout still makes bind()
      // fail.
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363737;
      JLTextView text2 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131363741;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363742;
      JLTextView text3 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131363791;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363792;
      JLTextView text4 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = 2131363794;
      JLTextView text5 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131363795;
      JLTextView text6 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = 2131363796;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363797;
      JLTextView text7 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = 2131363798;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363799;
      JLTextView text8 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      // Both this id and the next are checked for presence only.
      id = 2131363800;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363822;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363823;
      JLTextView text9 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = 2131363840;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363841;
      JLTextView text10 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = 2131363852;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363853;
      JLTextView text11 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = 2131363858;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363859;
      JLTextView text12 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = 2131363861;
      JLTextView text13 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = 2131363879;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363880;
      JLTextView text14 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      id = 2131363923;
      JLTextView text15 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text15 == null) {
        break missingId;
      }

      id = 2131363964;
      // No cast here: any View subclass at this id satisfies the view field.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; many share a type, so a swap here
      // would compile and bind the wrong views.
      return new ItemOrderBinding(rootView, button1, group1, group2, group3, group4, group5, group6,
          group7, group8, group9, group10, image, composeView, button2, text1, text2, text3,
          text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14,
          text15, view);
    }
    // id names the step that broke out, since each step sets it before its lookup; getResourceName
    // gives the "package:type/entry" form.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
