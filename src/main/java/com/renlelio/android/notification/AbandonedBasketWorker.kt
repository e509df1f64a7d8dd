package com.renlelio.android.notification

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * doWork never returns a Result because it throws on every run.
 */
class AbandonedBasketWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // The notification builder provider is never set, so the work always fails here.
        throw UninitializedPropertyAccessException(
            "lateinit property abandonedBasketNotificationBuilderProvider has not been initialized"
        )
    }
}
