/*
 * Named reference holding an optional class id and an optional simple name.
 */
package reflect.javamodel

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name

interface JavaClassReference : JavaNamedElement {
    val classIdRef: ClassId?
    val simpleName: Name?
}
