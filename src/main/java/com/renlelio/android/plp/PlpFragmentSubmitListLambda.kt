/*
 * Coroutine body that collects the pager's flow for as long as it runs, passing each emission to
 * the fragment's list collector.
 */
package com.renlelio.android.plp

import androidx.paging.Pager
import app.ui.stub.ViewTypes
import kotlinx.coroutines.CoroutineScope

internal class PlpFragmentSubmitListLambda(
    private val pagedList: Pager<Int, ViewTypes>,
    private val fragment: PlpFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        pagedList.flow.collect(PlpFragmentSubmitListCollector(fragment))
    }
}
