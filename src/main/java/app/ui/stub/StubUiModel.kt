/*
 * A placeholder list entry whose adapter id is just its type string.
 */
package app.ui.stub

data class StubUiModel(override val type: String, val isFullSize: Boolean) :
    ViewTypes(isFullSize) {

    override val adapterItemId: String
        get() = type
}
