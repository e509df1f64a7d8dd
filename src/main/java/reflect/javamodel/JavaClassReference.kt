package reflect.javamodel

import naming.ClassId
import naming.Name

/**
 * Both the class id and the simple name may be null.
 */
interface JavaClassReference : JavaNamedElement {
    val classIdRef: ClassId?
    val simpleName: Name?
}
