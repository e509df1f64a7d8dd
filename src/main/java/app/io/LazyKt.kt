/*
 * Builds an UnsafeLazyImpl that runs the initializer on first read.
 */
package app.io

fun <T : Any> lazy(initializer: () -> T): UnsafeLazyImpl<T> = UnsafeLazyImpl(initializer)
