/*
 * Looks up the store details screen's views by id, checks that each is present and of the expected
 * type, and packages them into public fields. inflate builds the layout and hands its root to
 * bind. bind stops at the first absent id and throws an NPE naming that resource, so the order of
 * the checks decides which name is reported.
 */
package com.renlelio.android.store.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.store.R;
import com.renlelio.android.ui.databinding.BarNoConnectionBinding;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

/**
 * Binding for fragment_store_details. bind requires every view it looks up to be present,
 * including the app bar, first reservationDivider, left layout and share image, which are not kept in fields.
 */
public final class FragmentStoreDetailsBinding implements ViewBinding {
  /**
   * Filled from compose_view, not app_bar; the app_bar view is only checked as a JLTextView.
   */
  @NonNull
  public final ComposeView appBarContainer;

  /**
   * A nested binding built over no_connection_view, not the raw view.
   */
  @NonNull
  public final BarNoConnectionBinding noConnectionBar;

  /**
   * btnReservation and ripple come from fragment_store_details_primary_button and
   * secondary_button.
   */
  @NonNull
  public final JLButton btnReservation;

  @NonNull
  public final JLButton ripple;

  /**
   * Filled from scroll_view, which must be a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Filled from fragment_store_details_content_layout.
   */
  @NonNull
  public final ConstraintLayout reservationRequestRoot;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final LinearLayout loWeek;

  @NonNull
  public final JLTextView tvTitlePickTime;

  /**
   * Filled from header_layout.
   */
  @NonNull
  public final ConstraintLayout phoneContainer;

  @NonNull
  public final View reservationDivider;

  /**
   * Typed ConstraintLayout and filled from bottom_layout.
   */
  @NonNull
  public final ConstraintLayout tvReservationDescription;

  /**
   * The four text fields map to name_text, address_text, phone_text and hours_text in declaration
   * order: tvProductsInStock, tvHours, tvPhone, tvReservationAvailability.
   */
  @NonNull
  public final JLTextView tvProductsInStock;

  @NonNull
  public final JLTextView tvHours;

  @NonNull
  public final JLTextView tvPhone;

  @NonNull
  public final JLTextView tvReservationAvailability;

  /**
   * The inflated layout root, which is a ConstraintLayout when the binding is built by bind.
   */
  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Public and unchecked: callers using it directly skip bind's presence and type checks, so only
   * bind ensures the fields are non-null views of the right layout.
   */
  public FragmentStoreDetailsBinding(@NonNull View rootView, @NonNull ComposeView appBarContainer,
      @NonNull BarNoConnectionBinding noConnectionBar,
      @NonNull JLButton btnReservation, @NonNull JLButton ripple,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout reservationRequestRoot,
      @NonNull FragmentContainerView map, @NonNull LinearLayout loWeek,
      @NonNull JLTextView tvTitlePickTime, @NonNull ConstraintLayout phoneContainer,
      @NonNull View reservationDivider, @NonNull ConstraintLayout tvReservationDescription, @NonNull JLTextView tvProductsInStock,
      @NonNull JLTextView tvHours, @NonNull JLTextView tvPhone,
      @NonNull JLTextView tvReservationAvailability) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.noConnectionBar = noConnectionBar;
    this.btnReservation = btnReservation;
    this.ripple = ripple;
    this.scrollView = scrollView;
    this.reservationRequestRoot = reservationRequestRoot;
    this.map = map;
    this.loWeek = loWeek;
    this.tvTitlePickTime = tvTitlePickTime;
    this.phoneContainer = phoneContainer;
    this.reservationDivider = reservationDivider;
    this.tvReservationDescription = tvReservationDescription;
    this.tvProductsInStock = tvProductsInStock;
    this.tvHours = tvHours;
    this.tvPhone = tvPhone;
    this.tvReservationAvailability = tvReservationAvailability;
  }

  @NonNull
  public static FragmentStoreDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // The labelled block lets every failed lookup share one throw site below. id always holds the
    // last resource tried, so it names the view that was missing.
    missingId: {
      id = R.id.app_bar;
      // Cast targets are part of the contract: if app_bar exists but is not a JLTextView, a
      // ClassCastException is thrown instead of the missing-view NPE.
      JLTextView appBar = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView appBarContainer = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      id = R.id.no_connection_view;
      View noConnectionBar = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionBar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates here, before the later views are checked.
      BarNoConnectionBinding binding_noConnectionBar = BarNoConnectionBinding.bind(noConnectionBar);

      id = R.id.fragment_store_details_primary_button;
      JLButton btnReservation = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReservation == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      JLButton ripple = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.fragment_store_details_content_layout;
      ConstraintLayout reservationRequestRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (reservationRequestRoot == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.map;
      // Same id as the map lookup in FragmentStoreFinderBinding, with the same
      // FragmentContainerView type.
      FragmentContainerView map = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      // loWeek is the view with id linear_layout and must be a LinearLayout.
      LinearLayout loWeek = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loWeek == null) {
        break missingId;
      }

      id = R.id.fragment_store_details_title_text;
      // tvTitlePickTime is filled from fragment_store_details_title_text.
      JLTextView tvTitlePickTime = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePickTime == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout phoneContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.fragment_store_details_divider;
      // Two reservationDivider views are looked up. This one fills the reservationDivider field; the one found earlier
      // is not kept.
      View reservationDivider = ViewBindings.findChildViewById(rootView, id);
      if (reservationDivider == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout tvReservationDescription = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvReservationDescription == null) {
        break missingId;
      }

      id = R.id.left_layout;
      ConstraintLayout leftLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      JLTextView tvProductsInStock = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductsInStock == null) {
        break missingId;
      }

      id = R.id.address_text;
      JLTextView tvHours = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.phone_text;
      JLTextView tvPhone = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.hours_text;
      JLTextView tvReservationAvailability = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReservationAvailability == null) {
        break missingId;
      }

      id = R.id.share_image;
      // This is the last check. For example, with only share_image absent, id ends as
      // R.id.share_image, and getResourceName gives the full package:type/name form, so the
      // message ends in id/share_image.
      ImageView shareImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Passes the root plus 16 views in field order. Swapping two arguments of the same type,
      // such as the JLTextViews, would still compile but would fill the wrong fields.
      return new FragmentStoreDetailsBinding(rootView, appBarContainer,
          binding_noConnectionBar, btnReservation, ripple, scrollView, reservationRequestRoot,
          map, loWeek, tvTitlePickTime, phoneContainer, reservationDivider, tvReservationDescription, tvProductsInStock,
          tvHours, tvPhone, tvReservationAvailability);
    }
    // Reached only through a break, so id is the first absent view in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout params, then added by hand if asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
