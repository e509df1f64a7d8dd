/*
 * Returns null for any argument, whatever is passed in.
 */
package com.renlelio.android.basket.presentation.state

object NullItemKeyFactory : Function1<Any?, Any?> {
    override fun invoke(args: Any?) = null
}
