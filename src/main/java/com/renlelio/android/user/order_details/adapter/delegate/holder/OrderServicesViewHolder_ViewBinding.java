/*
 * Binds the ten views of the order-services item to the view holder's fields and clears them on
 * unbind. Each view is a required lookup in the item view. unbind may be called only once.
 */
package com.renlelio.android.user.order_details.adapter.delegate.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;
import com.renlelio.android.views.ShowAddedServices;

public class OrderServicesViewHolder_ViewBinding implements Unbinder {
  public OrderServicesViewHolder target;

  public OrderServicesViewHolder_ViewBinding(OrderServicesViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view that is not a TextView, LinearLayout or
    // ShowAddedServices as requested, makes ButterKnife throw while the holder is being built.
    target.itemQuantityTextView = Utils.findRequiredViewAsType(source, R.id.item_quantity_tv, "field 'itemQuantityTextView'", TextView.class);
    target.quantityPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_quantitiy_price, "field 'quantityPriceTextView'", TextView.class);
    target.showAddedServices = Utils.findRequiredViewAsType(source, R.id.showAddedServices, "field 'showAddedServices'", ShowAddedServices.class);
    target.servicesLayout = Utils.findRequiredViewAsType(source, R.id.servicesLayout, "field 'servicesLayout'", LinearLayout.class);
    target.servicesContainer = Utils.findRequiredView(source, R.id.servicesContainer, "field 'servicesContainer'");
    target.serviceTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.service_total_price_tv, "field 'serviceTotalPriceTextView'", TextView.class);
    target.cancelledPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_total_cancelled_services_price, "field 'cancelledPriceTextView'", TextView.class);
    target.returnedPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_total_returned_price, "field 'returnedPriceTextView'", TextView.class);
    target.allServicesCancelledGroup = Utils.findRequiredView(source, R.id.group_all_service_cancelled, "field 'allServicesCancelledGroup'");
    target.allServicesReturnedGroup = Utils.findRequiredView(source, R.id.group_all_service_returned, "field 'allServicesReturnedGroup'");
  }

  @Override 
  public void unbind() {
    OrderServicesViewHolder target = this.target;
    // Clearing this.target first means a repeated unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null releases the holder's hold on the item view tree.
    target.itemQuantityTextView = null;
    target.quantityPriceTextView = null;
    target.showAddedServices = null;
    target.servicesLayout = null;
    target.servicesContainer = null;
    target.serviceTotalPriceTextView = null;
    target.cancelledPriceTextView = null;
    target.returnedPriceTextView = null;
    target.allServicesCancelledGroup = null;
    target.allServicesReturnedGroup = null;
  }
}
