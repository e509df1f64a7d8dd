/*
 * Passes each request down the chain unchanged and returns its response.
 */
package app.account2

import okhttp3.Interceptor
import okhttp3.Response

class ChainInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
