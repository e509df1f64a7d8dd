package brand.chanel

import app.chanel2.ChanelBrand
import io.reactivex.rxjava3.core.Single

import app.chanel.mapping.ChanelRepository
import app.chanel.mapping.ChanelRepositoryImpl
import app.core.tracking.ConsentStore
import app.preferences.ChanelSettingsCache

class ChanelDependencies(
    repo: ChanelRepositoryImpl,
    val brandPreferences: ChanelSettingsCache,
    val chanelBrandHelper: ConsentStore
) {
    /**
     * Exposes the repository only through the ChanelRepository interface type.
     */
    val contentRepository: ChanelRepository = repo

    /**
     * The brand page: the categories and the content under the ids that the Chanel settings give,
     * joined into banners and category rows.
     */
    fun execute(): Single<ChanelBrand> {
        val settings = brandPreferences.getChanelSettings()
        return Single.zip(
            contentRepository.getCategories(settings.categoryId),
            contentRepository.getContent(settings.contentCategoryId),
            ChanelCategoryMapper(this)
        )
    }
}
