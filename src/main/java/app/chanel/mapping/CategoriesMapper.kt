/*
 * Converts a categories response into ChanelCategories for use as an RxJava map step, with each
 * child category copied across.
 */
package app.chanel.mapping

import app.chanel.ChanelCategories
import app.chanel.ChanelCategory
import com.renlelio.android.brands.chanel.data.network.dto.CategoriesResponseDTO
import com.renlelio.android.brands.chanel.data.repository.JLChanelException
import io.reactivex.rxjava3.functions.Function

object CategoriesMapper : Function<CategoriesResponseDTO, ChanelCategories> {

    override fun apply(input: CategoriesResponseDTO): ChanelCategories {
        // A blank top-level id throws JLChanelException, which fails the surrounding Single. A
        // blank shortName falls back to name, and each child name is trimmed of spaces and control
        // characters.
        return ChanelCategories(
            id = input.id.takeIf(String::isNotBlank) ?: throw JLChanelException("main id not found"),
            name = input.shortName.takeIf(String::isNotBlank) ?: input.name,
            categories = input.childList.map {
                ChanelCategory(
                    id = it.id, name = it.name.trim { c -> c <= ' ' }, crumbs = it.crumbs
                )
            }
        )
    }
}
