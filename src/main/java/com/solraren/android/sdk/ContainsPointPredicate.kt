/*
 * Tests whether a hierarchy child's bounds contain the stored touch point; input that is not a
 * ChildView fails the cast and throws.
 */
package com.solraren.android.sdk

internal class ContainsPointPredicate(
    private val point: TouchTargetResolver.TouchPoint
) : (Any?) -> Boolean {
    override fun invoke(childView: Any?): Boolean {
        childView as ViewHierarchy.ChildView
        val bounds = childView.bounds
        return bounds.contains(point.touchX, point.touchY)
    }
}
