/*
 * OkHttp interceptor that lets each request run first, then reads the basketId response header and
 * stores it on the account state. The response is returned unchanged.
 */
package network.interceptor

import app.account2.AccountState
import app.network.response.BasketIdHeaderExtractor

import okhttp3.Interceptor
import okhttp3.Response

class BasketIdInterceptor(
    private val basketIdHeaderExtractor: BasketIdHeaderExtractor,
    private val accountManager: AccountState
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val requestUrl = request.url.encodedPath
        // Basket id sent back by the server, empty when the header is missing
        val basketId = response.headers["basketId"] ?: ""

        when {
            // Blank ids are skipped, as are responses whose encoded path contains "express", so
            // the stored id stays as it was.
            basketId.isNotBlank() && !requestUrl.contains("express") -> {
                accountManager.basketId = basketId
            }
        }

        return response
    }
}
