/*
 * Binds one order line item in a RecyclerView list. onCreateViewHolder inflates the item layout,
 * and onBindViewHolder casts the row's list entry to OrderItemUiModel and hands it to the private
 * bind extension. Bind fills the product image, status badge, texts and the price breakdown groups
 * from the model's priceState, then decides which action buttons show. Clicks on the row, the
 * review button and the buy-again button go back to the three constructor callbacks. The row click
 * sends only the product id; the buttons send the whole model.
 */
package app.oblelix.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.order.R
import com.renlelio.android.order.databinding.ItemOrderBinding
import com.renlelio.android.order.presentation.component.ResourceText
import com.renlelio.android.order.presentation.component.model.online_order.OrderStatusBadge
import app.compose.setLambdaContent
import app.ui.compose2.setHiddenIf
import app.ui.compose2.setVisibleIf
import app.basket.state.BasketStateChecker
import app.imageloading.PicassoImageLoader
import app.order.model.OrderItemUiModel
import app.support2.ImageUrlBuilder

class OrderItemDelegate(
    private val picassoImageLoader: PicassoImageLoader,
    private val urlProvider: ImageUrlBuilder,
    private val featureFlags: BasketStateChecker,
    private val onOrderItemClick: (String) -> Unit,
    private val onReviewButtonClick: (OrderItemUiModel) -> Unit,
    private val onBuyAgainButtonClick: (OrderItemUiModel) -> Unit
) : AdapterDelegate<List<ViewTypes>>("ORDER_ITEM_UI_MODEL") {

    class OrderItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding by viewBinding<ItemOrderBinding>()
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.item_order)
        return OrderItemViewHolder(view)
    }

    override fun onBindViewHolder(items: List<ViewTypes>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        with(holder as OrderItemViewHolder) {
            // Throws ClassCastException if the entry at this position is not an OrderItemUiModel,
            // so the list must hold that type wherever this delegate is asked to bind.
            val item = items[position] as OrderItemUiModel
            bind(
                model = item,
                picassoImageLoader = picassoImageLoader,
                urlProvider = urlProvider,
                featureFlags = featureFlags,
                onOrderItemClick = onOrderItemClick,
                onReviewItemClick = onReviewButtonClick,
                onBuyAgainItemClick = onBuyAgainButtonClick
            )
        }
    }

    private fun OrderItemViewHolder.bind(
        model: OrderItemUiModel,
        picassoImageLoader: PicassoImageLoader,
        urlProvider: ImageUrlBuilder,
        featureFlags: BasketStateChecker,
        onOrderItemClick: (String) -> Unit,
        onReviewItemClick: (OrderItemUiModel) -> Unit,
        onBuyAgainItemClick: (OrderItemUiModel) -> Unit
    ) {
        // Listeners are replaced on every bind, so a recycled holder reports the model it
        // currently shows rather than a previous one.
        itemView.setOnClickListener { onOrderItemClick(model.productId) }
        with(binding) {
            picassoImageLoader.loadImage(urlProvider.buildTitleText(model.imageUrl), imageView = imgOrderItem)
            // Badge content is set only when a badge exists. The when is used as an expression, so
            // it must cover every OrderStatusBadge value, and a new value needs its own branch
            // here.
            model.orderStatusBadge?.let {
                itemStatusBadge.setLambdaContent {
                    ResourceText(
                        when (it) {
                            OrderStatusBadge.CANCELLED -> R.string.textView_c04717
                            OrderStatusBadge.DISPATCHED -> R.string.textView_c04712
                            OrderStatusBadge.RETURN_REQUESTED -> R.string.textView_c04718
                        }
                    )
                }
            }
            itemStatusBadge.setHiddenIf { model.orderStatusBadge == null }
            text5.text = model.name
            // The product code is passed as the format argument of the string resource rather than
            // shown raw.
            text6.text = itemView.context.getString(R.string.textView_c03346, model.productCode)
            text7.text = model.quantity
            text13.text = model.quantityPrice
            text15.text = model.unitPrice
            groupUnitPrice.setVisibleIf { model.hasDividedPayment }
            // Every price text is assigned even when its group ends up hidden by the visibility
            // block below.
            with(model.priceState) {
                text2.text = bundleSaving
                text10.text = partnerDiscount
                text11.text = productAllowance
                text4.text = goodwill
                text12.text = promotion
                text9.text = nku
                text8.text = orderTotal
                text3.text = canceledPrice
                text14.text = returnedPrice
            }

            with(binding) {
                groupBundleSaving.setVisibleIf { model.priceState.anyBundleSaving }
                groupPartnerDiscount.setVisibleIf { model.priceState.anyPartnerDiscount }
                groupProductAllowance.setVisibleIf { model.priceState.anyProductAllowance }
                groupGoodwill.setVisibleIf { model.priceState.anyGoodwill }
                groupPromotion.setVisibleIf { model.priceState.anyPromotion }
                groupNku.setVisibleIf { model.priceState.anyNku }
                groupItemTotal.setHiddenIf { model.priceState.orderTotalIsNotVisible }
                groupCancelledItem.setHiddenIf { model.priceState.canceledPriceIsNotVisible }
                groupReturnedItem.setHiddenIf { model.priceState.returnedPriceIsNotVisible }
            }
            tvBundleCount.text = model.bundleCount
            // A blank count hides the label and the spacer together. For example, an empty or
            // spaces-only bundleCount hides tvBundleCount and viewBundleBottomSpace, while "2"
            // shows both.
            val isBundleCountBlank = model.bundleCount.isBlank()
            tvBundleCount.setHiddenIf { isBundleCountBlank }
            viewBundleBottomSpace.setVisibleIf { !isBundleCountBlank }

            reviewButton.setVisibleIf { model.reviewButtonVisible }
            reviewButton.setOnClickListener { onReviewItemClick(model) }

            buyAgainButton.setVisibleIf {
                with(featureFlags) {
                    // Quantity must parse as a whole number of at most 4. "3" or "4" pass, while
                    // "5", a null quantity or text like "2 pcs" give false and keep the button
                    // hidden.
                    val sizeSmallerThanFour = model.quantity?.toIntOrNull()?.let { it <= 4 } ?: false
                    // All three must hold: the shouldShowBuyAgainCTA setting read through the
                    // checker's repo, the model's own flag and the quantity limit.
                    repo.getAbSettings().shouldShowBuyAgainCTA && model.buyAgainButtonVisible && sizeSmallerThanFour
                }
            }
            buyAgainButton.setOnClickListener { onBuyAgainItemClick(model) }
        }
    }
}
