/*
 * Holds two image URLs and lists of brands grouped under string keys.
 */
package app.category.model

data class AvailableBrands(
    val heroImageUrl: String,
    val squareImageUrl: String,
    val brands: Map<String, List<Brand>>,
)
