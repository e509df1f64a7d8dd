package app.locale

import java.util.Locale

/**
 * Wraps a [Locale]; two items are equal when their language tags are equal.
 */
class LocaleItem(val locale: Locale) {

    /**
     * Locales with the same language tag compare equal, and hashCode uses that same tag.
     */
    override fun equals(e: Any?) = e != null && e is LocaleItem && (this === e || locale.toLanguageTag() == e.locale.toLanguageTag())
    override fun hashCode() = locale.toLanguageTag().hashCode()
    override fun toString() = locale.toLanguageTag()
}
