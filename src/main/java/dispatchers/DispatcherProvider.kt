package dispatchers

import app.dispatcher.DispatcherProviderImpl
import kotlinx.coroutines.Dispatchers

/**
 * Hands out the app's coroutine dispatchers: IO, Default and Main.
 */
object DispatcherProvider {
    @JvmStatic
    fun dispatcher(): DispatcherProviderImpl = DispatcherProviderImpl(Dispatchers.IO, Dispatchers.Default, Dispatchers.Main)
}
