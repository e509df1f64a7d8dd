/*
 * Builds the app's single configured OkHttpClient with 30-second connect, read and write timeouts,
 * five application interceptors, a token authenticator and a cookie jar. After the build, the
 * client is handed to DimensionRepository.getInstance, and then that same client is returned to
 * the caller.
 */
package httpclient

import app.account2.ChainInterceptor
import app.di.RetrofitFactory
import com.ihsanbal.logging.LoggingInterceptor
import auth.signin.TokenAuthenticator
import network.interceptor.BasketIdInterceptor
import network.interceptor.SearchUrlDecodeInterceptor
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import dimensions.DimensionRepository

class HttpClientFactory {
    companion object {
        fun createHttpClient(
            retrofitFactory: RetrofitFactory,
            loggingInterceptor: LoggingInterceptor,
            headerInterceptor: Interceptor,
            orderInterceptor: ChainInterceptor,
            cookieJar: CookieJar,
            tokenAuthenticator: TokenAuthenticator,
            basketIdInterceptor: BasketIdInterceptor,
            searchWithFacetInterceptor: SearchUrlDecodeInterceptor
        ): OkHttpClient {
            // OkHttp runs application interceptors in the order they are added. The header
            // interceptor handles each request first, and the logging interceptor comes after it,
            // ahead of the order, basket-id and search-URL interceptors.
            return OkHttpClient().newBuilder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(headerInterceptor)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(orderInterceptor)
                .addInterceptor(basketIdInterceptor)
                .addInterceptor(searchWithFacetInterceptor)
                .authenticator(tokenAuthenticator)
                .cookieJar(cookieJar)
                .build()
                .let { httpClient ->
                    DimensionRepository
                        .getInstance(
                            httpClient
                        )
                    // The value returned by getInstance is not used; the built client itself is
                    // the result.
                    httpClient
                }
        }
    }
}
