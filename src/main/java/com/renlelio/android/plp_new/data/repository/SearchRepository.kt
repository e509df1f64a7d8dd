package com.renlelio.android.plp_new.data.repository

import androidx.paging.PagingData
import com.renlelio.android.plp_new.data.network.dto.ProductSummaryDto
import com.renlelio.android.plp_new.data.network.dto.SearchResultsDto
import kotlinx.coroutines.flow.Flow

interface SearchRepository {
    /**
     * Callers must handle the Result failure case.
     */
    suspend fun searchByKeyword(
        term: String,
        page: Int,
        hits: Int,
        sort: String,
        useFiltering: String,
        storeId: Int,
    ): Result<SearchResultsDto>

    suspend fun searchByCategoryId(
        categoryId: String,
        page: Int,
        hits: Int,
        sort: String,
        useFiltering: String,
        storeId: Int,
    ): Result<SearchResultsDto>

    /**
     * Takes an Int categoryId, unlike searchByCategoryId's String; paging replaces the page and
     * hits arguments.
     */
    fun observeCategoryResults(categoryId: Int): Flow<PagingData<ProductSummaryDto>>
}
