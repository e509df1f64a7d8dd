/*
 * Describes one consent category row as its type, whether it is accepted and whether it can be
 * changed. Each Type supplies its own title and description string resources, with exhaustive
 * whens that force new types to add both.
 */
package com.renlelio.android.dataprivacy.presentation.model

import androidx.annotation.StringRes
import com.renlelio.android.dataprivacy.R

data class DataPrivacy(
    val type: Type,
    val accepted: Boolean,
    val editable: Boolean
) {
    /**
     * The order of these entries sets the order of the rows built by toDataPrivacyList.
     */
    enum class Type {
        ESSENTIAL,
        FUNCTIONAL,
        ADVERTISING,
        PERSONALISATION,
        ANALYTICS;

        /**
         * ESSENTIAL is the only type the user cannot switch, and the mapper copies this into every
         * row.
         */
        val editable: Boolean
            get() = this != ESSENTIAL

        @StringRes
        fun getDescriptionResId() = when (this) {
            ESSENTIAL -> R.string.data_privacy_essential_desc
            FUNCTIONAL -> R.string.data_privacy_functional_desc
            ADVERTISING -> R.string.data_privacy_advertising_desc
            PERSONALISATION -> R.string.data_privacy_personalisation_desc
            ANALYTICS -> R.string.data_privacy_analytics_desc
        }

        @StringRes
        fun getTitleResId() = when (this) {
            ESSENTIAL -> R.string.data_privacy_essential
            FUNCTIONAL -> R.string.data_privacy_functional
            ADVERTISING -> R.string.data_privacy_advertising
            PERSONALISATION -> R.string.data_privacy_personalisation
            ANALYTICS -> R.string.data_privacy_analytics
        }
    }
}
