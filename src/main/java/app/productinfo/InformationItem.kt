/*
 * Common type for titled sections; each implementer supplies its viewTitle.
 */
package app.productinfo

interface InformationItem {
    val viewTitle: String
}
