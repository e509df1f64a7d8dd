/*
 * Identity function that returns the same list of strings typed as an Iterable.
 */
package app.wishlist

import io.reactivex.rxjava3.functions.Function

object ListAsIterableMapper : Function<List<String>, Iterable<String>> {
    override fun apply(list: List<String>): Iterable<String> = list
}
