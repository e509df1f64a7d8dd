/*
 * Sealed set of three cases, each carrying one string.
 */
package app.valuetypes

sealed class ValueWrapper {
    class TypeValue(val type: String) : ValueWrapper()
    class StringValue(val value: String) : ValueWrapper()
    class OtherValue(val value: String) : ValueWrapper()
}
