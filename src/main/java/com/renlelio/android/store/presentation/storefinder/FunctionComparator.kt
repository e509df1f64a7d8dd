/*
 * Adapts a two-argument lambda into a java.util.Comparator by delegating compare to it.
 */
package com.renlelio.android.store.presentation.storefinder

import java.util.Comparator

class FunctionComparator<T>(
    private val function: (a: T, b: T) -> Int
) : Comparator<T> {
    override fun compare(a: T, b: T): Int = function(a, b)
}
