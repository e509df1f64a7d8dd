package app.dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcherQualifier
import kotlinx.coroutines.CoroutineDispatcher as IoDispatcher

class DispatcherProviderImpl(
    ioDispatcher: IoDispatcher,
    defaultDispatcher: DefaultDispatcherQualifier,
    mainDispatcher: MainCoroutineDispatcher
) : DispatcherProvider {
    /**
     * Assigned to a CoroutineDispatcher property, so IoDispatcher must be a CoroutineDispatcher.
     */
    override val ioDispatcher: CoroutineDispatcher = ioDispatcher

}
