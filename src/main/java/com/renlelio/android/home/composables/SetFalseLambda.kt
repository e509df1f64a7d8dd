/*
 * Closes a dialog by setting the shared showDialog state to false.
 */
package com.renlelio.android.home.composables

import androidx.compose.runtime.MutableState

internal class SetFalseLambda(
                    private val showDialog: MutableState<Boolean>
                ) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
