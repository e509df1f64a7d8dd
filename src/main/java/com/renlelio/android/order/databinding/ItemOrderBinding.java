/*
 * Binds the item_order layout's views into one object: two JLButton fields, ten Group fields, an
 * ImageView, a ComposeView, fifteen JLTextView fields and a plain View. The inflate overloads
 * build the tree and pass its root to bind. bind checks each required id in a fixed sequence,
 * keeps most of the views it finds, only checks the rest for presence, then hands the kept ones to
 * the constructor. The first missing id ends bind with a NullPointerException that names it.
 * getRoot returns the root that bind was given.
 */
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
 * Field names describe roles, not ids: reviewButton and buyAgainButton come from R.id.button1 and
 * R.id.button2, and tvBundleCount comes from R.id.text1. The ten groups come from group1 through
 * group10, with item_order_group2 used in place of group2.
 */
public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  public final JLButton reviewButton;

  @NonNull
  public final Group groupUnitPrice;

  @NonNull
  public final Group groupBundleSaving;

  @NonNull
  public final Group groupPartnerDiscount;

  @NonNull
  public final Group groupProductAllowance;

  @NonNull
  public final Group groupGoodwill;

  @NonNull
  public final Group groupPromotion;

  @NonNull
  public final Group groupNku;

  @NonNull
  public final Group groupItemTotal;

  @NonNull
  public final Group groupCancelledItem;

  @NonNull
  public final Group groupReturnedItem;

  @NonNull
  public final ImageView imgOrderItem;

  /**
   * Hosts Compose content inside this view-based layout; bind only checks that a ComposeView
   * exists at R.id.item_order_compose_view.
   */
  @NonNull
  public final ComposeView itemStatusBadge;

  @NonNull
  public final JLButton buyAgainButton;

  @NonNull
  public final JLTextView tvBundleCount;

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

  /**
   * Typed as plain View, so the layout may use any view class at R.id.item_order_view without
   * breaking bind.
   */
  @NonNull
  public final View viewBundleBottomSpace;

  /**
   * The root that bind received; getRoot returns it unchanged so callers can attach or measure the
   * whole item.
   */
  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Assigns its 31 arguments to fields in the given order with no checks; only bind guarantees
   * that they were all found and are non-null.
   */
  public ItemOrderBinding(@NonNull View rootView, @NonNull JLButton reviewButton, @NonNull Group groupUnitPrice, @NonNull Group groupBundleSaving,
      @NonNull Group groupPartnerDiscount, @NonNull Group groupProductAllowance, @NonNull Group groupGoodwill,
      @NonNull Group groupPromotion, @NonNull Group groupNku, @NonNull Group groupItemTotal, @NonNull Group groupCancelledItem,
      @NonNull Group groupReturnedItem, @NonNull ImageView imgOrderItem, @NonNull ComposeView itemStatusBadge,
      @NonNull JLButton buyAgainButton, @NonNull JLTextView tvBundleCount, @NonNull JLTextView text2,
      @NonNull JLTextView text3, @NonNull JLTextView text4, @NonNull JLTextView text5,
      @NonNull JLTextView text6, @NonNull JLTextView text7, @NonNull JLTextView text8,
      @NonNull JLTextView text9, @NonNull JLTextView text10, @NonNull JLTextView text11,
      @NonNull JLTextView text12, @NonNull JLTextView text13, @NonNull JLTextView text14,
      @NonNull JLTextView text15, @NonNull View viewBundleBottomSpace) {
    this.rootView = rootView;
    this.reviewButton = reviewButton;
    this.groupUnitPrice = groupUnitPrice;
    this.groupBundleSaving = groupBundleSaving;
    this.groupPartnerDiscount = groupPartnerDiscount;
    this.groupProductAllowance = groupProductAllowance;
    this.groupGoodwill = groupGoodwill;
    this.groupPromotion = groupPromotion;
    this.groupNku = groupNku;
    this.groupItemTotal = groupItemTotal;
    this.groupCancelledItem = groupCancelledItem;
    this.groupReturnedItem = groupReturnedItem;
    this.imgOrderItem = imgOrderItem;
    this.itemStatusBadge = itemStatusBadge;
    this.buyAgainButton = buyAgainButton;
    this.tvBundleCount = tvBundleCount;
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
    this.viewBundleBottomSpace = viewBundleBottomSpace;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller receives a detached root with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is never done by the inflater here, which
    // keeps the manual addView below as the single attach point.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets any failed lookup break straight to the throw while id keeps the
   * failing value. The only other exit is the return after all 43 lookups pass.
   */
  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported.
    int id;
    // Ids are tried in ascending order, from R.id.button1 up to R.id.item_order_view, so of several absent
    // views the lowest id is reported.
    missingId: {
      // The cast runs before the null check, so a view at R.id.button1 that is not a JLButton
      // throws ClassCastException rather than the missing-view exception.
      id = R.id.button1;
      JLButton reviewButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.group1;
      Group groupUnitPrice = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupUnitPrice == null) {
        break missingId;
      }

      // Only this group uses an item_order_ prefixed id; the other nine groups take plain groupN
      // ids in field order.
      id = R.id.item_order_group2;
      Group groupBundleSaving = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupBundleSaving == null) {
        break missingId;
      }

      id = R.id.group3;
      Group groupPartnerDiscount = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupPartnerDiscount == null) {
        break missingId;
      }

      id = R.id.group4;
      Group groupProductAllowance = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupProductAllowance == null) {
        break missingId;
      }

      id = R.id.group5;
      Group groupGoodwill = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupGoodwill == null) {
        break missingId;
      }

      id = R.id.group6;
      Group groupPromotion = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupPromotion == null) {
        break missingId;
      }

      id = R.id.group7;
      Group groupNku = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupNku == null) {
        break missingId;
      }

      id = R.id.group8;
      Group groupItemTotal = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupItemTotal == null) {
        break missingId;
      }

      id = R.id.group9;
      Group groupCancelledItem = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupCancelledItem == null) {
        break missingId;
      }

      id = R.id.group10;
      Group groupReturnedItem = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupReturnedItem == null) {
        break missingId;
      }

      // A plain ImageView, unlike the custom JL views, so any ImageView subclass in the layout
      // satisfies this cast.
      id = R.id.item_order_image;
      ImageView imgOrderItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOrderItem == null) {
        break missingId;
      }

      id = R.id.item_order_compose_view;
      ComposeView itemStatusBadge = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (itemStatusBadge == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Because the root cast above sits between lookups, a root that is not a ConstraintLayout
      // fails with ClassCastException before button2 and every later id are checked, even if one
      // of them is missing.
      id = R.id.button2;
      JLButton buyAgainButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (buyAgainButton == null) {
        break missingId;
      }

      id = R.id.text1;
      JLTextView tvBundleCount = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBundleCount == null) {
        break missingId;
      }

      // Presence-only: this JLTextView is required by bind but is not kept; removing it from the
      // layout makes bind throw.
      id = R.id.item_order_jl_text_view;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.item_order_text2;
      JLTextView text2 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.item_order_jl_text_view_2;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.text3;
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

      // text5 and text6 are kept back to back with no presence-only id between them; the same
      // holds for text12 with text13 and for text14 with text15.
      id = R.id.text5;
      JLTextView text5 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      JLTextView text6 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.item_order_jl_text_view_4;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.text7;
      JLTextView text7 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.item_order_jl_text_view_5;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.text8;
      JLTextView text8 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      // Two presence-only ids in a row, item_order_jl_text_view_6 and _7, both of which must exist
      // before text9 is looked up.
      id = R.id.item_order_jl_text_view_6;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.item_order_jl_text_view_7;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.text9;
      JLTextView text9 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.item_order_jl_text_view_8;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.text10;
      JLTextView text10 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.item_order_jl_text_view_9;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.text11;
      JLTextView text11 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.item_order_jl_text_view_10;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.text12;
      JLTextView text12 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.text13;
      JLTextView text13 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.item_order_jl_text_view_11;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.text14;
      JLTextView text14 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      id = R.id.text15;
      JLTextView text15 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text15 == null) {
        break missingId;
      }

      id = R.id.item_order_view;
      // No cast here: any View subclass at this id satisfies the viewBundleBottomSpace field.
      View viewBundleBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewBundleBottomSpace == null) {
        break missingId;
      }

      // The constructor takes its arguments in this exact order; swapping two arguments of the
      // same type here would still compile but would store views in the wrong fields.
      return new ItemOrderBinding(rootView, reviewButton, groupUnitPrice, groupBundleSaving, groupPartnerDiscount, groupProductAllowance, groupGoodwill, groupPromotion,
          groupNku, groupItemTotal, groupCancelledItem, groupReturnedItem, imgOrderItem, itemStatusBadge, buyAgainButton, tvBundleCount, text2, text3,
          text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14,
          text15, viewBundleBottomSpace);
    }
    // The message comes from the last id assigned; for example, a missing R.id.text13 yields a
    // message ending in id/text13.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
