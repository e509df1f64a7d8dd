/*
 * Holds one custom variable as an index, name and value.
 */
package customvariables

data class CustomVar(
    val index: Int,
    val name: String,
    val value: String,
)
