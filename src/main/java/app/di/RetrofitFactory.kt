package app.di

import android.net.Uri
import java.util.Objects
import okhttp3.OkHttpClient
import retrofit2.A_2
import yj.g_2
import zj.a_2

object RetrofitFactory {
    @JvmStatic
    fun createRetrofitBuilder(client: OkHttpClient, converterFactory: a_2): A_2.b_2 {
        val builder = A_2.b_2()
        Objects.requireNonNull(client, "client == null")
        builder.a = client
        Objects.requireNonNull(converterFactory, "factory == null")
        builder.c.add(converterFactory)
        builder.d.add(g_2())
        return builder
    }

    @JvmStatic
    fun normalizeBaseUrl(baseUrl: String): String {
        // An empty base URL falls back to the fixed default, which already ends in a slash.
        return if (baseUrl.isNotEmpty()) {
            Uri.parse(baseUrl).buildUpon().appendPath("").build().toString()
        } else "https://www.storefront.example/"
    }
}
