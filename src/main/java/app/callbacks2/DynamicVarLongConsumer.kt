/*
 * Queues a long-valued custom variable by filling a type-19 builder from the secondary
 * controller's factory and passing it to `controller.c.a`.
 */
package app.callbacks2

import customvariables.DynamicVariable
import app.events.SdkComponents
import io.reactivex.rxjava3.functions.Consumer
import com.solraren.android.sdk.N1_2
import com.solraren.android.sdk.s_2

class DynamicVarLongConsumer(
    private val key: String,
    private val value: Long
) : Consumer<SdkComponents> {
    override fun accept(t: SdkComponents) {
        val variable = DynamicVariable(key, value)
        val controller = t.secondary
        val factory = controller.i.m
        // Type code 19 must yield an `N1_2.a_2`, or the cast throws ClassCastException.
        val builder = s_2.b(factory, 19) as N1_2.a_2
        builder.l = variable.key
        builder.k = variable.value
        controller.c.a(builder)
    }
}
