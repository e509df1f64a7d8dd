/*
 * Holds the arguments of a search-correction display and replays them on any PlpView it is invoked
 * with, using pageNumber as the position argument.
 */
package com.renlelio.android.plp

import app.ui.stub.ViewTypes

public class SearchTermCorrectionAction(
    public val pageNumber: Int,
    public val searchTerm: String,
    public val correctSearchTerm: String,
    public val recyclerViewState: List<String>?,
) : Function1<PlpView, Unit> {
    override fun invoke(output: PlpView) {
        output.showSearchCorrection(pageNumber, searchTerm, correctSearchTerm, recyclerViewState)
    }
}
