package usecases

import app.preferences.AppPreferences
import com.renlelio.android.plp_new.data.repository.SearchRepository

/**
 * What the product list's paging source searches with: the personalisation it sends and the
 * repository that runs the keyword and category searches.
 */
class SearchForProductsUseCase(
    val customisations: Customisations,
    val customisedPlpRepository: SearchRepository
)

/** The personalisation id the searches send: the device's Monetate id. */
class Customisations(private val appPreferences: AppPreferences) {

    fun sdid(): String? = appPreferences.monetateId
}
