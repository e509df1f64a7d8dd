package app.order.model

/**
 * Order item types that represent service-related items.
 */
internal object ServiceItemTypes {
    /**
     * List of item types that represent services.
     */
    val serviceTypes = listOf(
        "SERVICE",
        "EXTENDED_WARRANTY",
        "UNKNOWN",
        "FREE_WARRANTY"
    )
}
