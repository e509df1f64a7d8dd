/*
 * Shows a horizontally scrolling grid list inside a ConstraintLayout. The init block sets its
 * layout manager and item spacing once, and bindItems later supplies the adapter and its data.
 */
package account.views

import app.adapter.DiffListAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.custom_views.AccountGridLayoutManager
import com.renlelio.android.account.databinding.ItemAccountGridBinding
import app.ralreno.CompactGridDecoration
import app.account.tabs.TabSlotOne
import app.ui.stub.ViewTypes

public class AccountGridView : ConstraintLayout {
    
    private val binding by viewBinding(ItemAccountGridBinding::class.java, true)
    /**
     * Holds the adapter from the last bindItems call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DiffListAdapter

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        with(binding.gridList) {
            // Span count 2 with horizontal orientation.
            layoutManager = AccountGridLayoutManager(context, 2, RecyclerView.HORIZONTAL)
            // Both decoration arguments use the same default_spacing2 offset.
            addItemDecoration(CompactGridDecoration(resources.getDimensionPixelOffset(R.dimen.default_spacing2), resources.getDimensionPixelOffset(R.dimen.default_spacing2)))
        }
    }

    public fun bindItems(customAdapter: TabSlotOne, accountGridItems: List<ViewTypes>) {
        adapter = customAdapter
        // The items are updated before the adapter is attached, so the list's first layout after
        // attaching already sees the new data.
        customAdapter.updateItems(accountGridItems)
        binding.gridList.adapter = adapter
    }
}
