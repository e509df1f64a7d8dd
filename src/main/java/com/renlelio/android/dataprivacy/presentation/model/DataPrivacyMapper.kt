/*
 * Turns stored consent preferences into the rows shown on the privacy screen.
 */
package com.renlelio.android.dataprivacy.presentation.model

import app.privacy2.DataPrivacyPreferences
import com.renlelio.android.dataprivacy.presentation.model.DataPrivacy.Type

/**
 * Type.entries keeps declaration order, so the result is always five rows with ESSENTIAL first.
 * Each row takes its flag from the matching field.
 */
fun DataPrivacyPreferences.toDataPrivacyList() = Type.entries.map { type ->
    when (type) {
        Type.ESSENTIAL -> DataPrivacy(type, accepted = essentialCookiesAccepted, type.editable)
        Type.FUNCTIONAL -> DataPrivacy(type, accepted = functionalCookiesAccepted, type.editable)
        Type.ADVERTISING -> DataPrivacy(type, accepted = advertisingCookiesAccepted, type.editable)
        Type.PERSONALISATION -> DataPrivacy(type, accepted = personalisationCookiesAccepted, type.editable)
        Type.ANALYTICS -> DataPrivacy(type, accepted = analyticsCookiesAccepted, type.editable)
    }
}
