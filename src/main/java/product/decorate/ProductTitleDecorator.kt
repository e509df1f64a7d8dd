package product.decorate

import app.core.tracking.ConsentStore
import app.core.tracking.FlagChecker
import app.core.tracking.OwnBrandTracker
import com.renlelio.android.product_common.models.NewProduct

/**
 * No body is declared; its dependencies are only held privately.
 */
class ProductTitleDecorator(
         private val chanelBrandHelper: ConsentStore,
         private val anydayBrandHelper: FlagChecker,
         private val anydayTitleDecorator : TitleTextSpans,
         private val ownBrandHelper: OwnBrandTracker) {

    // The product's own title as the list shows it; an absent title is empty
    fun decorateTitle(product: NewProduct): CharSequence = product.title.orEmpty()
}
