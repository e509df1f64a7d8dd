package app.search.model

/** The product an entry of social proof is for; only its id comes across from the DTO. */
data class Product2(val id: String) {
    val productId: String get() = id
}
