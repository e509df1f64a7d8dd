package com.solraren.android.sdk

import kotlinx.coroutines.CoroutineScope

// Wraps a suspending action into a coroutine body that simply runs it.
internal fun scrollViewResume(action: suspend () -> Unit): suspend CoroutineScope.() -> Unit = { action() }
