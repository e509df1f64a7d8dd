/*
 * A Runnable whose branch is chosen by d, with e, f and g cast to the types that branch needs.
 * With d equal to 0, it passes the old adapter f and then the new adapter g to the object in e's
 * field a. Any other value of d takes the second branch.
 */
package androidx.camera.core.impl

import androidx.room.n_2
import androidx.room.o_2
import sqlite.DatabaseQuery

class T_2(
    @JvmField val e: Any?,
    @JvmField val d: Int,
    @JvmField val f: Any?,
    @JvmField val g: Any?
) : Runnable {
    override fun run() {
        when (d) {
            0 -> {
                val observable = e as U_2<Any?>
                val oldAdapter = f as U_2.a_2<Any?>?
                val newAdapter = g as U_2.a_2<Any?>?
                val liveData = observable.a
                // A null old adapter is skipped, so only the call with the new adapter runs. When
                // an old adapter exists, it is handled before the new one.
                if (oldAdapter != null) {
                    liveData.i(oldAdapter)
                }
                liveData.f(newAdapter)
            }

            else -> {
                val interceptor = e as n_2
                val request = f as DatabaseQuery
                val result = g as o_2?
                request.toSql()
                throw NullPointerException()
            }
        }
    }
}
