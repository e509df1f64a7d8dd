package syritra

/**
 * Outcome of a saved-for-later call: the list as the server returned it, or the throwable raised in its place.
 */
sealed class SyriTraResult {
    data class Success(
        val products: List<SyriTraItem>,
        val full: Boolean,
        val merged: Boolean,
        val removedSkus: List<String>
    ) : SyriTraResult()

    data class Error(val exception: Throwable) : SyriTraResult()
}
