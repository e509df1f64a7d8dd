package app.environment

import api.ShopService
import com.google.gson.reflect.TypeToken
import com.renlelio.android.core.models.APIData
import com.renlelio.android.core.models.Environment
import app.membercard.EnvironmentStore
import inject.Factory
import app.di.RetrofitFactory
import dagger.internal.Preconditions
import retrofit2.Retrofit
import app.preferences.ApiPreferences
import java.io.IOException
import java.nio.charset.Charset

object EnvironmentLoader : Factory {

    /**
     * Creates the api service from the given retrofit instance
     */
    @JvmStatic
    fun createApiService(retrofitFactory: RetrofitFactory, retrofit: Retrofit): ShopService {
        // retrofit.create builds the ShopService implementation from the interface's annotations.
        val apiService: ShopService = retrofit.create(ShopService::class.java)
        // Fails at provision time if the created service is null.
        Preconditions.checkNotNullFromProvides(apiService)
        return apiService
    }

    /**
     * Loads the selected environment
     */
    @JvmStatic
    fun loadSelectedEnvironment(
        apiSettings: ApiPreferences,
        envParser: EnvironmentStore
    ): Environment = with(envParser) { resolveSelectedEnvironment(apiSettings) }

    private fun EnvironmentStore.resolveSelectedEnvironment(
        apiSettings: ApiPreferences
    ): Environment {
        // The list is parsed only on the first call and reused from the store afterwards.
        val environmentsList = loadEnvironmentsFromAssetsIfNeeded()

        // The developer choice (api_selected) picks the environment; with none stored it is 0.
        return with(apiSettings.apiData.takeIf { it.apiSelected >= 0 } ?: APIData(0)) {
            val environmentBeenSelected = Environment().apply {
                id = this@with.apiSelected
            }

            // indexOf matches through Environment.equals against a probe with only id set; no
            // match gives -1 and throws IndexOutOfBoundsException.
            environmentsList[environmentsList.indexOf(environmentBeenSelected)].withCustomUrl(customBaseUrl.orEmpty())
        }.also { Preconditions.checkNotNullFromProvides(it) }
    }

    /**
     * The custom environment's URLs start with {CUSTOM}, which stands for the custom URL (api_custom_url).
     * The web site's base URLs end without a slash (the app appends "/path" to them).
     */
    private fun Environment.withCustomUrl(url: String): Environment = copy(
        config = config.replace("{CUSTOM}", url), apiUrl = apiUrl.replace("{CUSTOM}", url),
        baseUrl = baseUrl.replace("{CUSTOM}", url.trimEnd('/')), integrationBaseUrl = integrationBaseUrl.replace("{CUSTOM}", url.trimEnd('/')),
        bffHost = bffHost.replace("{CUSTOM}", url), healthStateUrl = healthStateUrl.replace("{CUSTOM}", url)
    )

    /**
     * Get the environment data and parse them into a list
     */
    private fun EnvironmentStore.loadEnvironmentsFromAssetsIfNeeded(): List<Environment> {
        if (environments == null) {
            val json: String? = try {
                val inputStream = context.assets.open("environments.json")
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                Charset.forName("UTF-8").run { String(buffer, this) }
            } catch (ex: IOException) {
                ex.printStackTrace()
                null
            }

            // The anonymous TypeToken subclass keeps the List<Environment> element type, which
            // erasure would otherwise drop.
            val listType = object : TypeToken<List<Environment>>() {}.type
            // A null result from a failed read or a JSON null fails here, because parsed is
            // declared non-null.
            val parsed: List<Environment> = gson.fromJson(json, listType)
            environments = parsed
        }
        return environments
            ?: throw UninitializedPropertyAccessException("lateinit property environments has not been initialized")
    }
}
