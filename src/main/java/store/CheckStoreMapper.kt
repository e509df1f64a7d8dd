package store

import app.analytics.helpers.ParserUtils
import app.location.LocationProvider
import app.prefs.StorePreferences

/**
 * Holds the dependencies used to map store stock data to UI models.
 */
class CheckStoreMapper(
    val inStorePreferencesManager: StorePreferences,
    val parserUtils: ParserUtils,
    val locationRepository: LocationProvider
)
