/*
 * Lists three font weights and maps each to a font file name and to a Typeface loaded from
 * resources.
 */
package com.renlelio.android.ui.views

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import annotations.Injectable

@Injectable
enum class JLTypeface {
    NOVA_NORMAL,
    NOVA_MEDIUM,
    NOVA_SEMIBOLD;

    /**
     * These file names are separate from the font resources that typeface loads.
     */
    val stringFileName: String
        get() {
            return when (this) {
                NOVA_NORMAL -> "gillsansnovaforjl_normal_temp.otf"
                NOVA_MEDIUM -> "gillsansnovaforjl_medium.otf"
                NOVA_SEMIBOLD -> "gillsansnovaforjl_semibold.otf"
            }
        }

    /**
     * Loads the font resource through ResourcesCompat; the !! throws NullPointerException if
     * getFont returns null.
     */
    fun typeface(context: Context): Typeface {
        return when (this){
            NOVA_NORMAL -> ResourcesCompat.getFont(context, R.font.gillsansnovajl_normal)!!
            NOVA_MEDIUM -> ResourcesCompat.getFont(context, R.font.gillsansnovajl_medium)!!
            NOVA_SEMIBOLD -> ResourcesCompat.getFont(context, R.font.gillsansnovajl_semibold)!!
        }
    }
}
