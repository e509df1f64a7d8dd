/*
 * Exposes two character arrays as static fields with static accessors; each accessor returns the
 * shared array itself, so writes through it change the field's contents.
 */
package com.renlelio.android.model

/**
 * Holds two encoded character arrays.
 */
class ConstantsGenerated {
    companion object {
        @JvmField
        var ZZZ = charArrayOf('P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R')

        @JvmField
        var VVV = charArrayOf('P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R')

        @JvmStatic
        fun vvvv(): CharArray = VVV

        @JvmStatic
        fun zzzz(): CharArray = ZZZ
    }
}
