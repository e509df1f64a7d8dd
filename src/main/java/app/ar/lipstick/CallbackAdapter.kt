/*
 * Passes both interface callbacks' values unchanged to one lambda and discards whatever the lambda
 * returns.
 */
package app.ar.lipstick

import H4.e_2
import e.a_2

class CallbackAdapter(private val callback: (Any?) -> Any?) : e_2<Any?>, a_2<Boolean> {

    override fun a(value: Boolean?) {
        callback(value)
    }

    override fun onSuccess(result: Any?) {
        callback(result)
    }

}
