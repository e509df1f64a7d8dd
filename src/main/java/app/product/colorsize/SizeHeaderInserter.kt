/*
 * Picks a header view type from the longest size description and stores it on the interactor.
 * Returns the size models with a Junior header first and an Adult header before the first Adult
 * entry.
 */
package app.product.colorsize

import com.renlelio.android.product_common.models.ProductSizeModel
import com.renlelio.android.product_common.models.SizeHeaderModel
import io.reactivex.rxjava3.functions.Function

class SizeHeaderInserter(val productInteractor: ProductSizeInteractor) :
    Function<Any, List<Any>> {
    override fun apply(o: Any): List<Any> {
        val output: MutableList<Any> = ArrayList<Any>()
        val modelList: List<ProductSizeModel> = o as List<ProductSizeModel>
        // Starting from one space means an empty list yields length 1; with >= a later description
        // of equal length wins.
        var longestString: String? = " "
        for (i in modelList.indices) {
            if (modelList[i].sizeDescription.length >= longestString!!.length) {
                longestString = modelList[i].sizeDescription
            }
        }
        val size = longestString!!.length
        // The header view type follows the length of the longest size description.
        if (size <= 6) {
            // Example: a longest description "XL" (2) gives 10002, a 12-character one gives 10003,
            // and 16 or more give 10004.
            productInteractor.sizeHeaderType = 10002
        } else if (size in 7..15) {
            productInteractor.sizeHeaderType = 10003
        } else {
            productInteractor.sizeHeaderType = 10004
        }
        for (i in modelList.indices) {
            val model = modelList[i]
            // Only the first Junior model adds a header, always at index 0.
            if (model.juniorOrAdult == "Junior") {
                output.add(
                    0, SizeHeaderModel(
                        productInteractor.sizeHeaderType,
                        model.juniorOrAdult
                    )
                )
                break
            }
        }
        output.addAll(modelList)
        for (i in modelList.indices) {
            val model = modelList[i]
            // Example: with a Junior header, five models and the first Adult at i = 2, the index
            // is 2 + 6 - 5 = 3, just before that model.
            if (model.juniorOrAdult == "Adult") {
                // The offset allows for a Junior header at index 0, if one was added.
                output.add(
                    i + output.size - modelList.size, SizeHeaderModel(
                        productInteractor.sizeHeaderType,
                        model.juniorOrAdult
                    )
                )
                break
            }
        }
        return output
    }
}
