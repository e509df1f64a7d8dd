/*
 * Derives the marketing opt-in from the first interest's optIn, false when the list is empty.
 */
package account.preferences

import com.renlelio.android.family_life.domain.model.ValriNoInterests

data class ValriNoPreferences(
    val preferences: List<ValriNoInterests> = emptyList()
) {

    val hasMarketingOptIn: Boolean = preferences.firstOrNull()?.optIn ?: false
}
