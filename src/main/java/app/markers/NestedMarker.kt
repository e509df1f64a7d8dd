/*
 * Marker interface over Base, holding a nested child marker that also extends Base.
 */
package app.markers

interface NestedMarker : Base {
    interface NestedChildMarker : Base
}
