package nav

import android.os.Bundle
import androidx.navigation.NavOptions
import com.renlelio.android.base_activity.BaseActivity

object NavigationHelper {
    /**
     * Opens [destinationId] in the activity's nav host, first popping the back stack to [popUpToId]
     * ([inclusive]: that destination too).
     */
    fun navigate(activity: BaseActivity, destinationId: Int, args: Bundle?, inclusive: Boolean, popUpToId: Int) {
        activity.navController.navigate(destinationId, args, NavOptions.Builder().setPopUpTo(popUpToId, inclusive).build())
    }
}
