/*
 * Shows the store-selection panel: a background image with an overlay, a title, and a list of
 * action rows that depend on selectedStore. setupAdapter must run before selectedStore is
 * assigned, because the setter writes into the adapter that setupAdapter creates. Row taps reach
 * the caller's listener as EvreVexItemType values. The background is loaded again after a
 * configuration change, so the URL is resolved against the new context.
 */
package com.renlelio.android.ui.views.in_store.selection

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.core.models.store.Store
import com.renlelio.android.ui.R
import com.renlelio.android.ui.databinding.ViewEvreVexBinding
import com.renlelio.android.ui.model.instore.selection.EvreVexItemType
import app.ralreno.InsetDividerDecoration
import app.imageloading.PicassoImageLoader
import app.util2.deviceImageUrl
import evrevex.BaseEvreVexView
import javax.inject.Inject
import app.preferences.ImagesCache
import app.ui.compose2.getColorInt
import app.evrevex.EvreVexDelegate
import app.evrevex.EvreVexListDelegate
import com.renlelio.android.ui.views.in_store.selection.uimodel.UiStoreSelectionModel

class EvreVexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : BaseEvreVexView(context, attrs, defStyle) {

    @Inject
    lateinit var picassoImageLoader: PicassoImageLoader

    @Inject
    lateinit var imagesPreferencesManager: ImagesCache

    private val binding: ViewEvreVexBinding by viewBinding(ViewEvreVexBinding::class.java, true)

    /**
     * Assigned only in setupAdapter. Setting selectedStore before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var evreVexDelegationAdapter: EvreVexListDelegate

    private var items: List<EvreVexItemType> = emptyList()

    var selectedStore: Store? = null
        set(value) {
            field = value
            // For a store with a non-empty departments URL, the rows are [STORE_DETAILS,
            // DEPARTMENT_LIST, CHANGE_STORE]. With a null or empty URL they are [STORE_DETAILS,
            // CHANGE_STORE], and with a null store the only row is [SELECT_STORE].
            val newItems = mutableListOf<EvreVexItemType>()
            if (value != null) {
                newItems.add(EvreVexItemType.STORE_DETAILS)
                val storeDepartmentsURL = value.storeDepartmentsURL
                if (!storeDepartmentsURL.isNullOrEmpty()) {
                    newItems.add(EvreVexItemType.DEPARTMENT_LIST)
                }
                newItems.add(EvreVexItemType.CHANGE_STORE)
                val storeName = value.name
                // A store with a null name gets an empty title rather than the "select store"
                // prompt.
                setTitle(storeName ?: "")
            } else {
                newItems.add(EvreVexItemType.SELECT_STORE)
                setTitle(context.getString(R.string.store_select_title))
            }
            items = newItems
            evreVexDelegationAdapter.apply {
                this.items = newItems.map(::UiStoreSelectionModel)
                // The whole list is rebound on every assignment, even if the rows are the same as
                // before.
                notifyDataSetChanged()
            }
        }

    init {
        // The overlay is a foreground color drawn on top of whatever background image is loaded
        // later.
        binding.ivSelectedStore.foreground = ColorDrawable(context.getColorInt(R.color.overlay))
        // This runs during construction, so the injected fields must already be populated when the
        // initializer executes, or the lateinit access throws.
        loadBackgroundImage()
    }

    fun loadBackgroundImage() {
        val url = imagesPreferencesManager.images.bgInStoreImage.deviceImageUrl(context)
        picassoImageLoader.loadImage(url, imageView = binding.ivSelectedStore)
    }

    public override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        loadBackgroundImage()
    }

    fun setTitle(titleText: String) {
        binding.tvTitle.apply {
            text = titleText
            // The suffix is appended directly with no separator, so any spacing has to come from
            // the string resource.
            contentDescription = titleText + context.getString(R.string.title_content_desc)
        }
    }

    fun setupAdapter(evreVexViewListener: ((EvreVexItemType) -> Unit)) {
        // Each call builds a new adapter whose single delegate forwards row taps to the given
        // listener.
        evreVexDelegationAdapter = EvreVexListDelegate(0).apply {
            delegationManager.addDelegate(EvreVexDelegate(evreVexViewListener))
        }
        binding.rvEvreVex.apply {
            adapter = evreVexDelegationAdapter
            // Each call adds one more decoration. The divider is inset by padding_medium and is
            // also drawn above the first row.
            addItemDecoration(
                InsetDividerDecoration(
                    R.drawable.separator_prefs,
                    resources.getDimensionPixelSize(R.dimen.padding_medium),
                    context,
                    drawTopDivider = true
                )
            )
        }
    }
}
