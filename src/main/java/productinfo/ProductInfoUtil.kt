package productinfo

/** Builds the one-line description of a reserved product: quantity and name, then colour and size when known. */
class ProductInfoUtil {
    fun getProductDescription(quantity: Int, name: String?, color: String?, size: String?): String =
        listOf("$quantity x ${name.orEmpty()}", color.orEmpty(), size.orEmpty())
            .filter { it.isNotBlank() }
            .joinToString(", ")
}
