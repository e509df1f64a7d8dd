/*
 * Annotated, named type parameter whose upper bounds are a collection of nullable JavaMethod
 * entries.
 */
package reflect.javamodel

interface JavaTypeParameter : JavaAnnotatedNamed {
    val upperBounds: Collection<JavaMethod?>
}
