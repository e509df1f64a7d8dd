/*
 * Groups two stateless adapters with two static helpers: a scheduler factory, an error-to-resource
 * mapper, a one-entry class map and a composable text-style lookup.
 */
package app.di4

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.compose.AppTheme
import com.google.android.gms.internal.mlkit_vision_common.c_2
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.renlelio.android.store.data.entity.StoreStock
import reactive.Mapper
import resource.Resource
import java.util.HashMap
import java.util.concurrent.ScheduledExecutorService
import wallet.TransportEvent
import wallet.TransportFactory

class ServiceProviders : TransportFactory<ScheduledExecutorService>, Mapper<Throwable, Any> {

    /**
     * The event is ignored; returns the result of ExecutorsRegistrar.b.get(), and the cast throws
     * if that value is of another type.
     */
    override fun createScheduler(event: TransportEvent): ScheduledExecutorService {
        val scheduler = ExecutorsRegistrar.b.get() as ScheduledExecutorService
        return scheduler
    }

    /**
     * Any error becomes a RemoteDataGroup holding an empty StoreStock array alongside that error.
     */
    override fun apply(error: Throwable): Any {
        val rdg = Resource.RemoteDataGroup(arrayOf<StoreStock>(), error)
        return rdg
    }

    companion object {

        @JvmStatic
        fun singleMap(resultInterface: Class<*>, ctor: c_2) = HashMap<Class<*>, Any>().apply {
            put(resultInterface, ctor)
        }

        @JvmStatic
        @Composable
        fun currentTextStyle(name: String): TextStyle {
            val style = AppTheme.typography()
            val textStyle = style.toTextStyle()
            return textStyle
        }

    }

}
