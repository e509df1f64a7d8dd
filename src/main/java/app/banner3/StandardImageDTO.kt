package app.banner3

/**
 * Pairs an image URL with a key text string.
 */
data class StandardImageDTO(
    val imageUrl: String,
    val keyText: String
)
