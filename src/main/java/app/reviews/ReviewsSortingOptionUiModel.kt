/*
 * Holds one sorting option row for a reviews list adapter, pairing its label with a sortingType
 * string and comparing instances by both.
 */
package app.reviews

import app.ui.stub.ViewTypes

class ReviewsSortingOptionUiModel(val text: String, val sortingType: String) : ViewTypes(false) {

    override val type: String = "REVIEWS_SORTING_PANEL_OPTION"

    /**
     * Every sorting option shares this id, so only text and sortingType distinguish instances,
     * through equals and hashCode.
     */
    override val adapterItemId: String = "REVIEWS_SORTING_PANEL_OPTION"



    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewsSortingOptionUiModel) return false

        if (text != other.text) return false
        if (sortingType != other.sortingType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + sortingType.hashCode()
        return result
    }


    override fun toString(): String {
        return "ReviewsSortingPanelOptionUiModel(text=$text, sortingType=$sortingType)"
    }
}
