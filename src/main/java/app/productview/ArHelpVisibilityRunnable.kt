/*
 * Shows or hides the AR help tip on the view-in-room fragment. When showing it, it also reports a
 * help-screen analytics event tagged with the AR type and the product category.
 */
package app.productview

import androidx.core.view.isVisible
import com.renlelio.android.ar.view_in_room.ViewInRoomFragment
import com.renlelio.android.ar.view_in_room.ViewInRoomPresenter
import com.renlelio.android.ui.model.ar.RoundedButtonStyle

class ArHelpVisibilityRunnable(val fragment: ViewInRoomFragment, val isVisible: Boolean) : Runnable {

    override fun run() {
        val binding = fragment.binding
        if (isVisible) {
            val presenter = fragment.presenter
            // The event is sent only when the last product has a default category name; the view
            // still toggles without it.
            presenter.lastProductDetails.defaultCategory?.name?.lowercase()?.let { productCategory ->
                val arType = ViewInRoomPresenter.arType
                val data = HashMap<String, String>()
                data["pageInfo.pageDetail"] = "arType=" + arType.string
                data["pageInfo.pageName"] = "acme:ar:help screen"
                data["pageInfo.siteSection"] = productCategory.lowercase()
                presenter.arAnalyticsTracker.analytics.trackEvent("acme:ar:help screen", data)
            }
        }
        fragment.accessibilityBlocked = isVisible
        binding.tipView.isVisible = isVisible
        // While the tip shows, this button becomes a close control; otherwise it returns to back.
        val roundedButtonStyle = if (isVisible) RoundedButtonStyle.CLOSE else RoundedButtonStyle.BACK
        binding.quaternaryButton.applyStyle(roundedButtonStyle, false)
    }
}
