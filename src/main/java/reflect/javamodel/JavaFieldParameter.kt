/*
 * Annotated parameter with a non-null JavaType, a raw flag and an optional name.
 */
package reflect.javamodel

import kotlin.reflect.jvm.internal.impl.name.Name

interface JavaFieldParameter : JavaAnnotationOwner {
    val type: JavaType
    val isRaw: Boolean
    val name: Name?
}
