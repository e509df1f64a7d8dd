/*
 * Launches runHandleStoreStock in the view model's scope and returns the Job, letting callers
 * cancel or await it.
 */
package com.renlelio.android.pdp.presentation

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch


internal class HandleStoreStockReference(private val receiver: PDPViewModel) : Function0<Job> {

    override fun invoke(): Job {
        return receiver.viewModelScope.launch { receiver.runHandleStoreStock() }
    }
}
