package brand.chanel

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
}
