/*
 * Stores the arguments of one PlpView.restoreFromCache call and replays them, with idInCache as
 * the list name, on whichever view invokes it.
 */
package com.renlelio.android.plp

public class CacheIdViewAction(
    public val position: Int,
    public val idInCache: String,
    public val showProductList: Boolean,
    public val isFacetOperation: Boolean,
    public val isScrolling: Boolean,
) : Function1<PlpView, Unit> {
    override fun invoke(output: PlpView) {
        output.restoreFromCache(position, idInCache, showProductList, isFacetOperation, isScrolling)
    }
}
