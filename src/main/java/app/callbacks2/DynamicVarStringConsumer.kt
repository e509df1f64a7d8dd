/*
 * Queues a string-valued custom variable by filling a type-18 builder from the secondary
 * controller's factory and passing it to `controller.c.a`.
 */
package app.callbacks2

import app.customvariables.DynamicStringVariable
import app.events.SdkComponents
import io.reactivex.rxjava3.functions.Consumer
import com.solraren.android.sdk.R1_2
import com.solraren.android.sdk.s_2

class DynamicVarStringConsumer(
    private val key: String,
    private val value: String
) : Consumer<SdkComponents> {
    override fun accept(t: SdkComponents) {
        val variable = DynamicStringVariable(key, value)
        val controller = t.secondary
        val factory = controller.i.m
        // Type code 18 must yield an `R1_2.a_2`, or the cast throws ClassCastException.
        val builder = s_2.b(factory, 18) as R1_2.a_2
        builder.l = variable.key
        builder.k = variable.value
        controller.c.a(builder)
    }
}
