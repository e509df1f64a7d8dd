/*
 * Renders the delivery header row of an order-details list. The delegate registers with the
 * "DELIVERY_UI_MODEL" key, inflates item_order_delivery_header and creates one
 * OrderDeliveryViewHolder per row. On bind it copies an OrderDeliveryHeaderUiModel's texts into
 * the holder's views and then decides each section's visibility from that same model, so a row's
 * text and its visibility always come from one item. The holder binds its views through
 * ButterKnife in its constructor and keeps the row's Resources for formatting the package line.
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
import com.renlelio.android.model.online_order.OrderDeliveryHeaderUiModel;

import shared.app.base.common.adapter.delegate.AdapterItemDelegate;
import shared.kit.base.platform.common.util.StringUtil;

import java.util.List;

public class OrderDeliveryDelegate extends AdapterItemDelegate {

    public OrderDeliveryDelegate() {
        super("DELIVERY_UI_MODEL");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new OrderDeliveryDelegate.OrderDeliveryViewHolder(inflate(parent, R.layout.item_order_delivery_header));
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        OrderDeliveryViewHolder deliveryViewHolder = (OrderDeliveryViewHolder)holder;
        OrderDeliveryHeaderUiModel item = (OrderDeliveryHeaderUiModel) ((List) items).get(position);

        deliveryViewHolder.deliveryDescriptionTextView.setText(item.getDescription());
        String timeSlot = item.getTimeSlot();
        String accessibilityTimeSlot = item.getAccessibilityTimeSlot();
        deliveryViewHolder.arrivingSlotTextView.setText(timeSlot);
        // The visible slot text and the text read by accessibility services come from two separate
        // model getters, so they can differ.
        deliveryViewHolder.arrivingSlotTextView.setContentDescription(accessibilityTimeSlot);
        // The package line is formatted with the package number and the package count on every
        // bind, even when it is hidden further down. So a count of 1 or 0 still builds the string
        // but hides the view.
        deliveryViewHolder.deliveryPackage.setText(deliveryViewHolder.resources.getString(
                R.string.package_number,
                item.getPackageNumber(),
                item.getPackageCount()));
        // The address also controls the office/flat line and the store-name line further down.
        // Each is shown only when its own text and the address are both non-empty, so a store name
        // with an empty address stays hidden.
        deliveryViewHolder.addressTextView.setText(item.getAddress());
        deliveryViewHolder.deliveryMessage.setText(item.getDeliveryMessage());
        deliveryViewHolder.officeFlatOrCareOf.setText(item.getOfficeFlatOrCareOf());
        deliveryViewHolder.storeNameTextView.setText(item.getStoreName());

        //Hide arriving slot group if deliverySlot is not present
        deliveryViewHolder.arrivingGroup.setVisibility(
                StringUtil.isEmpty(timeSlot) ? View.GONE : View.VISIBLE);

        //Hide "may arrive separately" if order has only one item
        deliveryViewHolder.deliveryMessageMayArriveSeparately.setVisibility(item.getItemsCount() > 1 ? View.VISIBLE : View.GONE);

        //Hide "package 1 of 4" if order has only one package
        deliveryViewHolder.deliveryPackage.setVisibility(item.getPackageCount() > 1 ? View.VISIBLE : View.GONE);

        //Hide address if null or empty
        deliveryViewHolder.deliveryOrderAddressGroup.setVisibility(
                StringUtil.isEmpty(item.getAddress()) ? View.GONE : View.VISIBLE);

        //Display or hide delivery message
        deliveryViewHolder.deliveryMessage.setVisibility(
                StringUtil.isEmpty(item.getDeliveryMessage()) ? View.GONE : View.VISIBLE);

        //Display or hide office,flat number
        deliveryViewHolder.officeFlatOrCareOf.setVisibility(
                !StringUtil.isEmpty(item.getOfficeFlatOrCareOf()) &&
                 !StringUtil.isEmpty(item.getAddress())? View.VISIBLE : View.GONE);

        //Show or hide store name
        deliveryViewHolder.storeNameTextView.setVisibility(
                StringUtil.isEmpty(item.getStoreName()) || StringUtil.isEmpty(item.getAddress())? View.GONE : View.VISIBLE);


    }

    /**
     * Holds the views of one delivery header row. ButterKnife.bind fills the fields in the
     * constructor, and the matching binding's unbind sets them back to null.
     */
    public static class OrderDeliveryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_delivery_description)
        public TextView deliveryDescriptionTextView;

        @BindView(R.id.tv_arriving_slot)
        public TextView arrivingSlotTextView;

        @BindView(R.id.group_arriving)
        public View arrivingGroup;

        @BindView(R.id.tv_delivery_order_message)
        public View deliveryMessageMayArriveSeparately;

        @BindView(R.id.tv_delivery_package)
        public TextView deliveryPackage;

        @BindView(R.id.tv_address_to)
        public TextView addressTextView;

        @BindView(R.id.group_delivery_order_address)
        public Group deliveryOrderAddressGroup;

        @BindView(R.id.tv_delivery_message)
        public TextView deliveryMessage;

        @BindView(R.id.tv_store_name)
        public TextView storeNameTextView;

        @BindView(R.id.tv_office_flat_or_care_of)
        public TextView officeFlatOrCareOf;

        /**
         * Read once from the row view, so each bind can format the package string without fetching
         * a context again.
         */
        public final Resources resources;

        public OrderDeliveryViewHolder(View itemView) {
            super(itemView);
            // This must run before any field is read, because every @BindView field is null until
            // bind returns.
            ButterKnife.bind(this, itemView);
            resources = itemView.getResources();
        }
    }
}
