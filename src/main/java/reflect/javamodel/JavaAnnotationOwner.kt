/*
 * Element that carries annotations and can look one up by fully qualified name, giving null when
 * it is absent.
 */
package reflect.javamodel

import kotlin.reflect.jvm.internal.impl.name.FqName

interface JavaAnnotationOwner : JavaElement {
    fun findAnnotation(fqName: FqName): JavaAnnotation?
    val annotations: Collection<JavaAnnotation?>
}
