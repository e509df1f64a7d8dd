package app.banner4

import android.view.View
import app.plp.model.ProductItemModel
import com.renlelio.android.plp.delegate.PlpPagedDelegate as PlpProductDelegate

class ProductClickListener(
    private val owner: PlpProductDelegate.ProductViewHolder,
    private val product: ProductItemModel,
    private val position: Int
) : View.OnClickListener {
    /**
     * Fires the favourite callback with the position captured at construction, not the holder's
     * current position.
     */
    override fun onClick(v: View?) {
        owner.onFavoriteClickListener.invoke(product, position)
    }
}
