/*
 * Queues a transaction by filling a type-16 builder with it and passing the builder to
 * `controller.c.a`. An IllegalArgumentException from either step is caught and logged instead of
 * propagating.
 */
package app.callbacks2

import app.customvariables.TransactionVariable
import app.events.SdkComponents
import io.reactivex.rxjava3.functions.Consumer
import com.solraren.android.sdk.O_2
import com.solraren.android.sdk.s_2

class TransactionConsumer(
    private val transaction: TransactionVariable
) : Consumer<SdkComponents> {
    override fun accept(t: SdkComponents) {
        val controller = t.secondary
        val factory = controller.i.m
        val builder = s_2.b(factory, 16) as O_2.a_2
        try {
            // If `b` throws, the builder is never handed to `controller.c`, so nothing is queued.
            builder.b(transaction)
            controller.c.a(builder)
        } catch (e: IllegalArgumentException) {
            controller.f.d("Transaction not registered: $e")
        }
    }
}
