/*
 * Keeps the size specs that have at least one described size and strips blank-description sizes
 * from them, editing the kept specs' size lists in place. A single spec is cleaned entry by entry;
 * several specs are cleaned by index, so entries stay aligned across them.
 */
package app.product.colorsize

import android.text.TextUtils
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.product_common.models.SizeSpec
import io.reactivex.rxjava3.functions.Function

class SizeSpecFilter(val productInteractor: ProductSizeInteractor) :
    Function<Any, List<SizeSpec>> {
    override fun apply(o: Any): List<SizeSpec> {
        var out: List<SizeSpec>
        val details = o as NewProductDetails
        val sku = details.currentSku
        // Specs are built for the product's current SKU, which SkuSelectionMapper sets before the
        // chain runs.
        val sizeSpecs = productInteractor.sizeUtils.buildSizeSpecs(details, sku)
        if (sizeSpecs.isEmpty()) {
            out = emptyList<SizeSpec>()
        } else {
            val output: MutableList<SizeSpec> = ArrayList()
            for (sizeSpec in sizeSpecs) {
                // A spec whose sizes all have null or empty descriptions is dropped.
                if (sizeSpec.sizesList != null && !sizeSpec.sizesList!!.isEmpty()) {
                    for (size in sizeSpec.sizesList!!) {
                        if (!TextUtils.isEmpty(size.description)) {
                            output.add(sizeSpec)
                            break
                        }
                    }
                }
            }
            if (output.size == 1) {
                val sizeSpec = output[0]
                var sizesList =
                    if (sizeSpec.sizesList != null) sizeSpec.sizesList!!.toMutableList() else null
                if (sizesList != null && !sizesList.isEmpty()) {
                    // Walks backwards so each removal does not shift entries not yet visited.
                    for (i in sizesList.size - 1 downTo 0) {
                        val size = sizesList[i]
                        if (TextUtils.isEmpty(size.description)) {
                            sizesList.removeAt(i)
                        }
                    }
                    sizeSpec.sizesList = sizesList
                }
            } else if (!output.isEmpty()) {
                val count = output[0].sizesList?.size
                // Index i is removed from every spec only when it is blank in the first spec and
                // in all other specs with a list, which expects those lists to be at least as long
                // as the first.
                if (count != null) for (i in count - 1 downTo 0) {
                    if (TextUtils.isEmpty(output[0].sizesList!![i].description)) {
                        var isMinorBlank = true
                        for (j in 1 until output.size) {
                            val minor = output[j]
                            if (minor.sizesList != null && !TextUtils.isEmpty(minor.sizesList!![i].description)) {
                                isMinorBlank = false
                            }
                        }
                        // Example: A = [S, blank, L] and B = [M, blank, blank]. i = 2 is kept
                        // because L is set, while i = 1 is blank in both and removed, giving [S,
                        // L] and [M, blank].
                        if (isMinorBlank) {
                            for (sizeSpec3 in output) {
                                var sizesList = if (sizeSpec3.sizesList != null) sizeSpec3.sizesList!!.toMutableList() else null
                                if (sizesList != null) {
                                    sizesList.removeAt(i)
                                    sizeSpec3.sizesList = sizesList
                                }
                            }
                        }
                    }
                }
            }
            out = output
        }
        return out
    }
}
