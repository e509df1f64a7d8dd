/*
 * Combines annotation ownership with a non-null declared name and adds no members of its own.
 */
package reflect.javamodel

interface JavaAnnotatedNamed : JavaAnnotationOwner, JavaNamedDeclaration {
}
