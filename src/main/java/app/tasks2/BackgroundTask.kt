/*
 * A Callable whose work is chosen by taskType. Type 0 reads a config file into a ConfigContainer,
 * type 1 reads every entry from an order cache, and any other value builds a GET request for a
 * configured URL. The target is cast to the type each case expects, so a mismatched pair throws
 * ClassCastException. Cases 0 and 1 hold a lock on the holder or cache, so they run one at a time
 * with other code that synchronizes on the same object.
 */
package app.tasks2

import auth0.Auth0HttpConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.renlelio.android.order.presentation.CachedOrdersViewModel
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.Callable
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject

class BackgroundTask(val target: Any, val taskType: Int) : Callable<Any?> {
    override fun call(): Any? = when (taskType) {
        0 -> {
            val holder = target as ConfigFileHolder
            synchronized(holder) {
                var stream: FileInputStream? = null
                try {
                    stream = holder.context.openFileInput(holder.fileName)
                    // The buffer is sized by available() and filled with a single read call.
                    val available = stream.available()
                    val bytes = ByteArray(available)
                    stream.read(bytes, 0, available)
                    ConfigContainer.copyOf(JSONObject(String(bytes, Charsets.UTF_8)))
                } catch (e: JSONException) {
                    // A missing or malformed config file yields no container
                    null
                } catch (e: FileNotFoundException) {
                    null
                } finally {
                    // The stream is closed even when parsing fails; it stays null if the open
                    // itself threw.
                    stream?.close()
                }
            }
        }
        1 -> {
            val orderCache = (target as CachedOrdersViewModel).orderCache
            synchronized(orderCache) {
                orderCache.store.readAll()
            }
        }
        else -> Request.Builder().get().url((target as Auth0HttpConfig).options.url).build()
    }
}
