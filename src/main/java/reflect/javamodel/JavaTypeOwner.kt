/*
 * Java type that also carries a required ReflectType.
 */
package reflect.javamodel

import reflection.ReflectType

interface JavaTypeOwner : JavaType {
    val type: ReflectType
}
