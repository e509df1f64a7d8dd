package app.banner4

import android.view.View
import app.plp.model.ProductItemModel
import com.renlelio.android.plp.delegate.PlpPagedDelegate

class ProductClickListener(
    private val owner: PlpPagedDelegate.ProductViewHolder,
    private val product: ProductItemModel,
    private val position: Int
) : View.OnClickListener {
    /**
     * Fires the favourite callback with the holder's current position, falling back to the
     * position captured at construction when the holder has none.
     */
    override fun onClick(v: View?) {
        val current = owner.adapterPosition
        owner.onFavoriteClickListener.invoke(product, if (current >= 0) current else position)
    }
}
