package fonts

/**
 * The weights of the Gill Sans Nova face that the views' jlbStyle attribute picks.
 */
enum class NovaTypefaceStyle {
    NOVA_BOLD,
    NOVA_LIGHT,
    NOVA_MEDIUM,
    NOVA_SEMIBOLD,
    NOVA_ULTRALT
}
