/*
 * Used as a failure callback, it switches the view model to a DisplayView that carries the error
 * and a retry which reloads categories with the same refresh flag.
 */
package com.renlelio.android.category.presentation.category

class CategoriesRefreshErrorHandler(
    private val viewModel: CategoriesViewModel,
    private val refresh: Boolean
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.uiState.value = CategoriesViewModel.ViewState.DisplayView(
            onRetry = { viewModel.loadCategories(refresh) },
            error = throwable
        )
    }
}
