/*
 * Binds the views of the item_order_adjustments_total_price layout into one object with seven
 * Group fields and nine JLTextView fields, so callers reach them without repeated lookups. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up every required
 * id, keeps some of the views as fields and only checks the rest for presence, then builds the
 * object through the constructor. A missing view stops bind with a NullPointerException that names
 * that id. getRoot returns the same root view that bind received.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemOrderAdjustmentsTotalPriceBinding implements ViewBinding {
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

  /**
   * Kept so getRoot can hand back the exact view that bind was given, which is the top of the tree
   * that holds every field below.
   */
  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Stores each view as given, with no checks; bind is what ensures every argument was found, so
   * code calling this directly must supply non-null views itself.
   */
  public ItemOrderAdjustmentsTotalPriceBinding(@NonNull View rootView, @NonNull Group group1, @NonNull Group group2,
      @NonNull Group group3, @NonNull Group group4, @NonNull Group group5,
      @NonNull Group group6, @NonNull Group group7, @NonNull JLTextView text1,
      @NonNull JLTextView text2, @NonNull JLTextView text3, @NonNull JLTextView text4,
      @NonNull JLTextView text5, @NonNull JLTextView text6, @NonNull JLTextView text7,
      @NonNull JLTextView text8, @NonNull JLTextView text9) {
    this.rootView = rootView;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.group5 = group5;
    this.group6 = group6;
    this.group7 = group7;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ItemOrderAdjustmentsTotalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderAdjustmentsTotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left false here and done by addView below, so the root is added to the parent exactly once.
    View root = inflater.inflate(R.layout.item_order_adjustments_total_price, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses a labeled block: each null lookup breaks out to the throw at the end, and id still holds
   * the id that failed, so the message names exactly that view. Control reaches the return only
   * when all 27 lookups succeed, 16 of them kept as fields and 11 checked for presence only.
   */
  @NonNull
  public static ItemOrderAdjustmentsTotalPriceBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Presence-only check: this view is not stored in any field, yet its absence still makes
      // bind throw.
      id = R.id.item_order_adjustments_total_price_id;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.group1;
      // The cast runs before the null check, so a view of another type at this id throws
      // ClassCastException instead of the missing-view exception.
      Group group1 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.item_order_group2;
      Group group2 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.item_order_adjustments_total_price_group;
      if ((Group) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.group3;
      Group group3 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.group5;
      // The field group4 is filled from R.id.group5, and each later group shifts by one the same
      // way, ending with group7 from R.id.group8.
      Group group4 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.group6;
      Group group5 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group5 == null) {
        break missingId;
      }

      id = R.id.group7;
      Group group6 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group6 == null) {
        break missingId;
      }

      id = R.id.group8;
      Group group7 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group7 == null) {
        break missingId;
      }

      // From here on, a presence-only JLTextView id comes before each kept text view, so a change
      // to the layout must keep both ids of each pair.
      id = R.id.item_order_jl_text_view;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.item_order_text2;
      // The text fields do not match their ids by number: text1 comes from R.id.item_order_text2,
      // text5 from R.id.text9, and text9 from R.id.text12.
      JLTextView text1 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.item_order_jl_text_view_2;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.text3;
      JLTextView text2 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.item_order_adjustments_total_price_jl_text_view;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.item_order_adjustments_total_price_text3;
      JLTextView text3 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.item_order_jl_text_view_3;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.text4;
      JLTextView text4 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.item_order_jl_text_view_7;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.text9;
      JLTextView text5 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.item_order_adjustments_total_price_jl_text_view_2;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.item_order_adjustments_total_price_text6;
      JLTextView text6 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.item_order_jl_text_view_8;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.text10;
      JLTextView text7 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.item_order_jl_text_view_9;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.text11;
      JLTextView text8 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.item_order_jl_text_view_10;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.text12;
      JLTextView text9 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // The root cast just above runs only after every lookup has passed, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException, not as a missing-view message.
      return new ItemOrderAdjustmentsTotalPriceBinding(rootView, group1, group2, group3, group4, group5,
          group6, group7, text1, text2, text3, text4, text5, text6, text7, text8, text9);
    }
    // getResourceName turns the last id tried into its full resource name for the message; for
    // example, a missing R.id.text4 yields a message ending in id/text4.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
