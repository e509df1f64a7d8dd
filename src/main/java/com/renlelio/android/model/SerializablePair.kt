/*
 * Pairs two strings for Java serialization, replacing null constructor arguments with an empty
 * string. Equality compares both values and requires the exact same class, so a subclass instance
 * never equals a base one.
 */
package com.renlelio.android.model

import java.io.Serializable

/**
 * Pair implements Serializable pair.
 */
class SerializablePair(first: String?, second: String?) : Serializable {

    var first: String? = first ?: EMPTY
    var second: String? = second ?: EMPTY

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        o ?: return false
        if (this::class.java != o.javaClass) return false

        val that = o as SerializablePair

        if (this.first != that.first) {
            return false
        }
        return this.second == that.second
    }

    override fun hashCode(): Int {
        // The properties can be set to null later; Kotlin's nullable hashCode then gives 0 instead
        // of throwing.
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        return result
    }

    companion object {
        private const val serialVersionUID = -3978696194778417789L

        private var EMPTY = ""
    }
}
