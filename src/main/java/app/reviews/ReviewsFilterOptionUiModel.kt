/*
 * Holds one filter option row for a reviews list adapter. Equality and hashing use text, selected
 * and enabled together, so two rows differ whenever any of these differs.
 */
package app.reviews

import app.ui.stub.ViewTypes

class ReviewsFilterOptionUiModel(
    val text: String,
    val selected: Boolean,
    val enabled: Boolean
) : ViewTypes(false) {

    override val type: String = "REVIEWS_FILTER_PANEL_OPTION"

    /**
     * Every instance has this same adapter item id, so the id alone cannot tell two options apart;
     * only equals on the three values can.
     */
    override val adapterItemId: String = "REVIEWS_FILTER_PANEL_OPTION"


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewsFilterOptionUiModel) return false

        if (text != other.text) return false
        if (selected != other.selected) return false
        if (enabled != other.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReviewsFilterPanelOptionUiModel(text=$text, selected=$selected, isEnabled=$enabled)"
    }
}
