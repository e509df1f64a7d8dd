/*
 * Collects a flow from a composable, restarting collection only when the given view model instance
 * changes.
 */
package com.renlelio.android.core_mvvm.common

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.Flow

@SuppressLint("ComposableNaming")
@Composable
fun <T> Flow<T>.collectEvents(viewModel: ViewModel, handler: suspend (T) -> Unit) {
    // collectLatest cancels an unfinished handler call as soon as a newer value arrives.
    LaunchedEffect(viewModel) { collectLatest(handler) }
}
