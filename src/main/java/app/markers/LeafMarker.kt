/*
 * Marker interface extending BaseMarker, with no members of its own.
 */
package app.markers

interface LeafMarker : BaseMarker
