/*
 * A TypeMarker class with no members beyond an empty companion object.
 */
package kotlin.jvm.internal

import reflection.TypeMarker

class w_2 : TypeMarker {
    companion object
}
