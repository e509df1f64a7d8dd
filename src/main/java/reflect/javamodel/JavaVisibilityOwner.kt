/*
 * Element exposing its visibility plus abstract, static and final flags.
 */
package reflect.javamodel

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

interface JavaVisibilityOwner : JavaElement {
    val visibility: Visibility
    val isAbstract: Boolean
    val isStatic: Boolean
    val isFinal: Boolean
}
