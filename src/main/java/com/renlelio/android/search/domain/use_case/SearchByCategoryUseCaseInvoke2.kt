package com.renlelio.android.search.domain.use_case

import app.network.result.ApiResult
import app.search.model.SearchProducts
import com.renlelio.android.core.network.SortBy

/**
 * Wrapper around calling the [SearchRepository] that searches by a category ID
 */
suspend operator fun SearchByCategoryUseCase.invoke(
    categoryId: String,
    page: Int,
    sortBy: SortBy
): ApiResult<SearchProducts> {
    // There is no dispatcher switch here, so this runs on the caller's context. The page and sort
    // order go through unchanged.
    return this.searchRepository.searchByCategory(categoryId, page, sortBy)
}
