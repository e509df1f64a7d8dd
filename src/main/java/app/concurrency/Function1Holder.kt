/*
 * Another single-argument function type with the same variance, declaring nothing further.
 */
package app.concurrency

interface Function1Holder<in P, out R> : (P) -> R
