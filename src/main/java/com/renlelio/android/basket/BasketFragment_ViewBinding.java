/*
 * Binds the basket layout's views by id into the BasketFragment fields and wires two debounced
 * click handlers. Checkout shows progress and then asks the presenter to check out, and continue
 * shopping navigates through the fragment's navigator. unbind reverses this by nulling every bound
 * field and detaching both listeners. A second unbind throws IllegalStateException because target
 * is already null.
 */
package com.renlelio.android.basket;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renlelio.android.R;
import com.renlelio.android.views.recommendation.CustomerRecommendationView;
import com.renlelio.android.views.save_for_later.SaveForLaterView;

import app.shop.common.basket.BasketPresenter;

public class BasketFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public BasketFragment target;

  /**
   * Kept apart from target.checkoutButton so unbind can still remove the listener after that field
   * has been nulled.
   */
  public View checkoutButtonView;

  public View continueShoppingView;

  public BasketFragment_ViewBinding(final BasketFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.basketRecyclerView = Utils.findRequiredViewAsType(source, R.id.basket_listview, "field 'basketRecyclerView'", RecyclerView.class);
    target.historyAreaViewGroup = Utils.findRequiredViewAsType(source, R.id.basket_history_area, "field 'historyAreaViewGroup'", ViewGroup.class);
    target.emptyBasketViewGroup = Utils.findRequiredViewAsType(source, R.id.empty_basket, "field 'emptyBasketViewGroup'", ViewGroup.class);
    target.totallyEmptyScreen = Utils.findRequiredViewAsType(source, R.id.totally_empty_basket, "field 'totallyEmptyScreen'", ViewGroup.class);
    target.basketCTA = Utils.findRequiredViewAsType(source, R.id.basket_cta, "field 'basketCTA'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_checkout, "field 'checkoutButton' and method 'onCheckoutClicked'");
    target.checkoutButton = view;
    checkoutButtonView = view;
    // DebouncingOnClickListener drops clicks that follow too closely. Progress is shown before
    // presenter.checkout so it is visible while checkout runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showProgress();
        ((BasketPresenter) target.presenter).checkout();
      }
    });
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.total, "field 'totalTextView'", TextView.class);
    target.subtotalTextView = Utils.findRequiredViewAsType(source, R.id.price, "field 'subtotalTextView'", TextView.class);
    target.saveForLater = Utils.findRequiredViewAsType(source, R.id.save_for_later_button, "field 'saveForLater'", TextView.class);
    target.customerHistory = Utils.findRequiredViewAsType(source, R.id.custom_history, "field 'customerHistory'", CustomerRecommendationView.class);
    target.syriTra = Utils.findRequiredViewAsType(source, R.id.save_for_later, "field 'syriTra'", SaveForLaterView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.headerImageCollapsingLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // This view has no field in the fragment, only a handler. navigate(0, null) relies on the
    // navigator created in onViewCreated.
    view = Utils.findRequiredView(source, R.id.continueSoppingButton, "method 'continueShoppingClick'");
    continueShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigator.navigate(0, null);
      }
    });
  }

  @Override
  public void unbind() {
    BasketFragment target = this.target;
    // Reading target first lets a second call fail at once instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basketRecyclerView = null;
    target.historyAreaViewGroup = null;
    target.emptyBasketViewGroup = null;
    target.totallyEmptyScreen = null;
    target.basketCTA = null;
    target.checkoutButton = null;
    target.totalTextView = null;
    target.subtotalTextView = null;
    target.saveForLater = null;
    target.customerHistory = null;
    target.syriTra = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;

    // Listeners are removed through the saved views because the target fields were nulled above.
    checkoutButtonView.setOnClickListener(null);
    checkoutButtonView = null;
    continueShoppingView.setOnClickListener(null);
    continueShoppingView = null;
  }
}
