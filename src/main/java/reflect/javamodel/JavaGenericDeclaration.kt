/*
 * Generic member exposing its type parameters as a mutable list of nullable entries.
 */
package reflect.javamodel

interface JavaGenericDeclaration : JavaMemberBase, JavaTypeParameterOwner {
    fun getTypeParameterList(): MutableList<JavaFieldParameter?>
}
