package app.product.colorsize

import com.renlelio.android.product_common.models.CellItemModel
import com.renlelio.android.product_common.models.SizeAndCellModel
import io.reactivex.rxjava3.functions.Function as g_2

class SizeAndCellModelFactory(val productInteractor: ProductSizeInteractor) :
    g_2<Any, SizeAndCellModel> {
    /**
     * Reads sizeHeaderType set by SizeHeaderInserter, so it must run after it.
     */
    override fun apply(o: Any): SizeAndCellModel {
        return SizeAndCellModel(
            o as List<CellItemModel>,
            productInteractor.sizeHeaderType
        )
    }
}
