/*
 * Abstraction that hands out the coroutine dispatcher used for I/O work.
 */
package app.dispatcher

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val ioDispatcher: CoroutineDispatcher
}
