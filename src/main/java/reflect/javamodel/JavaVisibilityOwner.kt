package reflect.javamodel

import descriptors.Visibility

/**
 * Modifier flags are independent booleans; no combination is enforced here.
 */
interface JavaVisibilityOwner : JavaElement {
    val visibility: Visibility
    val isAbstract: Boolean
    val isStatic: Boolean
    val isFinal: Boolean
}
