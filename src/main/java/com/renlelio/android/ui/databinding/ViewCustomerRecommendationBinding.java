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
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.VerticalTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

/**
 * Exposes no views. Callers gain only the guarantee that all sixteen ids were found under the
 * root.
 */
public final class ViewCustomerRecommendationBinding implements ViewBinding {
  private final View rootView;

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
    int id;
    // Checks run in a fixed order and stop at the first null. Only that id is reported, even if
    // several views are missing.
    missingId: {
      id = 2131362072;
      View backgroundLayer = ViewBindings.findChildViewById(rootView, 2131362072);
      if (backgroundLayer == null) {
        break missingId;
      }

      id = 2131362074;
      View backgroundView = ViewBindings.findChildViewById(rootView, 2131362074);
      if (backgroundView == null) {
        break missingId;
      }

      id = 2131362075;
      View blurView = ViewBindings.findChildViewById(rootView, 2131362075);
      if (blurView == null) {
        break missingId;
      }

      id = 2131362091;
      // Casts to Space, Group, JLButton and the other types below must match the layout. A view of
      // another type throws ClassCastException rather than the missing-view exception.
      Space buttonSpace = (Space) ViewBindings.findChildViewById(rootView, 2131362091);
      if (buttonSpace == null) {
        break missingId;
      }

      id = 2131362104;
      JLButton cancelButton = (JLButton) ViewBindings.findChildViewById(rootView, 2131362104);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131362635;
      // This id is cast to Space, so it must be a Space in the layout, not a drawn divider.
      Space divider = (Space) ViewBindings.findChildViewById(rootView, 2131362635);
      if (divider == null) {
        break missingId;
      }

      id = 2131362637;
      ShapeableImageView productImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, 2131362637);
      if (productImage == null) {
        break missingId;
      }

      id = 2131362940;
      // A Group is looked up like any child, so it must carry its own id in the layout.
      Group productsGroup = (Group) ViewBindings.findChildViewById(rootView, 2131362940);
      if (productsGroup == null) {
        break missingId;
      }

      id = 2131363333;
      RecyclerView productsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363333);
      if (productsRecycler == null) {
        break missingId;
      }

      id = 2131363334;
      JLTextView productsTitle = (JLTextView) ViewBindings.findChildViewById(rootView, 2131363334);
      if (productsTitle == null) {
        break missingId;
      }

      id = 2131363401;
      Space space = (Space) ViewBindings.findChildViewById(rootView, 2131363401);
      if (space == null) {
        break missingId;
      }

      id = 2131363500;
      Space space2 = (Space) ViewBindings.findChildViewById(rootView, 2131363500);
      if (space2 == null) {
        break missingId;
      }

      id = 2131363501;
      Group spacer = (Group) ViewBindings.findChildViewById(rootView, 2131363501);
      if (spacer == null) {
        break missingId;
      }

      id = 2131363805;
      JLTextView headerText = (JLTextView) ViewBindings.findChildViewById(rootView, 2131363805);
      if (headerText == null) {
        break missingId;
      }

      id = 2131363896;
      JLTextView subtitle = (JLTextView) ViewBindings.findChildViewById(rootView, 2131363896);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363924;
      VerticalTextView verticalText = (VerticalTextView) ViewBindings.findChildViewById(rootView, 2131363924);
      if (verticalText == null) {
        break missingId;
      }

      return new ViewCustomerRecommendationBinding(rootView);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewCustomerRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the layout is attached to it, so all sixteen lookups search parent.
    inflater.inflate(2131558818, parent);
    return ViewCustomerRecommendationBinding.bind(parent);
  }
}
