package app.locale

/** Holds the shared [LocaleCache]. */
object LocaleCacheHolder {
    /**
     * This is exposed as a static field, so Java callers share this one cache.
     */
    @JvmField
    val instance = LocaleCache()
}
