/*
 * Single-argument function type, contravariant in its parameter and covariant in its result.
 */
package app.concurrency

interface Function1Adapter<in P, out R> : (P) -> R
