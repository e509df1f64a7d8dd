package com.renlelio.android.model

import java.io.Serializable

/**
 * Details for an item.
 */
abstract class Details : Serializable, Convertable {

    /**
     * type stays null until a subclass or caller sets it.
     */
    enum class CompetitiorLocation {

        /*Product Location online */
        ONLINE,

        /*Product Location instore*/
        INSTORE
    }

    /**
     * Has the type.
     */
    var type: CompetitiorLocation? = null

    companion object {

        /** The Constant serialVersionUID.  */
        private const val serialVersionUID = 8647586010603932378L
    }
}
