package app.chanel.mapping

import app.category.CategoryRepository
import app.preferences.ChanelSettingsCache

/**
 * ContentCategoriesMapper reads image patterns through brandPreferences.
 */
class ChanelRepositoryImpl constructor(
    val apiService: CategoryRepository,
    val brandPreferences: ChanelSettingsCache
) : ChanelRepository
