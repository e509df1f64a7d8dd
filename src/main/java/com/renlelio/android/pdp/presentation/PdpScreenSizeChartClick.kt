/*
 * Handles a size-guide tap for the given HTML text. It records the click and shows a compose
 * dialog with a localized title followed by the HTML body.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.pdp.R
import com.renlelio.android.ui.dialog.data.base.TypeView
import com.renlelio.android.ui.dialog.data.component_data.html_text.HtmlTextComponentData
import com.renlelio.android.ui.dialog.data.component_data.title.TitleComponentData

internal class PdpScreenSizeChartClick(private val receiver: PDPFragment) : Function1<String, Unit> {
	override fun invoke(it: String) = with(receiver) {
		with(viewModel) {
			// This tracking call runs directly rather than in a launched coroutine, so it
			// completes before the dialog is shown.
			trackSizeGuideClicked()

			// Order matters for display: the title component is listed first and the HTML text
			// second.
			showComposeDialog(
				listOf(
					TitleComponentData(
						false,
						false,
						title = getString(R.string.pdp_label_size_guide),
						typeOfView = TypeView.TITLE.value,
					),
					HtmlTextComponentData(
						text = it,
						typeOfView = TypeView.HTML_TEXT.value,
					)
				)
			)
		}
	}
}
