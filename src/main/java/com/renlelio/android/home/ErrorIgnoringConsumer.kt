package com.renlelio.android.home

import io.reactivex.rxjava3.functions.Consumer as d_2

/**
 * Every Throwable handed to this consumer is dropped. Nothing is logged or rethrown.
 */
object ErrorIgnoringConsumer : d_2<Throwable> {
    override fun accept(throwable: Throwable) {
        // no. op.
    }
}
