/*
 * Builds the flat list of product-list rows. When products exist the rows are the banners, then a
 * header carrying the count, then the mapped product tiles; otherwise the rows are placeholders.
 */
package app.plp.mapping

import app.plp.model.PlpHeaderUiModel
import app.ui.stub.ViewTypes
import app.ui.stub.StubUiModel
import com.renlelio.android.product_common.models.NewProduct

class PlpListBuilder constructor(private val productMapper: WishListPlpProductMapper) {

    fun buildList(
        productCount: Int,
        products: List<NewProduct>,
        banners: List<ViewTypes>
    ): ArrayList<ViewTypes> {
        val list = ArrayList<ViewTypes>()
        // For example, 2 banners, 5 products and a count of 120 give 2 banners, a header with text
        // "120", then the tiles. A null mapping result adds no tiles. With no products and a count
        // of 0 or less, the list is empty.
        if (products.isNotEmpty()) {
            list.addAll(banners)
            list.add(PlpHeaderUiModel(text = productCount.toString()))
            productMapper.transformAllToOutput(products)?.let { list.addAll(it) }
        } else {
            // Placeholder items while there are no products yet
            repeat(productCount) { list.add(StubUiModel("STUB_ITEM", false)) }
        }
        return list
    }

}
