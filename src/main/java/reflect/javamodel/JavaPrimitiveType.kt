/*
 * Java type exposing a nullable PrimitiveType value.
 */
package reflect.javamodel

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

interface JavaPrimitiveType : JavaType {
    val type: PrimitiveType?
}
