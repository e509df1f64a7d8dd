/*
 * Validates the view_customer_recommendation layout by requiring sixteen child ids under the root,
 * then keeps only the root view. The private constructor means instances come only from bind, or
 * from inflate, which attaches the layout into a parent and binds that parent. Lookups run in the
 * order written and stop at the first absent id, whose resource name goes into a
 * NullPointerException. Views of the wrong class fail their cast instead.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.VerticalTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class ViewCustomerRecommendationBinding implements ViewBinding {
  /**
   * The only field; getRoot returns it, and when built through inflate it is the parent that
   * received the layout.
   */
  private final View rootView;

  /**
   * Private, so bind is the only place a binding is created, and only after all checks pass.
   */
  private ViewCustomerRecommendationBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Child views are only checked for presence; none are kept.
  @NonNull
  public static ViewCustomerRecommendationBinding bind(@NonNull View rootView) {
    // Tracks the current lookup; after a break it still names the failing one. For example, if
    // blur_view is absent, the first two lookups pass and id stays R.id.blur_view.
    int id;
    missingId: {
      id = R.id.view_customer_recommendation_background_layer;
      // The first three ids are fetched as plain View with no cast, so any view type satisfies
      // them.
      View backgroundLayer = ViewBindings.findChildViewById(rootView, R.id.view_customer_recommendation_background_layer);
      if (backgroundLayer == null) {
        break missingId;
      }

      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, R.id.background_view);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.blur_view;
      View blurView = ViewBindings.findChildViewById(rootView, R.id.blur_view);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.button_space;
      Space buttonSpace = (Space) ViewBindings.findChildViewById(rootView, R.id.button_space);
      if (buttonSpace == null) {
        break missingId;
      }

      id = R.id.view_customer_recommendation_cancel_button;
      JLButton cancelButton = (JLButton) ViewBindings.findChildViewById(rootView, R.id.view_customer_recommendation_cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.view_customer_recommendation_divider;
      // view_customer_recommendation_divider must be a Space widget; any other class under this id
      // throws ClassCastException.
      Space divider = (Space) ViewBindings.findChildViewById(rootView, R.id.view_customer_recommendation_divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view_customer_recommendation_product_image;
      ShapeableImageView productImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.view_customer_recommendation_product_image);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.products_group;
      // A ConstraintLayout Group is itself a View, so findChildViewById can return it like any
      // other child.
      Group productsGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.products_group);
      if (productsGroup == null) {
        break missingId;
      }

      id = R.id.products_recycler;
      RecyclerView productsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.products_recycler);
      if (productsRecycler == null) {
        break missingId;
      }

      id = R.id.products_title;
      JLTextView productsTitle = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.products_title);
      if (productsTitle == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, R.id.space);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = (Space) ViewBindings.findChildViewById(rootView, R.id.space2);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.view_customer_recommendation_spacer;
      // The spacer id is cast to Group, not Space, so the layout must declare it as a Group.
      Group spacer = (Group) ViewBindings.findChildViewById(rootView, R.id.view_customer_recommendation_spacer);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.header_text;
      JLTextView headerText = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.header_text);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      JLTextView subtitle = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.vertical_text;
      // vertical_text is the last check; reaching the return means every one of the sixteen ids
      // was present.
      VerticalTextView verticalText = (VerticalTextView) ViewBindings.findChildViewById(rootView, R.id.vertical_text);
      if (verticalText == null) {
        break missingId;
      }

      return new ViewCustomerRecommendationBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewCustomerRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout content is added to parent, so the lookups scan all of parent's children,
    // including any it had before.
    inflater.inflate(R.layout.view_customer_recommendation, parent);
    return ViewCustomerRecommendationBinding.bind(parent);
  }
}
