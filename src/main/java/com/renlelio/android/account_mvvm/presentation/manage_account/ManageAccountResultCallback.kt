/*
 * Returns a value chosen by id. Id 0 copies a manage account Content state with a default
 * CancelDeleteAccountData, id 6 refreshes a PlpView, and id 7 builds a string key from a filter.
 * Every other id returns Unit without touching its argument.
 */
package com.renlelio.android.account_mvvm.presentation.manage_account

import com.renlelio.android.plp.PlpView
import com.renlelio.android.product_common.models.FilterAndCategory
import java.util.Locale

/**
 * Function shared by several lambdas; [id] selects the body. Most bodies are no-op callbacks.
 */
internal class ManageAccountResultCallback(
    private val id: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (id) {
            0 -> return (value as ManageAccountViewModel.ManageAccountViewState.Content).copy(
                showCancelDeleteAccount = ManageAccountViewModel.CancelDeleteAccountData()
            )
            1 -> return Unit
            2 -> return Unit
            3 -> return Unit
            4 -> return Unit
            5 -> return Unit
            6 -> {
                val view = value as PlpView
                view.refresh()
                return Unit
            }
            7 -> {
                // key of a filter: "<title>:<filter name>" in lower case
                val category = value as FilterAndCategory
                val title = category.title
                // For a filter titled "Size" with filter name "M", the key is "size:m".
                // Locale.ROOT keeps the lower-casing the same whatever the device language.
                val locale = Locale.ROOT
                val lowerTitle = title.lowercase(locale)
                val lowerFilterName = category.filterName.lowercase(locale)
                return "$lowerTitle:$lowerFilterName"
            }
            8 -> return Unit
            9 -> return Unit
            else -> return Unit
        }
    }
}
