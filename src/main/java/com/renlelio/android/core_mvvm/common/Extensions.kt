package com.renlelio.android.core_mvvm.common

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.Flow as t_2

@SuppressLint("ComposableNaming")
@Composable
fun <T> t_2<T>.collectEvents(viewModel: ViewModel, handler: suspend (T) -> Unit) {
    // Restarts only when viewModel changes; collectLatest cancels an unfinished handler when newer
    // values arrive.
    LaunchedEffect(viewModel) { collectLatest(handler) }
}
