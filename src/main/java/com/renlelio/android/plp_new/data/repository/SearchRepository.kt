package com.renlelio.android.plp_new.data.repository

import androidx.paging.PagingData
import app.plp.ApiResult
import app.plp.PlpResult
import results.ProductsResult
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
    ): PlpResult

    suspend fun searchByCategoryId(
        categoryId: String,
        page: Int,
        hits: Int,
        sort: String,
        useFiltering: String,
        storeId: Int,
    ): PlpResult

    /**
     * Takes an Int categoryId, unlike searchByCategoryId's String; paging replaces the page and
     * hits arguments.
     */
    fun observeCategoryResults(categoryId: Int): Flow<ApiResult>

    /** One page of the product list's keyword search, as its paging source asks for it. */
    suspend fun getPlpForSearchTerm(
        term: String,
        page: Int,
        hits: Int,
        facetId: String,
        sdid: String,
        storeId: Int,
    ): ProductsResult

    /** One page of the product list's category listing, as its paging source asks for it. */
    suspend fun getPlpForCategory(
        categoryId: String,
        page: Int,
        hits: Int,
        facetId: String,
        sdid: String,
        storeId: Int,
    ): ProductsResult
}
