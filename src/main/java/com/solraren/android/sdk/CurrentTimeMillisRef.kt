/*
 * A function object that returns the current wall-clock time in epoch milliseconds.
 */
package com.solraren.android.sdk

object CurrentTimeMillisRef : () -> Long {

    override fun invoke() = System.currentTimeMillis()
}
