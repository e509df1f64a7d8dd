package lipstick

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.renlelio.android.ar.lipstick.LipstickFragment

/**
 * Takes the result a screen opened from the lipstick screen leaves on its way back (sign-in, notify me)
 * once, and reloads the product so that its stock and wish list state are current.
 */
class LipstickResultListener(private val fragment: LipstickFragment) : Observer<Bundle> {
    override fun onChanged(value: Bundle) {
        fragment.findNavController().currentBackStackEntry?.savedStateHandle?.remove<Bundle>(fragment.backStackResultKey())
        fragment.presenter.loadProduct()
    }
}
