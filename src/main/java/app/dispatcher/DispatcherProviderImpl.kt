/*
 * Implements DispatcherProvider by exposing the I/O dispatcher passed in at construction, so
 * callers can supply their own dispatchers.
 */
package app.dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

class DispatcherProviderImpl(
    ioDispatcher: CoroutineDispatcher,
    defaultDispatcher: CoroutineDispatcher,
    mainDispatcher: MainCoroutineDispatcher
) : DispatcherProvider {
    override val ioDispatcher: CoroutineDispatcher = ioDispatcher

}
