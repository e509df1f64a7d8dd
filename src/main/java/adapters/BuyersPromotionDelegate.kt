/*
 * Renders the buyers' promotion row in a delegate-driven RecyclerView list and reports gift card
 * button clicks. Creation wraps a new PromoBuyersWishlistView, built from the parent's context, in
 * a holder. Binding ignores the item and position and only attaches a click listener to the gift
 * card button, which hands the holder's fixed URL to the callback. Each bind replaces the listener
 * set by the previous one.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes
import promo.PromoBuyersWishlistView

class BuyersPromotionDelegate(
    private val buttonClickListener: (String) -> Unit
) : AdapterDelegate<List<ViewTypes>>(VIEWTYPE) {

    companion object {
        private const val VIEWTYPE = "BUYERS_PROMOTION"
    }

    override fun onBindViewHolder(
        items: List<ViewTypes>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val buyersPromotionViewHolder = holder as BuyersPromotionViewHolder
        buyersPromotionViewHolder.promoBuyersWishlistView.binding.btnGiftcard.setOnClickListener {
            buttonClickListener.invoke(buyersPromotionViewHolder.giftCardUrl)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BuyersPromotionViewHolder(PromoBuyersWishlistView(parent.context))
    }

    class BuyersPromotionViewHolder(val promoBuyersWishlistView: PromoBuyersWishlistView) :
        RecyclerView.ViewHolder(promoBuyersWishlistView) {

        val giftCardUrl = "https://giftcard.example"

        companion object {
            const val viewType: Int = 0
        }
    }
}
