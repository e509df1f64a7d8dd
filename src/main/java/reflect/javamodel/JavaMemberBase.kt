/*
 * Common base for members, giving annotations, visibility flags, a non-null name and a required
 * structure value.
 */
package reflect.javamodel

interface JavaMemberBase : JavaAnnotationOwner, JavaVisibilityOwner, JavaNamedDeclaration {
    val memberStructure: kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2
}
