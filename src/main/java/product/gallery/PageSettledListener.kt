package product.gallery

import androidx.viewpager2.widget.ViewPager2
import com.renlelio.android.product_common.models.ProductUiModel

class PageSettledListener(
    val clickListener: (ProductUiModel) -> Unit,
    val product: ProductUiModel,
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Reports the product click only when state is SCROLL_STATE_DRAGGING. Other states do nothing.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            clickListener.invoke(product)
        }
    }

}
