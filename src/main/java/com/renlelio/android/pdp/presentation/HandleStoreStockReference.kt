package com.renlelio.android.pdp.presentation

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleStoreStockReference(receiver: PDPViewModel) : FunctionReferenceImpl(0, receiver, PDPViewModel::class.java, "handleStoreStock", "handleStoreStock()Lkotlinx/coroutines/Job;", 0), Function0<Job> {

    /**
     * Returns the launched Job so callers can cancel or join the store-stock work.
     */
    override fun invoke(): Job {
        val receiver = this.receiver as PDPViewModel
        return receiver.viewModelScope.launch { handleStoreStock(receiver) }
    }
}
