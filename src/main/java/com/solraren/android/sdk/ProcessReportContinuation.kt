/*
 * A continuation for processReport. On resumption, invokeSuspend stores the incoming Result, sets
 * the top bit of label, and calls processReport again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.solraren.android.sdk

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class ProcessReportContinuation(
    private val telemetryManager: TelemetryManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    private var savedManager: TelemetryManager? = null
    private var savedName: String? = null
    private var savedIterator: Iterator<*>? = null
    private var result: Any? = null
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return telemetryManager.processReport(null, this)
    }
}
