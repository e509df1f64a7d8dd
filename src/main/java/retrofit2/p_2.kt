/*
 * A Runnable that fails continuation d with e, going through the continuation's interceptor so the
 * resumption is dispatched.
 */
package retrofit2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException

class p_2(
    val e: Throwable,
    val d: Continuation<*>
) : Runnable {
    override fun run() {
        d.intercepted().resumeWithException(e)
    }
}
