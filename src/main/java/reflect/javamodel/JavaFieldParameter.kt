package reflect.javamodel

import naming.Name

/**
 * Name may be null while type is required.
 */
interface JavaFieldParameter : JavaAnnotationOwner {
    val type: JavaType
    val isRaw: Boolean
    val name: Name?
}
