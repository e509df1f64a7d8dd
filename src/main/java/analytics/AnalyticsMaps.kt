package analytics

/**
 * The parameters of one analytics call with a single key.
 */
fun analyticsMapOf(key: String, value: Any): Map<String, Any> = mapOf(key to value)
