/*
 * Connects StoreDetailsFragment's fields to the views of its inflated layout and wires three click
 * handlers that reach directly into the fragment's presenter. The direction, phone and reservation
 * clicks each cast target.presenter to StoreDetailsPresenter, read its state (store, product info,
 * reservation data) and call back into its view. The phone and reservation clicks also report to
 * the presenter's tracker. The three clickable views are kept in fields so unbind can remove their
 * listeners after it clears the fragment's view fields.
 */
package com.renlelio.android.store.storedetails;

import android.view.View;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.renlelio.android.R;
import com.renlelio.android.core.models.store_reservation.ProductInfo;
import com.renlelio.android.ui.views.JLButton;
import com.renlelio.android.ui.views.JLTextView;

import app.core.modules.store.details.StoreDetailsPresenter;

import h.k.a.d.d.o.g;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreDetailsFragment_ViewBinding implements Unbinder {
  public StoreDetailsFragment target;

  /**
   * Kept only so unbind can detach this view's click listener. phoneContainerView and
   * reservationButtonView below serve the same purpose.
   */
  public View directionView;

  public View phoneContainerView;

  public View reservationButtonView;

  public StoreDetailsFragment_ViewBinding(final StoreDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id. The message names both the field and
    // the click method, so the error shows what the lookup was for.
    view = Utils.findRequiredView(source, R.id.direction, "field 'direction' and method 'onDirectionClick'");
    target.direction = view;
    directionView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so one burst of taps runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The presenter is read at click time, so it and its store must already be set. A null
        // store throws NullPointerException.
        StoreDetailsPresenter presenter = (StoreDetailsPresenter) target.presenter;
        // The coordinates are passed as longitude first, then latitude.
        presenter.view.openDirections(presenter.store.getLongitude(), presenter.store.getLatitude());
      }
    });
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.btn_phone_number_text, "field 'phoneNumber'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'textAddress'", JLTextView.class);
    target.openingHourTitle = Utils.findRequiredViewAsType(source, R.id.opening_hours_title, "field 'openingHourTitle'", TextView.class);
    target.openingHoursContainer = Utils.findRequiredViewAsType(source, R.id.opening_hours_container, "field 'openingHoursContainer'", LinearLayout.class);
    target.scrollViewContainer = Utils.findRequiredViewAsType(source, R.id.container_secondary, "field 'scrollViewContainer'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.phone_container, "field 'phoneContainer' and method 'onPhoneNumberClick'");
    // The view is found as a plain View and then cast to ConstraintLayout for the field. The
    // uncast reference is kept for removing the listener.
    target.phoneContainer = Utils.castView(view, R.id.phone_container, "field 'phoneContainer'", ConstraintLayout.class);
    phoneContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        StoreDetailsPresenter presenter = (StoreDetailsPresenter) target.presenter;
        ProductInfo productInfo = presenter.productInfo;
        // Tracking happens only when productInfo exists and g.o0 returns false for its productId.
        // The phone call below runs either way, so with a null productInfo nothing is tracked but
        // getPhoneNumber is still dialled.
        if (productInfo != null && !g.o0(productInfo.productId)) {
          presenter.tracker.trackPhoneClick(presenter.productInfo.productId, presenter.trackingLabel);
        }
        presenter.view.callPhoneNumber(presenter.store.getPhoneNumber());
      }
    });
    target.phoneDivider = Utils.findRequiredView(source, R.id.divider2, "field 'phoneDivider'");
    target.tvProductsInStock = Utils.findRequiredViewAsType(source, R.id.tv_products_in_stock, "field 'tvProductsInStock'", JLTextView.class);
    target.reservationRequestRoot = Utils.findRequiredViewAsType(source, R.id.reservation_request_root, "field 'reservationRequestRoot'", ConstraintLayout.class);
    target.tvReservationDescription = Utils.findRequiredViewAsType(source, R.id.tv_reservation_description, "field 'tvReservationDescription'", JLTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reservation_request, "field 'btnReservationRequest' and method 'onReservationRequestClick'");
    target.btnReservationRequest = Utils.castView(view, R.id.btn_reservation_request, "field 'btnReservationRequest'", JLButton.class);
    reservationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        StoreDetailsPresenter presenter = (StoreDetailsPresenter) target.presenter;
        // The reservation items are tracked first. The same items, together with the store name,
        // reservation details, product info and source, then open the reservation request.
        presenter.tracker.trackReservationRequest(presenter.reservationItems);
        presenter.view.openReservationRequest(presenter.reservationItems, presenter.store.getName(),
            presenter.reservationDetails, presenter.productInfo, presenter.reservationSource);
      }
    });
    target.tvReservationAvailability = Utils.findRequiredViewAsType(source, R.id.tv_reservation_availability, "field 'tvReservationAvailability'", JLTextView.class);
    target.reservationDivider = Utils.findRequiredView(source, R.id.reservation_divider, "field 'reservationDivider'");
  }

  @Override
  public void unbind() {
    StoreDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind hits the exception above.
    this.target = null;

    target.phoneNumber = null;
    target.textAddress = null;
    target.openingHourTitle = null;
    target.openingHoursContainer = null;
    target.scrollViewContainer = null;
    target.phoneContainer = null;
    target.phoneDivider = null;
    target.tvProductsInStock = null;
    target.reservationRequestRoot = null;
    target.tvReservationDescription = null;
    target.btnReservationRequest = null;
    target.tvReservationAvailability = null;
    target.reservationDivider = null;

    // Removing the listeners matters because the anonymous handlers hold target, and without this
    // they could still fire on the fragment after unbind.
    directionView.setOnClickListener(null);
    directionView = null;
    phoneContainerView.setOnClickListener(null);
    phoneContainerView = null;
    reservationButtonView.setOnClickListener(null);
    reservationButtonView = null;
  }
}
