package product.gallery

import androidx.viewpager2.widget.ViewPager2
import com.renlelio.android.product_common.models.ProductUiModel

class PageSettledListener(
    val clickListener: (ProductUiModel) -> Unit,
    val product: ProductUiModel,
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Reports the product click only when state is 1. Other states do nothing.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (state == 1) {
            clickListener.invoke(product)
        }
    }

}
