/*
 * Swallows every throwable it receives, so errors are simply dropped.
 */
package com.renlelio.android.home

import io.reactivex.rxjava3.functions.Consumer

object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // no. op.
    }
}
