/*
 * Method signature with a mutable value parameter list, a required reflected return type and an
 * external flag.
 */
package reflect.javamodel

import reflection.ReflectType

interface JavaMethodSignature : JavaMemberBase, JavaTypeParameterOwner {
    fun getValueParameters(): MutableList<JavaFieldParameter?>
    val returnType: ReflectType
    val isExternal: Boolean
}
