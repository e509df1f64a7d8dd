package app.chanel.mapping

import app.chanel.ChanelCategories
import app.chanel.ChanelContent
import io.reactivex.rxjava3.core.Single

/**
 * The Chanel brand page's catalogue: its categories and its editorial content, both under a
 * parent category id.
 */
interface ChanelRepository {
    fun getCategories(parentId: String): Single<ChanelCategories>

    fun getContent(parentId: String): Single<ChanelContent>
}
