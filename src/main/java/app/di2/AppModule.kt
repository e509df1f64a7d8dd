/*
 * Static factory functions that assemble a CoreAccountTracker and a Gson instance with custom type
 * adapters. Neither result is cached, so every call builds a new object and any sharing has to be
 * arranged by the caller.
 */
package app.di2

import analytics.tracker.CoreTracker
import android.os.Bundle
import app.abtest.data.ConfigRepository
import app.analytics7.CoreAccountTracker
import app.banner3.ChanelImagesDTO
import app.json.DateAdapter
import app.json.DateTimeDeserializer
import app.json.GsonModule
import app.preferences.ExperimentsCache
import app.support2.DateUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.renlelio.android.brands.chanel.data.network.gson.ChanelCategoryDeserializer
import com.renlelio.android.core.parsers.BundleSerializer
import com.renlelio.android.home.network.HomepageDeserializer
import com.renlelio.android.home.network.PriceDeserializer
import com.renlelio.android.product_common.models.Price
import com.renlelio.android.ui.model.home.Card
import java.util.Date

object AppModule {
    @JvmStatic
    internal fun provideTracker(
        module: ClockHelper,
        coreTracker: CoreTracker,
        appConfig: ConfigRepository,
        experimentsPreferencesManager: ExperimentsCache
    ): CoreAccountTracker {
        // The tracker receives the core tracker, the remote config and the experiments cache in
        // that constructor order.
        return CoreAccountTracker(coreTracker, appConfig, experimentsPreferencesManager)
    }

    @JvmStatic
    fun provideGson(module: GsonModule, dateTimeUtils: DateUtils): Gson {
        // Adapters have to be registered on the builder before create(), since the built Gson
        // cannot be changed afterwards.
        val builder = GsonBuilder()
        builder.registerTypeAdapter(Date::class.java, DateTimeDeserializer(dateTimeUtils))
        builder.registerTypeAdapter(Date::class.java, DateAdapter())
        // registerTypeAdapter matches the exact class, so Card, Price, Bundle and ChanelImagesDTO
        // each get their own adapter and subclasses are not covered.
        builder.registerTypeAdapter(Card::class.java, HomepageDeserializer())
        builder.registerTypeAdapter(Price::class.java, PriceDeserializer())
        builder.registerTypeAdapter(Bundle::class.java, BundleSerializer())
        builder.registerTypeAdapter(ChanelImagesDTO::class.java, ChanelCategoryDeserializer())
        return builder.create()
    }
}
