/*
 * Stored call that shows the web-SKU dialog on a given view for a saved position and SKU.
 */
package app.saveforlater.actions

class WebSkuLambda constructor(val webSku: String, val position: Int) : (SaveForLaterView)
-> Unit {
    override fun invoke(p1: SaveForLaterView) {
        p1.showWebSkuDialog(position, webSku)
    }
}
