/*
 * An ActionCallback that also reports its arity as an integer.
 */
package kotlin.jvm.internal

import runtime.ActionCallback

interface l_2<out R> : ActionCallback<R> {
    val arity: Int
}
