/*
 * Rewrites each outgoing OkHttp request before it proceeds. It strips the internal Activity-Name
 * header and uses that value, or the request's String tag, to ask the token authenticator for auth
 * headers. It then adds a no-cache directive and sets fixed client headers, a fresh correlation id
 * and the stored monetate id.
 */
package app.di

import auth.signin.TokenAuthenticator
import java.io.IOException
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response
import app.preferences.AppPreferences

/**
 * An Interceptor to build standard headers for requests.
 */
class AuthHeaderInterceptor constructor(
    val tokenAuthenticator: TokenAuthenticator,
    val appPreferences: AppPreferences
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        // The builder starts from a copy of the original headers minus Activity-Name, so that
        // marker is not sent on.
        val headersBuilder: okhttp3.Headers.Builder = request.headers.newBuilder().removeAll("Activity-Name")

        // Read before removal; when the header is missing, tag below is null, since only an empty
        // value consults the request tag.
        val activityName = request.header("Activity-Name")

        val req = request.newBuilder()
            .removeHeader("Activity-Name")
            .build()

        // An empty activity name falls back to the request's tag
        val tag = activityName?.ifEmpty { req.tag(String::class.java) }

        val headers: List<Pair<String, String>>? = tokenAuthenticator.buildAuthHeaders(
            tag,
            false
        )
        // A null result adds no auth headers, and the request still proceeds.
        if (headers != null) {
            for ((key, value) in headers) {
                headersBuilder.add(key, value)
            }
        }

        headersBuilder.add("Cache-Control", "no-cache")
        val newHeaders: okhttp3.Headers = headersBuilder.build()

        // headers() replaces the whole set with the rebuilt one, and each later header() call
        // overwrites any value of the same name, so these fixed values win over anything the
        // caller set.
        val newRequest: okhttp3.Request = req
            .newBuilder()
            .headers(newHeaders)
            .header("User-Agent", "StoreApp-Android/9.66.0")
            .header("X-Correlation-Id", UUID.randomUUID().toString())
            .header("X-Client-Id", "android-app")
            .header("Accept-Language", "en-US")
            .header("Content-Type", "application/json")
            .header("Accept", "application/json")
            .header("monetate-id", appPreferences.monetateId)
            .tag(null)
            .build()

        return chain.proceed(newRequest)
    }
}
