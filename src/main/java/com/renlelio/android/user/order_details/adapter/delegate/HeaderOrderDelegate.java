/*
 * Renders the order header row for the order-details list: number, placement info, store and
 * delivery or collection address. The delegate creates the holder from item_header_online_order
 * and passes each OrderHeaderUiModel, with the shared OrderNavigator, to the holder's bind. bind
 * fills every text first, then sets visibility from the model's flags and from g.o0 on the string
 * fields.
 */
package com.renlelio.android.user.order_details.adapter.delegate;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.model.online_order.OrderHeaderUiModel;

import app.core.shared.common.adapter.delegate.AdapterItemDelegate;
import app.core.shared.order.OrderNavigator;
import app.core.shared.ui.text.span.TextFormatter;
import h.k.a.d.d.o.g;

import java.util.List;

public class HeaderOrderDelegate extends AdapterItemDelegate<List<OrderHeaderUiModel>, HeaderOrderDelegate.HeaderOrderViewHolder> {

  public final OrderNavigator navigator;

  public HeaderOrderDelegate(OrderNavigator navigator) {
    // Registers under the key "ORDER_ONLINE_ITEM", which the base delegate receives with this row
    // type.
    super("ORDER_ONLINE_ITEM");
    this.navigator = navigator;
  }

  /**
   * Payloads are ignored, so every update rebinds the whole header.
   */
  @Override public void onBindViewHolder(List<OrderHeaderUiModel> items, int position,
                                            HeaderOrderViewHolder holder, List payloads) {
    OrderHeaderUiModel orderHeader = items.get(position);
    holder.bind(orderHeader, navigator);
  }

  @Override public HeaderOrderViewHolder onCreateViewHolder(ViewGroup parent) {
    return new HeaderOrderViewHolder(inflate(parent, R.layout.item_header_online_order));
  }

  public static class HeaderOrderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_order_number) public TextView orderNumberTextView;
    @BindView(R.id.tv_placed) public TextView placedTextView;
    @BindView(R.id.tv_store_name) public TextView storeNameTextView;
    @BindView(R.id.tv_delivery_header) public TextView deliveryHeaderTextView;
    @BindView(R.id.tv_address_to) public TextView addressTextView;
    @BindView(R.id.tv_office_flat_or_care_of) public TextView officeFlatOrCareOf;
    @BindView(R.id.group_delivery_order_address) public Group deliveryOrderAddressGroup;
    @BindView(R.id.group_store_name) public Group storeNameGroup;
    @BindView(R.id.collectPlusImage) public View collectPlusImage;

    /**
     * Read once from the item view, so every bind reuses the same resources for strings and the
     * highlight colour.
     */
    public final Resources resources;

    public HeaderOrderViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      resources = itemView.getResources();
    }

    void bind(OrderHeaderUiModel orderHeaderUiModel, OrderNavigator navigator) {
      String orderNumber = orderHeaderUiModel.getOrderNumber();
      // A recycled holder gets a new listener on each bind; the lambda captures this order's
      // number, so a tap never opens an earlier row's order.
      orderNumberTextView.setOnClickListener(v -> navigator.navigateToOrder(orderNumber));
      // TextFormatter receives the context, the label string, the value, a space character and the
      // black_button_pressed colour; the placed line uses the same arguments with its own label
      // and value.
      orderNumberTextView.setText(TextFormatter.format(itemView.getContext(), resources.getString(R.string.order_number), orderNumber, ' ', resources.getColor(R.color.black_button_pressed)));
      placedTextView.setText(TextFormatter.format(itemView.getContext(), resources.getString(R.string.placed), orderHeaderUiModel.getPlaced(), ' ', resources.getColor(R.color.black_button_pressed)));
      // Collection orders get the collect_from header and all others get delivery_to; the address
      // text below is the same in both cases.
      deliveryHeaderTextView.setText(orderHeaderUiModel.isCollectDelivery() ? resources.getString(R.string.collect_from) : resources.getString(R.string.delivery_to));
      officeFlatOrCareOf.setText(orderHeaderUiModel.getOfficeFlatOrCareOf());
      storeNameTextView.setText(orderHeaderUiModel.getStoreName());
      addressTextView.setText(orderHeaderUiModel.getAddress());
      deliveryOrderAddressGroup.setVisibility(orderHeaderUiModel.hasAddress() ? View.VISIBLE : View.GONE);
      // The store-name group needs both a false result from g.o0 on the store name and
      // hasAddress(); without an address it stays hidden even when a store name is set.
      storeNameGroup.setVisibility(!g.o0(orderHeaderUiModel.getStoreName())
          && orderHeaderUiModel.hasAddress() ? View.VISIBLE : View.GONE);

      collectPlusImage.setVisibility(orderHeaderUiModel.isCollectPlus() ? View.VISIBLE : View.GONE);
      // The same two conditions decide the office, flat or care-of line, but they are written
      // inverted, so it is hidden when either one fails.
      officeFlatOrCareOf.setVisibility(g.o0(orderHeaderUiModel.getOfficeFlatOrCareOf()) || !orderHeaderUiModel.hasAddress() ? View.GONE : View.VISIBLE);
    }
  }
}
