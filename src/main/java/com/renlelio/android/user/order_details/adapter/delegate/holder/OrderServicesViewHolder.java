/*
 * Fills an order item's service section: one reusable row per service inside a container shown
 * only for the first item in a basket. The adapter calls bindServices to set visibility and record
 * the expanded state, then addServiceView for each service row. bindServiceRow caches a small
 * holder in each row view's tag, so a row view that is bound again reuses its looked-up views.
 * Cancelled and returned price lines appear only when the matching raw amount is non-zero.
 */
package com.renlelio.android.user.order_details.adapter.delegate.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.model.online_order.OrderItemServicesUiModel;
import com.renlelio.android.views.ShowAddedServices;

import app.shared.main.user.orderdetails.adapter.delegate.OrderServicesAdapterDelegate;

public class OrderServicesViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.item_quantity_tv) public TextView itemQuantityTextView;
  @BindView(R.id.tv_quantitiy_price) public TextView quantityPriceTextView;
  @BindView(R.id.showAddedServices) public ShowAddedServices showAddedServices;
  @BindView(R.id.servicesLayout) public LinearLayout servicesLayout;
  @BindView(R.id.servicesContainer) public View servicesContainer;
  @BindView(R.id.service_total_price_tv) public TextView serviceTotalPriceTextView;
  @BindView(R.id.tv_total_cancelled_services_price) public TextView cancelledPriceTextView;
  @BindView(R.id.tv_total_returned_price) public TextView returnedPriceTextView;
  @BindView(R.id.group_all_service_cancelled) public View allServicesCancelledGroup;
  @BindView(R.id.group_all_service_returned) public View allServicesReturnedGroup;

  public final s.d.a.a contextHelper;

  public OrderServicesViewHolder(View itemView) {
    super(itemView);
    contextHelper = new s.d.a.a(itemView.getContext());
    ButterKnife.bind(this, itemView);
  }

  /**
   * The callback must be an OrderServicesAdapterDelegate, or the cast throws a ClassCastException.
   * Its expandedServices map records, keyed by this services model, whether the section is shown,
   * so it matches the visibility set here.
   */
  public void bindServices(ServicesCallback callback,
      OrderItemServicesUiModel services, boolean firstInBasket) {
    servicesContainer.setVisibility(firstInBasket ? View.VISIBLE : View.GONE);
    ((OrderServicesAdapterDelegate) callback).expandedServices.put(services, firstInBasket);
  }

  public void addServiceView(OrderItemServicesUiModel.ServiceUiModel service,
      boolean firstInBasket, View serviceRowView, int serviceIndex, ViewGroup servicesLayout) {
    // With a null layout the row is neither bound nor added, and the call does nothing.
    if (servicesLayout != null) {
      bindServiceRow(serviceRowView, service, firstInBasket);
      servicesLayout.addView(serviceRowView);
    }
  }

  public final void bindServiceRow(View serviceRowView, OrderItemServicesUiModel.ServiceUiModel service,
      boolean firstInBasket) {
    ServiceRowViewHolder serviceRowVH;
    // A non-null tag must be a ServiceRowViewHolder left by an earlier call; any other tag type
    // fails the cast.
    if (serviceRowView.getTag() != null) {
      serviceRowVH = (ServiceRowViewHolder) serviceRowView.getTag();
    } else {
      serviceRowVH = new ServiceRowViewHolder(serviceRowView);
      serviceRowView.setTag(serviceRowVH);
    }

    serviceRowVH.itemQuantityTv.setText(service.getQuantity());
    serviceRowVH.servicesTitleTv.setText(service.getTitle());
    serviceRowVH.quantityPriceTv.setText(service.getPriceTotal());
    serviceRowVH.cancelledPriceTextView.setText(service.getCanceledPrice());
    serviceRowVH.returnedPriceTextView.setText(service.getReturnPrice());

    // Only the top padding changes. The first item in a basket gets half_gutter and the rest get
    // gutter; left, right and bottom padding stay as they were.
    int vPadding = serviceRowView.getResources()
        .getDimensionPixelOffset(firstInBasket ? R.dimen.half_gutter : R.dimen.gutter);
    serviceRowView.setPadding(serviceRowView.getPaddingLeft(), vPadding,
        serviceRowView.getPaddingRight(), serviceRowView.getPaddingBottom());

    // The visibility test uses the raw numeric amount while the text uses the formatted one. A raw
    // value of 0 hides the group even when the formatted text is set.
    serviceRowVH.cancelledGroup.setVisibility(service.getRawCanceledPrice() == 0 ? View.GONE : View.VISIBLE);
    serviceRowVH.returnedGroup.setVisibility(
        service.getRawReturnPrice() == 0 ? View.GONE : View.VISIBLE);
  }

  /**
   * Holds one row's views, bound once through ButterKnife in the constructor and then kept in the
   * row view's tag.
   */
  public static class ServiceRowViewHolder {
    @BindView(R.id.services_title_tv) public TextView servicesTitleTv;
    @BindView(R.id.item_quantity_tv) public TextView itemQuantityTv;
    @BindView(R.id.quantity_price_tv) public TextView quantityPriceTv;
    @BindView(R.id.tv_returned_item_price) public TextView returnedPriceTextView;
    @BindView(R.id.tv_cancelled_item_price) public TextView cancelledPriceTextView;
    @BindView(R.id.group_cancelled_item) public View cancelledGroup;
    @BindView(R.id.group_returned_item) public View returnedGroup;

    public ServiceRowViewHolder(View rowView) {
      ButterKnife.bind(this, rowView);
    }
  }

  /**
   * Has no methods and serves only as the parameter type of bindServices.
   */
  public interface ServicesCallback {

  }
}
