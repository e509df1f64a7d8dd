package settings

import app.abtest2.AbTestManager

/**
 * Puts the shopper in a chosen group of an A/B test (from a link's abflagkey and abflagvalue): the
 * flag's percentile is stored as given, which later flag updates keep.
 */
class OverrideABFlagUseCase(private val abFlagCache: AbTestManager) {
    operator fun invoke(key: String, percentile: Int) {
        val flags = abFlagCache.preferencesManager.getFlags().map { if (it.key == key) it.withPercentile(percentile) else it }
        abFlagCache.preferencesManager.saveFlags(flags)
        abFlagCache.updateFlags(flags)
    }
}
