/*
 * A content-type function that gives null for every item.
 */
package com.renlelio.android.pdp.presentation

object NullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
