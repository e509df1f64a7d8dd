/*
 * Composer callback that calls PersonalDetailsScreen again with its four captured callbacks,
 * `$showFragmentSuccess`, `$showLoading`, `$showError` and `$backPressed`, in that order. It also
 * passes `$changedFlags` with the lowest bit set, and the changed argument is ignored.
 */
package com.renlelio.android.account.personal_details.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class PersonalDetailsScreenLambda(
    private val `$showFragmentSuccess`: () -> Unit,
    private val `$showLoading`: () -> Unit,
    private val `$showError`: (Composer, Int) -> Unit,
    private val `$backPressed`: () -> Unit,
    private val `$changedFlags`: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        PersonalDetailsScreen(`$showFragmentSuccess`, `$showLoading`, `$showError`, `$backPressed`, composer, updateChangedFlags(`$changedFlags` or 0x01))
    }
}
