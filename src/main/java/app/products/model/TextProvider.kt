/*
 * Implementers supply a single read-only text string through this one property.
 */
package app.products.model

interface TextProvider {
    val text: String
}
