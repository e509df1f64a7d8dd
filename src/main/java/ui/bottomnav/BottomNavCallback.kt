/*
 * Two function objects that adapt callbacks. BottomNavCallback checks the selected menu item and
 * then hands over the new nav host. RecommendationClickCallback binds one model and forwards each
 * destination and index with it.
 */
package ui.bottomnav

import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.ui.model.SideTitleUiModel

class BottomNavCallback(
    private val bottomNav: BottomNavigationView,
    private val onNewNavHost: (NavHostFragment) -> Unit
) : Function2<Int, NavHostFragment, Unit> {

    override fun invoke(selectedMenuItem: Int, navHostFragment: NavHostFragment) {
        bottomNav.menu.findItem(selectedMenuItem).isChecked = true
        // Posting defers the handover until work already queued on the view's message queue has
        // run.
        bottomNav.post { onNewNavHost(navHostFragment) }
    }
}

class RecommendationClickCallback(
    private val onRecommendationClick: (SideTitleUiModel, Destination, Int) -> Unit,
    private val model: SideTitleUiModel
) : Function2<Destination, Int, Unit> {

    override fun invoke(destination: Destination, index: Int) {
        onRecommendationClick.invoke(model, destination, index)
    }
}
