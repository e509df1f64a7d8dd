/*
 * A Runnable whose two constructors fill the same four fields, with kind recording which
 * constructor was used. run branches on kind, either passing the result code and an optional
 * Serializable to task.b.b, or calling the presenter's onAddToBasketClicked with the product model
 * and its position.
 */
package app.background

import app.plp.model.ProductItemModel
import com.renlelio.android.plp.ProductListPresenter
import java.io.Serializable

class DispatchTask : Runnable {
    val kind: Int; val target: Any; val payload: Any?; val index: Int

    constructor(
        task: androidx.profileinstaller.b_2,
        resultCode: Int,
        resultData: Serializable?,
    ) : super() {
        kind = 0; target = task
        index = resultCode; payload = resultData
    }

    constructor(presenter: ProductListPresenter, model: ProductItemModel, position: Int) : super() {
        kind = 1; target = presenter
        payload = model; index = position
    }

    override fun run() {
        if (kind == 0) {
            val task = target as androidx.profileinstaller.b_2
            val resultCode = index
            val resultData = payload
            task.b.b(resultCode, resultData)
        } else {
            val presenter = target as ProductListPresenter
            val model = payload as ProductItemModel
            presenter.onAddToBasketClicked(model, index)
        }
    }
}
