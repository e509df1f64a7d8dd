/*
 * Bundles several callbacks into one class whose behaviour is fixed by the handler object and
 * method number given at construction. Every override casts handler to the type it expects, so
 * pairing a handler with the wrong entry point fails with ClassCastException. In apply, method 0
 * sends a gzip-compressed JSON POST through an HttpBackend and maps the outcome to an
 * HttpBackend.Response, while any other method folds cursor rows into a map of sets. The other
 * overrides wrap, forward or log and don't use method.
 */
package app.network

import android.database.Cursor
import android.util.Log
import app.async.TaskListener
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.tasks.OnFailureListener
import app.encoding.JsonWriter
import app.logging.Logging
import app.storage.EventStore
import app.transform.Transformer
import app.transport.ResponseParser
import com.google.android.gms.tasks.Task
import com.google.firebase.encoders.EncodingException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableBottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.HashSet
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * handler is untyped and method only selects the branch of apply; neither is checked at
 * construction.
 */
class HttpTransportHandler(@JvmField val handler: Any, @JvmField val method: Int) :
    EventStore.Listener,
    TaskListener,
    OnFailureListener,
    Transformer.Callback {

    /**
     * Returns a Response when method is 0; for every other value it fills handler's map in place
     * and returns null.
     */
    override fun apply(value: Any): Any? {
        when (method) {
            0 -> {
                val backend = handler as HttpBackend
                val request = value as HttpBackend.Request
                val url = request.url
                val tag = "TRuntime." + "CctTransportBackend"
                // Checked first so the message is formatted only when the tag is loggable at info
                // level.
                if (Log.isLoggable(tag, 4)) {
                    Log.i(tag, String.format("Making request to: %s", url))
                }

                // Opening does not connect yet; the connection is made when the output stream is
                // first requested below, so connect failures land inside the try.
                val connection = URLConnectionInstrumentation.openConnection(request.url.openConnection()) as HttpURLConnection
                // The connect timeout is fixed at 30 seconds, while the read timeout comes from
                // the backend.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                // Redirects are not followed here; a 301, 302 or 307 is returned to the caller
                // with its Location URL instead.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
                // The gzip Content-Encoding matches the GZIPOutputStream used for the body below,
                // and Accept-Encoding lets the server compress its reply.
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                // The API key header is sent only when the request carries one.
                val apiKey: String? = request.apiKey
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }

                try {
                    // use closes the gzip stream before the output stream, so the gzip trailer is
                    // written before the request body ends.
                    connection.outputStream.use { output ->
                        GZIPOutputStream(output).use { gzip ->
                            val requestBodyWriter = backend.encoder
                            val body = request.body
                            val writer = BufferedWriter(OutputStreamWriter(gzip))
                            val encoderConfig = requestBodyWriter.config
                            // The encoder config is taken apart into object encoders, value
                            // encoders, a fallback encoder and the null-value setting.
                            val jsonWriter = JsonWriter(writer, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues)
                            jsonWriter.write(body)
                            jsonWriter.finish()
                            // The BufferedWriter is never closed, so this flush is what moves
                            // buffered text into the gzip stream before it is finished; without it
                            // the body could be cut short.
                            jsonWriter.writer.flush()
                        }
                    }
                } catch (e: ConnectException) {
                    // ConnectException and UnknownHostException are IOExceptions, so they must be
                    // caught ahead of IOException or they would be reported as 400 instead of 500.
                    Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return HttpBackend.Response(500, null, 0L)
                } catch (e: UnknownHostException) {
                    Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return HttpBackend.Response(500, null, 0L)
                } catch (e: EncodingException) {
                    // Encoding and other I/O failures while writing the body return 400 without
                    // reading any response.
                    Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return HttpBackend.Response(400, null, 0L)
                } catch (e: IOException) {
                    Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return HttpBackend.Response(400, null, 0L)
                }

                // Reading the response code waits for the server's reply to the body sent above.
                val responseCode = connection.responseCode
                val tagCode = "TRuntime." + "CctTransportBackend"
                if (Log.isLoggable(tagCode, 4)) {
                    Log.i(tagCode, String.format("Status Code: %d", responseCode))
                }

                Logging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
                Logging.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))

                // Example: 200 parses the body, 404 returns (404, null, 0), and 302 returns (302,
                // Location URL, 0).
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return HttpBackend.Response(responseCode, null, 0L)
                    }

                    return connection.inputStream.use { responseStream ->
                        val encoding = connection.getHeaderField("Content-Encoding")
                        // Only an exact gzip Content-Encoding triggers decompression; any other or
                        // missing value is read as plain text.
                        val input = if ("gzip" == encoding) GZIPInputStream(responseStream) else responseStream
                        input.use { stream ->
                            val reader = BufferedReader(InputStreamReader(stream))
                            val webResponse = ResponseParser.parse(reader)
                            // Only the wait time from the parsed body is kept, and the redirect
                            // URL is null on success.
                            HttpBackend.Response(responseCode, null, webResponse.waitMillis)
                        }
                    }
                } else {
                    val location = connection.getHeaderField("Location")
                    val redirectUrl = URL(location)
                    return HttpBackend.Response(responseCode, redirectUrl, 0L)
                }
            }
            else -> {
                // Any method other than 0 lands here, with handler as a map from column 0 to a set
                // of entries and value as a cursor.
                val results = handler as MutableMap<Long, MutableSet<EventStore.Entry>>
                val cursor = value as Cursor

                // Reading starts from the cursor's current position; rows already passed are not
                // revisited.
                while (cursor.moveToNext()) {
                    val tableMap = results[cursor.getLong(0)]
                    // A key seen for the first time gets an empty HashSet; later rows with that
                    // key, and sets already in the map, are appended to.
                    if (tableMap == null) {
                        val set = HashSet<EventStore.Entry>()
                        results.put(cursor.getLong(0), set)
                    }

                    // Example: rows (5,a,b), (5,c,d), (7,e,f) leave {5: {(a,b),(c,d)}, 7:
                    // {(e,f)}}; whether equal pairs collapse depends on Entry's equality.
                    results[cursor.getLong(0)]!!.add (
                        EventStore.Entry(
                            cursor.getString(1),
                            cursor.getString(2)
                        )
                    )
                }

                // The map passed in as handler is the output, so null is returned.
                return null
            }
        }
    }

    override fun fetchConfig(value: Any): Task<*> {
        // value is ignored, and the returned task is already complete with handler as its result.
        val fetchHandler = handler as ConfigFetchHandler.a_2
        return Tasks.forResult(fetchHandler)
    }

    override fun onAvailabilityChanged(availble: Any) {
        val fragment = handler as NotifyWhenAvailableBottomSheetDialogFragment
        // A null value fails at the non-null assertion below, before pendingDetails is set.
        val available = availble as Boolean?
        fragment.getViewModel().pendingDetails.setValue(available!!)
    }

    /**
     * Failures are only logged; nothing is retried or rethrown.
     */
    override fun onFailure(e: Exception) {
        Logging.error("HttpTransportHandler", "Task failed", e)
    }
}
