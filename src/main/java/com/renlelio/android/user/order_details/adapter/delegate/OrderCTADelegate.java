/*
 * Renders the order's call-to-action row: tracking number, carrier description and an action
 * button. The delegate holds a CtaListener and an OrderNavigator and passes both, with each
 * CTAUiModel, to the holder's bind. bind installs fresh click listeners, fills the texts, then
 * hides parts with empty data or a hidden button.
 */
package com.renlelio.android.user.order_details.adapter.delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.model.online_order.CTAUiModel;

import app.core.shared.common.adapter.delegate.AdapterItemDelegate;
import app.core.shared.order.OrderNavigator;
import h.k.a.d.d.o.g;

import java.util.List;

public class OrderCTADelegate extends AdapterItemDelegate<List<CTAUiModel>, OrderCTADelegate.OrderCTAViewHolder> {

  /**
   * Receives the whole CTAUiModel when the button is tapped; the fragment supplies the presenter's
   * onCtaClick here through the adapter.
   */
  public final CtaListener ctaListener;
  public final OrderNavigator navigator;

  public OrderCTADelegate(CtaListener ctaListener, OrderNavigator navigator) {
    // Registers under the key "CTA_ITEM_UI_MODEL" with the base delegate.
    super("CTA_ITEM_UI_MODEL");
    this.ctaListener = ctaListener;
    this.navigator = navigator;
  }

  /**
   * Payloads are ignored; each update runs the full bind.
   */
  @Override public void onBindViewHolder(List<CTAUiModel> items, int position,
                                            OrderCTAViewHolder holder, List payloads) {
    CTAUiModel model = items.get(position);
    holder.bind(model, ctaListener, navigator);
  }

  @Override public OrderCTAViewHolder onCreateViewHolder(ViewGroup parent) {
    return new OrderCTAViewHolder(inflate(parent, R.layout.item_order_cta));
  }

  public static class OrderCTAViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.btn_track_delivery) public TextView trackDeliveryButton;
    @BindView(R.id.tv_track_number) public TextView trackNumberTextView;
    @BindView(R.id.tv_delivery_name) public TextView deliveryNameTextView;
    @BindView(R.id.group_tracking_number) public View trackingGroup;
    @BindView(R.id.group_delivery_by) public View deliveryByGroup;

    public OrderCTAViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    void bind(CTAUiModel ctaUiModel, CtaListener ctaListener, OrderNavigator navigator) {
      String trackingNumber = ctaUiModel.getTrackingNumber();
      // Listeners are replaced on every bind and capture this row's model, so recycled holders act
      // on the current CTA.
      trackNumberTextView.setOnClickListener(v -> navigator.navigateToOrder(trackingNumber));
      trackDeliveryButton.setOnClickListener(v -> ctaListener.onCtaClick(ctaUiModel));

      trackNumberTextView.setText(trackingNumber);
      deliveryNameTextView.setText(ctaUiModel.getCarrierDescription());
      trackDeliveryButton.setText(ctaUiModel.getButtonText());
      // Both groups are driven by g.o0 on their own strings, a true result hiding them,
      // independently of each other and of the button.
      trackingGroup.setVisibility(g.o0(ctaUiModel.getTrackingNumber()) ? View.GONE : View.VISIBLE);
      deliveryByGroup.setVisibility(g.o0(ctaUiModel.getCarrierDescription()) ? View.GONE : View.VISIBLE);
      // Visibility and enabled state are separate flags, so the button can show while disabled.
      trackDeliveryButton.setVisibility(ctaUiModel.isButtonVisible() ? View.VISIBLE : View.GONE);
      trackDeliveryButton.setEnabled(ctaUiModel.isButtonEnabled());
    }
  }

  /**
   * Callback for the track button; the only implementation wired here is the presenter's
   * onCtaClick, passed in by NewOrderDetailFragment.
   */
  public interface CtaListener {

    void onCtaClick(CTAUiModel cta);
  }
}
