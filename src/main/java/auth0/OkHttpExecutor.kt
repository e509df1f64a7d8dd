/*
 * Runs a Request synchronously on the client from the given Auth0HttpConfig and returns the
 * Response, shaped as an RxJava Function from Request to Response.
 */
package auth0

import io.reactivex.rxjava3.functions.Function
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

@Instrumented
class OkHttpExecutor<T, R>(val config: Auth0HttpConfig) : Function<Request, Response> {
    @Throws(IOException::class)
    override fun apply(request: Request): Response {
        val okHttpClient = config.okHttpClient
        val checkedRequest = request!!
        // The call is routed through New Relic and Firebase Performance monitoring
        val call = if (okHttpClient !is OkHttpClient) {
            okHttpClient.newCall(checkedRequest)
        } else {
            OkHttp3Instrumentation.newCall(okHttpClient, checkedRequest)
        }

        // execute blocks the calling thread until the response arrives, and an IOException from a
        // failed call is thrown on to the caller.
        return FirebasePerfOkHttpClient.execute(call)
    }
}
