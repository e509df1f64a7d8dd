/*
 * Wraps a native key code in an inline value class and exposes a few named keys (back, directional
 * pad, tab, enter, escape, page up and down, keypad enter) as static fields. Each field holds
 * whatever NativeKeyCodes.toKeyCode returns for its native code. The companion's init blocks and
 * property initializers run top to bottom when the companion is first loaded. As a result, every
 * NativeKeyCodes.toKeyCode and KeyCodeSets.of call here executes once, interleaved with the
 * constant assignments, and only the results assigned to fields are kept. isSameKey compares raw
 * Long codes, and toString labels the wrapped value.
 */
package app.keys

import app.common.KeyCodeSets
import app.input.NativeKeyCodes

/**
 * As an inline value class, KeyCode is usually represented at runtime by its bare Long, and two
 * instances are equal exactly when their keyCode values are equal.
 */
@JvmInline
value class KeyCode(val keyCode: Long) {

    companion object {

        // Key codes that are computed while setting up the class but not kept as constants.
        init {
            NativeKeyCodes.toKeyCode(0)
            NativeKeyCodes.toKeyCode(1)
            NativeKeyCodes.toKeyCode(2)
            NativeKeyCodes.toKeyCode(3)
        }

        /** The Back button */
        @JvmField
        val BACK = NativeKeyCodes.toKeyCode(4)

        /**
         * The results of these calls are discarded, so whatever effect they have happens inside
         * NativeKeyCodes or KeyCodeSets during companion initialization.
         */
        init {
            // Each KeyCodeSets.of call here takes exactly five codes, and its result, if any, is
            // not stored.
            KeyCodeSets.of(259, 260, 261, 262, 263)
            KeyCodeSets.of(280, 281, 282, 283, 5)
            NativeKeyCodes.toKeyCode(6)
        }

        /**
         * The navigation keys (from keypad or dpad)
         */
        /** Directional Pad Up key. */
        @JvmField
        val DPAD_UP = NativeKeyCodes.toKeyCode(19)

        /** Directional Pad Down key. */
        @JvmField
        val DPAD_DOWN = NativeKeyCodes.toKeyCode(20)

        /** Directional Pad Left key. */
        @JvmField
        val DPAD_LEFT = NativeKeyCodes.toKeyCode(21)

        /** Directional Pad Right key. */
        @JvmField
        val DPAD_RIGHT = NativeKeyCodes.toKeyCode(22)

        /** Directional Pad Center key. */
        @JvmField
        val DPAD_CENTER = NativeKeyCodes.toKeyCode(23)

        /**
         * Because initializers run in source order, these calls happen after DPAD_CENTER is
         * assigned and before TAB. Moving a constant across an init block changes that order.
         */
        init {
            KeyCodeSets.of(268, 269, 270, 271, 24)
            KeyCodeSets.of(25, 26, 27, 28, 7)
            KeyCodeSets.of(8, 9, 10, 11, 12)
            KeyCodeSets.of(13, 14, 15, 16, 81)
            KeyCodeSets.of(69, 17, 70, 18, 29)
            KeyCodeSets.of(30, 31, 32, 33, 34)
            KeyCodeSets.of(35, 36, 37, 38, 39)
            KeyCodeSets.of(40, 41, 42, 43, 44)
            KeyCodeSets.of(45, 46, 47, 48, 49)
            KeyCodeSets.of(50, 51, 52, 53, 54)
            KeyCodeSets.of(55, 56, 57, 58, 59)
            NativeKeyCodes.toKeyCode(60)
        }

        /** Tab key */
        @JvmField
        val TAB = NativeKeyCodes.toKeyCode(61)

        init {
            NativeKeyCodes.toKeyCode(62)
            NativeKeyCodes.toKeyCode(63)
            NativeKeyCodes.toKeyCode(64)
            NativeKeyCodes.toKeyCode(65)
        }

        /**
         * Key code constant: Enter key.
         */
        @JvmField
        val ENTER = NativeKeyCodes.toKeyCode(66)

        /**
         * Conversions here do not follow numeric order; for example, 112 is converted in this
         * block before ESCAPE converts 111.
         */
        init {
            NativeKeyCodes.toKeyCode(67)
            NativeKeyCodes.toKeyCode(112)
        }

        /** Escape key  */
        @JvmField
        val ESCAPE = NativeKeyCodes.toKeyCode(111)

        init {
            KeyCodeSets.of(113, 114, 115, 116, 117)
            KeyCodeSets.of(118, 119, 120, 121, 122)
            KeyCodeSets.of(123, 124, 277, 278, 279)
            KeyCodeSets.of(68, 71, 72, 76, 73)
            KeyCodeSets.of(74, 75, 77, 78, 79)
            NativeKeyCodes.toKeyCode(80)
            NativeKeyCodes.toKeyCode(82)
            NativeKeyCodes.toKeyCode(83)
            NativeKeyCodes.toKeyCode(84)
        }

        /// Key code constant: Page Up key
        @JvmField
        val PAGE_UP = NativeKeyCodes.toKeyCode(92)

        /// Key code constant: Page Down key
        @JvmField
        val PAGE_DOWN = NativeKeyCodes.toKeyCode(93)

        init {
            KeyCodeSets.of(94, 95, 96, 97, 98)
            KeyCodeSets.of(99, 100, 101, 102, 103)
            KeyCodeSets.of(104, 105, 106, 107, 108)
            KeyCodeSets.of(109, 110, 188, 189, 190)
            KeyCodeSets.of(191, 192, 193, 194, 195)
            KeyCodeSets.of(196, 197, 198, 199, 200)
            KeyCodeSets.of(201, 202, 203, 125, 131)
            KeyCodeSets.of(132, 133, 134, 135, 136)
            KeyCodeSets.of(137, 138, 139, 140, 141)
            KeyCodeSets.of(142, 143, 144, 145, 146)
            KeyCodeSets.of(147, 148, 149, 150, 151)
            KeyCodeSets.of(152, 153, 154, 155, 156)
            NativeKeyCodes.toKeyCode(157)
            NativeKeyCodes.toKeyCode(158)
            NativeKeyCodes.toKeyCode(159)
        }

        ////////////// Keypad keys /////////////

        @JvmField
        val NUMPAD_ENTER = NativeKeyCodes.toKeyCode(160)

        /**
         * These groups mix codes from scattered ranges, such as 85, 86, 130, 87, 88, so each
         * call's five arguments must be read exactly as written, not as a run.
         */
        init {
            KeyCodeSets.of(161, 162, 163, 126, 127)
            KeyCodeSets.of(85, 86, 130, 87, 88)
            KeyCodeSets.of(89, 90, 128, 222, 129)
            KeyCodeSets.of(226, 272, 273, 274, 275)
            KeyCodeSets.of(91, 164, 165, 166, 167)
            KeyCodeSets.of(168, 169, 170, 171, 172)
            KeyCodeSets.of(173, 174, 175, 176, 177)
            KeyCodeSets.of(178, 179, 180, 181, 182)
            KeyCodeSets.of(183, 184, 185, 186, 187)
            KeyCodeSets.of(204, 205, 206, 207, 208)
            KeyCodeSets.of(209, 210, 211, 212, 213)
            KeyCodeSets.of(214, 215, 216, 217, 218)
            KeyCodeSets.of(219, 220, 221, 223, 224)
            KeyCodeSets.of(276, 225, 229, 230, 231)
            KeyCodeSets.of(232, 233, 234, 235, 236)
            KeyCodeSets.of(237, 238, 239, 240, 241)
            KeyCodeSets.of(242, 243, 244, 245, 246)
            KeyCodeSets.of(247, 248, 249, 250, 251)
            KeyCodeSets.of(252, 253, 254, 255, 256)
            KeyCodeSets.of(257, 258, 264, 265, 266)
            KeyCodeSets.of(267, 284, 285, 286, 287)
            // 288 is the last code converted; the companion finishes initializing after this
            // block.
            NativeKeyCodes.toKeyCode(288)
        }

        /**
         * Compares two raw Long codes rather than KeyCode wrappers, so callers pass toKeyCode
         * results such as ENTER directly. Distinct codes compare unequal even if they name similar
         * keys, for example ENTER and NUMPAD_ENTER.
         */
        @JvmStatic
        fun isSameKey(key1: Long, key2: Long) = key1 == key2


    }

    override fun toString(): String {
        // Produces text such as "Key code: 66" from the wrapped Long.
        return "Key code: $keyCode";
    }

}
