/*
 * Named annotation argument whose value is always a non-null ArgumentValue.
 */
package reflect.javamodel

import reflection.ArgumentValue

interface JavaAnnotationArgument : JavaNamedElement {
    val value: ArgumentValue
}
