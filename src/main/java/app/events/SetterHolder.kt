/*
 * Holds a single ValueSetter reference and nothing else.
 */
package app.events

internal class SetterHolder(val setter: ValueSetter)
