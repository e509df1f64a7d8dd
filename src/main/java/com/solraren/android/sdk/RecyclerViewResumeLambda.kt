/*
 * Wraps a suspending block so it can be invoked as a callable object.
 */
package com.solraren.android.sdk

internal class RecyclerViewResumeLambda(private val block: suspend () -> Unit) {
    suspend operator fun invoke() = block()
}
