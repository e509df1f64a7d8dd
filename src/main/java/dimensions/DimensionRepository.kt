package dimensions

import okhttp3.OkHttpClient

/**
 * Holds the app's shared HTTP client: the first client handed to getInstance is kept for the
 * whole process.
 */
class DimensionRepository private constructor(val httpClient: OkHttpClient) {
    companion object {
        @Volatile
        private var instance: DimensionRepository? = null

        @JvmStatic
        fun getInstance(httpClient: OkHttpClient): DimensionRepository =
            instance ?: synchronized(this) { instance ?: DimensionRepository(httpClient).also { instance = it } }
    }
}
