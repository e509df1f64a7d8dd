/*
 * Shows a horizontal list of colour swatches with a title for the selected colour, and forwards
 * swatch taps to onClickColor. The host must assign gson and call setupAdapter before setColors or
 * resetSelection, because both lateinit properties are read there. setColors records the list,
 * builds the title from the first selected model, pushes the list into the adapter and posts a
 * one-time scroll to the selected swatch. On save the list is written as JSON into SavedState; on
 * restore a new adapter is built and setColors runs again with the parsed list.
 */
package com.renlelio.android.ui.views.ar.colorPicker

import pickers.ColorPickerListAdapter
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.renlelio.android.ui.R
import com.renlelio.android.ui.databinding.ViewColorPickerBinding
import com.renlelio.android.ui.model.ar.ColorPickerUiModel
import menu.adapters.ColorPickerAdapter
import app.ui.compose2.hide
import pickers.BaseColorPickerView
import pickers.ScrollToSelectedRunnable
import app.util2.toJson

class ColorPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    BaseColorPickerView(context, attrs) {

    lateinit var adapter: ColorPickerListAdapter

    var selectedPosition = 0
    var colorList: List<ColorPickerUiModel>? = null

    lateinit var gson: Gson

    var onClickColor: (ColorPickerUiModel) -> Unit = {}
    /**
     * Once true, setColors no longer scrolls to the selection, and nothing in this class sets it
     * back to false.
     */
    var hasScrolled = false

    private val binding by viewBinding(ViewColorPickerBinding::class.java, true)

    init {
        // Creates a horizontal Layout Manager
        val mLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.colorPickerList.layoutManager = mLayoutManager
    }

    fun setupAdapter() {
        // The lambda reads onClickColor at tap time, so a handler assigned after setupAdapter
        // still takes effect.
        val onItemSelection: (ColorPickerUiModel) -> Unit = {
            onClickColor.invoke(it)
        }
        val colorPickerAdapter = ColorPickerListAdapter(0)
        colorPickerAdapter.delegatesManager.addDelegate(ColorPickerAdapter(onItemSelection))
        adapter = colorPickerAdapter
        binding.colorPickerList.adapter = adapter
    }

    /** Leaves no swatch selected. */
    fun resetSelection() {
        // Only the isSelected flags and the adapter change here; selectedPosition and the title
        // keep their values.
        colorList?.forEach { it.isSelected = false }
        adapter.notifyDataSetChanged()
    }

    fun setColors(selectedPosition: Int, colorList: List<ColorPickerUiModel>?) {
        this.selectedPosition = selectedPosition
        this.colorList = colorList
        with(binding) {
            // The selection comes from each model's isSelected flag, not from selectedPosition.
            val selectedColor = colorList?.firstOrNull { it.isSelected }
            selectedColor?.run {
                // Example: a title Ruby with arAvailable true but available false gives Ruby -
                // followed by the not-online string. A model with arAvailable false gets the
                // not-on-AR string whatever available is, and an empty title gives an empty
                // string.
                var colorTitle: CharSequence = if (this.colorTitle.isNotEmpty()) {
                    if (this.available && this.arAvailable) {
                        this.colorTitle
                    } else {
                        "${this.colorTitle} - ${if (!this.available && this.arAvailable) resources.getString(
                            R.string.color_picker_not_available_online
                        ) else if (!this.arAvailable) resources.getString(
                            R.string.color_picker_not_available_on_ar_title
                        ) else ""}"
                    }
                } else {
                    ""
                }
                val spannableString = if (selectedColor.isXmasTree) {
                    if (decoratedXmasTrees) {
                        SpannableString(context.getString(R.string.color_picker_decorated_xmas_trees, colorTitle))
                    } else {
                        SpannableString(colorTitle)
                    }
                } else {
                    SpannableString(colorTitle)
                }
                // The title is shown, described and focused only when it is non-empty. With no
                // selected model this whole block is skipped and the title keeps its previous
                // state.
                if (colorTitle.isNotEmpty()) {
                    titleText.visibility = View.VISIBLE
                    titleText.text = spannableString
                    titleText.contentDescription = spannableString.toString()
                    titleText.requestFocus()
                } else {
                    titleText.visibility = View.GONE
                }
            }

            colorList?.run {
                adapter.updateItems(this)
                adapter.notifyDataSetChanged()
                val firstColor = this.firstOrNull()
                // Only the first model is checked: the list is hidden just when that model exists
                // and its comesFromColorSwatch is false. An empty list takes the scroll branch.
                if(!(firstColor?.comesFromColorSwatch==false))
                {
                    val mLayoutManager = colorPickerList.layoutManager
                    if (!hasScrolled && selectedColor != null && mLayoutManager is LinearLayoutManager) {
                        // Posting queues the scroll on the view's message queue, behind the
                        // adapter refresh above. hasScrolled is set right away, before the scroll
                        // actually runs.
                        colorPickerList.post(
                            ScrollToSelectedRunnable(mLayoutManager, this@ColorPicker, selectedColor, selectedPosition)
                        )
                        hasScrolled = true
                    }
                }else
                colorPickerList.hide()
            }
        }
    }

    // The SDK hides View's method of this name from apps; the host's full framework jar shows it.
    @Suppress("VIRTUAL_MEMBER_HIDDEN")
    fun requestAccessibilityFocus() {
        binding.titleText.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_SELECTION, null)
        binding.titleText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        // Restore builds a fresh adapter, replacing any the host set up, and needs gson to be
        // assigned already.
        setupAdapter()

        // A null parse result leaves colorList null, so setColors skips the adapter. hasScrolled
        // is not saved, so a new instance scrolls to the selection again.
        val parsedColors = gson.fromJson(state.listColors, Array<ColorPickerUiModel>::class.java)
        val list: List<ColorPickerUiModel>? = parsedColors?.toList()

        setColors(state.selectedPosition, list)
        val selectedColor = colorList?.lastOrNull { it.isSelected }
        if (selectedColor != null) {
            colorList?.indexOf(selectedColor)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // A null list is saved as an empty string, since listColors cannot be null.
        val listString = colorList?.let { toJson(gson, it) } ?: ""
        return SavedState(
            super.onSaveInstanceState(), selectedPosition, listString
        )
    }

    class SavedState : BaseSavedState {

        val parcelable: Parcelable?
        val selectedPosition: Int
        val listColors: String

        constructor(parcelable: Parcelable?, selectedPosition: Int, listColors: String) : super(
            parcelable
        ) {
            this.parcelable = parcelable
            this.selectedPosition = selectedPosition
            this.listColors = listColors
        }

        /**
         * The write order must match the reads in createFromParcel: parcelable, then position,
         * then the list JSON.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(parcelable, flags)
            dest.writeInt(selectedPosition)
            dest.writeString(listColors)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = ColorPickerSavedStateCreator()
        }

        class ColorPickerSavedStateCreator : Parcelable.Creator<SavedState> {

            override fun createFromParcel(parcel: Parcel): SavedState {
                // The !! on readString holds because writeToParcel always writes the non-null
                // listColors.
                return SavedState(
                    parcel.readParcelable(SavedState::class.java.classLoader),
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
