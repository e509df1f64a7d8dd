/*
 * Sets up the common Retrofit builder and normalizes base URLs.
 */
package app.di

import android.net.Uri
import java.util.Objects
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {
    @JvmStatic
    fun createRetrofitBuilder(client: OkHttpClient, converterFactory: GsonConverterFactory): Retrofit.Builder {
        val builder = Retrofit.Builder()
        // Both arguments are null-checked before use and fail fast with these messages.
        Objects.requireNonNull(client, "client == null")
        builder.client(client)
        Objects.requireNonNull(converterFactory, "factory == null")
        builder.addConverterFactory(converterFactory)
        // Lets service methods return RxJava 3 types.
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        return builder
    }

    @JvmStatic
    fun normalizeBaseUrl(baseUrl: String): String {
        return if (baseUrl.isNotEmpty()) {
            Uri.parse(baseUrl).buildUpon().appendPath("").build().toString()
        } else "https://www.storefront.example/"
    }
}
