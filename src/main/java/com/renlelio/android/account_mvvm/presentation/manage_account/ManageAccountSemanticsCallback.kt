/*
 * Applies the stored text according to id. Id 0 passes the text as the first argument to copy on a
 * manage account Content state. Every other id sets the text as the content description of a
 * Compose semantics receiver and returns Unit.
 */
package com.renlelio.android.account_mvvm.presentation.manage_account

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Function shared by several lambdas; [id] selects the body applied with [text].
 */
internal class ManageAccountSemanticsCallback(
    private val text: String,
    private val id: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (id) {
            0 -> return (value as ManageAccountViewModel.ManageAccountViewState.Content).copy(text)
            // Ids 1, 2 and 3 and the else branch all run the same body.
            1 -> {
                (value as SemanticsPropertyReceiver).contentDescription = text
                return Unit
            }
            2 -> {
                (value as SemanticsPropertyReceiver).contentDescription = text
                return Unit
            }
            3 -> {
                (value as SemanticsPropertyReceiver).contentDescription = text
                return Unit
            }
            else -> {
                (value as SemanticsPropertyReceiver).contentDescription = text
                return Unit
            }
        }
    }
}
