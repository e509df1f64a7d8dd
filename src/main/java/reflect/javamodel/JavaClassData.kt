/*
 * Class model that joins name, annotations, visibility and type parameters with kind flags,
 * methods, constructors, supertypes, inner class names and record fields.
 */
package reflect.javamodel

import kotlin.sequences.Sequence

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

interface JavaClassData : JavaAnnotatedNamed, JavaVisibilityOwner, JavaTypeParameterOwner {
    val isInterface: Boolean
    val isAnnotationType: Boolean
    val isEnum: Boolean
    val isRecord: Boolean
    val isSealed: Boolean
    val fqName: FqName?
    val methodSequence: Sequence<JavaMethod?>
    /**
     * memberMethods and constructors both hold JavaMethod entries, and any entry may be null.
     */
    val memberMethods: Collection<JavaMethod?>
    val constructors: ArrayList<JavaMethod?>
    val supertypes: Collection<JavaGenericDeclaration?>
    fun getInnerClassNames(): Collection<Name?>
    val recordFields: Collection<JavaValueParameter?>
    /**
     * fieldList holds JavaMethodSignature entries, not JavaField.
     */
    val fieldList: Collection<JavaMethodSignature?>
    fun getSourceStructure(): kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2?
}
