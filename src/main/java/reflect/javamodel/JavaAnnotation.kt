/*
 * Annotation model exposing its fields, an optional class id and an optional source structure.
 */
package reflect.javamodel

import kotlin.reflect.jvm.internal.impl.name.ClassId

interface JavaAnnotation : JavaElement {
    val fields: ArrayList<JavaField>

    val classId: ClassId?

    val elementSource: kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2?
}
