package reflect.javamodel

import naming.Name

/**
 * Name is required here, unlike the nullable name of JavaNamedElement.
 */
interface JavaNamedDeclaration : JavaElement {
    val name: Name
}
