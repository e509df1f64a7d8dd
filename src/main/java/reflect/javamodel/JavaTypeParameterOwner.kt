/*
 * Element exposing its type parameters as a mutable list of nullable entries.
 */
package reflect.javamodel

interface JavaTypeParameterOwner : JavaElement {
    val typeParameters: ArrayList<JavaTypeParameter?>
}
