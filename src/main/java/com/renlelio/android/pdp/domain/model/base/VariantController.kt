/*
 * Returns the first list element whose skuId equals the given id, scanning in order; null if none
 * matches.
 */
package com.renlelio.android.pdp.domain.model.base

open class VariantController<T> {

    open fun getSelectedVariant(variantList: List<T>, skuId: String): T? {

        for (i in variantList.indices) {

            if ((variantList[i] as Variant).skuId == skuId) {
                return variantList[i]
            }

        }
        return null
    }

}
