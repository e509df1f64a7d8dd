package fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Runs [action] once the fragment has a view: at once when it has one, else when the view is created.
 */
fun Fragment.doWhenViewCreated(action: () -> Unit) {
    if (view != null) {
        action()
        return
    }
    viewLifecycleOwnerLiveData.observe(this, object : Observer<LifecycleOwner?> {
        override fun onChanged(value: LifecycleOwner?) {
            if (value != null) {
                viewLifecycleOwnerLiveData.removeObserver(this)
                action()
            }
        }
    })
}
