package app.dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import schedulers.DefaultDispatcherQualifier
import schedulers.IoDispatcher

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
