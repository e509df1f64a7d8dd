/*
 * Builds the paging data source for one search, from a fixed term, facet and search type plus the
 * view model's use case and instance hash as the store id.
 */
package com.renlelio.android.plp_new.presentation

import com.renlelio.android.plp_new.domain.model.SearchType
import com.renlelio.android.plp_new.presentation.paging.PlpPagingDataSource

class PlpPagingSourceFactory(
    private val searchType: SearchType,
    private val viewModel: PlpViewModel,
    private val searchTerm: String,
    private val facetId: String,
) : Function0<PlpPagingDataSource> {

    /**
     * Paging cannot reuse a source once it is invalidated, so each call returns a new instance.
     */
    override fun invoke(): PlpPagingDataSource {
        return PlpPagingDataSource(
            searchTerm = searchTerm,
            facetId = facetId,
            searchType = searchType,
            searchForProductsUseCase = viewModel.searchForProductsUseCase,
            storeId = viewModel.instanceHash
        )
    }
}
