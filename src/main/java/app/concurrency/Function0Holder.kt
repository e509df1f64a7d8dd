/*
 * Zero-argument function type, covariant in its result, with no members added.
 */
package app.concurrency

interface Function0Holder<out T> : () -> T
