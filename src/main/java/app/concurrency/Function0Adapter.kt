/*
 * Names a zero-argument function type so implementations can be called directly.
 */
package app.concurrency

interface Function0Adapter<out T> : () -> T
