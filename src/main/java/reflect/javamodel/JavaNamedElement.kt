package reflect.javamodel

import naming.Name

/**
 * Name is nullable here, unlike in JavaNamedDeclaration, where it is required.
 */
interface JavaNamedElement {
    val name: Name?
}
