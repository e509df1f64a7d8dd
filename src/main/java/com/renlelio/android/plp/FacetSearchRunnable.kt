/*
 * Captures every argument of one ProductListPresenter.loadProductList call so the load can run
 * later on whatever thread executes this Runnable.
 */
package com.renlelio.android.plp

import com.renlelio.android.core.network.SortBy
import com.renlelio.android.product_common.models.DidYouMeanData

public class FacetSearchRunnable(
    public val owner: ProductListPresenter,
    public val facetId: String,
    public val sortBy: SortBy,
    public val pageNumber: Int,
    public val keywordOrCategoryId: String,
    public val didYouMeanData: DidYouMeanData?,
    public val searchType: String,
) : Runnable {
    override fun run() {
        // Arguments go in the method's parameter order and are the values captured at
        // construction, not the presenter's current state.
        owner.loadProductList(
            facetId,
            sortBy,
            pageNumber,
            keywordOrCategoryId,
            didYouMeanData,
            searchType
        )
    }
}
