/*
 * Holds one updateRefinements call and applies it to the PlpView it is invoked with.
 */
package com.renlelio.android.plp

public class RefinementDataViewAction(
    public val refinementDataId: String,
    public val isFacetOperation: Boolean,
    public val showProductList: Boolean,
) : Function1<PlpView, Unit> {
    override fun invoke(output: PlpView) {
        output.updateRefinements(refinementDataId, isFacetOperation, showProductList)
    }
}
