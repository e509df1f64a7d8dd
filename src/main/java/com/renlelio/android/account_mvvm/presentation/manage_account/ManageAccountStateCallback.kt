/*
 * Returns a value chosen by id. Id 0 copies a manage account Content state with
 * showCancelRequestLoading set, id 3 ignores its argument and returns a full-width Modifier, and
 * id 8 gives a semantics receiver the test tag "delivery". The other ids from 1 to 10 return Unit,
 * and any id outside 0 to 10 returns its argument unchanged.
 */
package com.renlelio.android.account_mvvm.presentation.manage_account

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Function shared by several lambdas; [id] selects the body. Most bodies are no-op callbacks.
 */
internal class ManageAccountStateCallback(
    private val id: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> (value as ManageAccountViewModel.ManageAccountViewState.Content).copy(
                showCancelRequestLoading = true
            )
            1 -> Unit
            2 -> Unit
            3 -> Modifier.fillMaxWidth(1.0f)
            4 -> Unit
            5 -> Unit
            6 -> Unit
            7 -> Unit
            8 -> {
                (value as SemanticsPropertyReceiver).testTag = "delivery"
                Unit
            }
            9 -> Unit
            10 -> Unit
            else -> value
        }
    }
}
