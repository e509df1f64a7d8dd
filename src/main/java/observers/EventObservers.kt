package observers

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/** Hands each value put in [events] to [onEvent] once while the fragment's view lives, then clears it. */
fun <T : Any> Fragment.observeEvent(events: MutableLiveData<T?>, onEvent: (T) -> Unit) {
    events.observe(viewLifecycleOwner) { event ->
        if (event != null) {
            events.value = null
            onEvent(event)
        }
    }
}
