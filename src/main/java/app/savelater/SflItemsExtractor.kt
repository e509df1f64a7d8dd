/*
 * Turns a parsed save-for-later response into its item list, with a shared instance. When the
 * parser holds no list, it gives an empty list instead of null.
 */
package app.savelater

import app.response.SaveForLaterParser
import io.reactivex.rxjava3.functions.Function
import com.renlelio.android.core.models.save_for_later.SaveForLaterItem

class SflItemsExtractor : Function<SaveForLaterParser, List<SaveForLaterItem>> {

    override fun apply(parser: SaveForLaterParser): List<SaveForLaterItem> {
        return parser.saveForLaterItems ?: listOf()
    }

    companion object {
        @JvmField
        val instance = SflItemsExtractor()
    }
}
