/*
 * Type model for a field, with an enum-entry flag and an optional reflected type.
 */
package reflect.javamodel

import reflection.ReflectType

interface JavaField : JavaType {
    val isEnumEntry: Boolean

    val type: ReflectType?
}
