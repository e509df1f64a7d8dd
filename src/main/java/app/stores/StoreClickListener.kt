/*
 * Reports a tap on a store row by passing the Store at position in items to the adapter's
 * onStoreSelected, with "0", 0 and "0" as the other arguments.
 */
package app.stores

import android.view.View
import com.renlelio.android.core.models.store.Store

class StoreClickListener(
    val adapter: StoreListAdapter,
    val items: List<Any?>,
    val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val listAdapter = adapter
        val onStoreSelected = listAdapter.onStoreSelected
        onStoreSelected.invoke(items[position] as Store, "0", 0, "0")
    }
}
