/*
 * Wraps the header-and-size list with the header type that SizeHeaderInserter stored on the
 * interactor earlier in the chain, so it must run after that step.
 */
package app.product.colorsize

import com.renlelio.android.product_common.models.CellItemModel
import com.renlelio.android.product_common.models.SizeAndCellModel
import io.reactivex.rxjava3.functions.Function

class SizeAndCellModelFactory(val productInteractor: ProductSizeInteractor) :
    Function<Any, SizeAndCellModel> {
    override fun apply(o: Any): SizeAndCellModel {
        return SizeAndCellModel(
            o as List<CellItemModel>,
            productInteractor.sizeHeaderType
        )
    }
}
