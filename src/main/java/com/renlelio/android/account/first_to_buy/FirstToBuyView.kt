/*
 * Shows recommended products in a RecyclerView, with a view-all button pinned to the top-end
 * corner of this constraint-based view. Construction reads the styled attributes, inflates and
 * constrains the button, builds the adapter from three delegates, picks a layout manager and adds
 * spacing decorations. Callers supply items through setCustomerRecommendationList. Long lists are
 * cut to four products plus a view-more entry, and a single product switches the list to one
 * horizontal row. That method and a scroll listener both change the button's visibility, and the
 * view-more entry clicks the button, so one click handler serves both.
 */
package com.renlelio.android.account.first_to_buy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.tabs.TabSlotOne
import app.account3.AgentType
import app.account3.FirstToBuyDataForwarder
import app.imageloading.PicassoImageLoader
import app.ralreno.EdgeSpacingDecoration
import app.ralreno.RecyclerAttacher
import app.ralreno.SpacingDecoration
import app.ui.compose2.getDrawableCompat
import app.ui.compose2.setVisibleIf
import app.ui.stub.ViewTypes
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import account.menu.delegate.RecommendationsDelegate
import account.menu.delegate.RecommendationsProductDelegate
import account.menu.delegate.ViewMoreDelegate
import com.renlelio.android.ui.databinding.FirstToBuyTitleBinding
import com.renlelio.android.ui.recycler.layout_manager.CustomFlexBoxLayoutManager
import com.renlelio.android.ui.recycler.layout_manager.CustomLinearLayoutManager
import com.renlelio.android.ui.views.joyfully_bold.JLButton
import com.renlelio.android.ui.views.utils.JBButtonStyle
import ui.recommendation.RecommendedProductItem
import ui.spans.styleToLayoutRes
import com.renlelio.android.account.model.FirstToBuyViewMoreModel

class FirstToBuyView(context: Context, attrs: AttributeSet?) : AgentType(context, attrs) {

    /**
     * Starts from the integer resource and is overwritten on every setLayoutManager call. Its
     * value decides which layout manager is built.
     */
    private var columnsCount = resources.getInteger(R.integer.numberOfColumnsForFirstToBuyView)

    private val binding: FirstToBuyTitleBinding by viewBinding<FirstToBuyTitleBinding>(CreateMethod.INFLATE)

    lateinit var picassoImageLoader: PicassoImageLoader

    var onItemSelectionListener: ((RecommendedProductItem, Int) -> Unit)? = null

    /**
     * These defaults hold when attrs is null. So initialColumns stays 0 in that case, while attrs
     * without a columns value give 3.
     */
    private var useLinearLayout = false
    private var viewAllButton: View? = null
    private var initialColumns = 0

    private val firstToBuyAdapter: TabSlotOne

    init {

        // With no attrs the block is skipped and the field defaults above remain.
        attrs?.let {
            context.obtainStyledAttributes(
                it,
                R.styleable.FirstToBuyView,
                0,
                0
            ).apply {
                try {
                    // The fixWidth attribute is read but not applied
                    getBoolean(R.styleable.FirstToBuyView_fixWidth, false)
                    useLinearLayout = getBoolean(R.styleable.FirstToBuyView_useLinearLayout, false)
                    initialColumns = getInt(R.styleable.FirstToBuyView_columns, 3)
                } finally {
                    // Recycling in finally releases the TypedArray even when one of the reads
                    // throws.
                    recycle()
                }
            }
        }

        if (viewAllButton == null) {
            // Inflated with attachToRoot false so that addView below attaches it exactly once. The
            // layout comes from the tertiary button style.
            viewAllButton = LayoutInflater.from(context).inflate(
                JBButtonStyle.TERTIARY.styleToLayoutRes(), this, false
            )

            // ConstraintSet.connect addresses views by id, so the button needs a generated id
            // before it can be constrained.
            viewAllButton?.id = View.generateViewId()
            (viewAllButton as JLButton).id = View.generateViewId()

            addView(viewAllButton)
            val marginTop = resources.getDimension(R.dimen.spacing_s).toInt()


            // Cloning first copies the constraints already on this layout, so applyTo adds the
            // button's top and end anchors without dropping the rest. The top margin is spacing_s
            // and the end margin is 0.
            ConstraintSet().let {
                it.clone(this)
                it.connect((viewAllButton as JLButton).id,
                    ConstraintSet.TOP, this.id, ConstraintSet.TOP, marginTop)
                it.connect((viewAllButton as JLButton).id,
                    ConstraintSet.END, this.id, ConstraintSet.END, 0)
                it.applyTo(this)
            }
        }

        (viewAllButton as JLButton).text = resources.getString(R.string.view_all_recommendations)
        // The button starts hidden until a product list decides whether it is needed.
        setViewAllVisible(false)


        // Both recommendation delegates receive initialColumns and a forwarder wrapping this view.
        // The view-more delegate clicks the button, so it fires whatever listener
        // setViewAllOnClickListener installed.
        firstToBuyAdapter =
            TabSlotOne(0).apply {
                delegatesManager.add(RecommendationsDelegate(picassoImageLoader, initialColumns, FirstToBuyDataForwarder(this@FirstToBuyView)))
                delegatesManager.add(RecommendationsProductDelegate(picassoImageLoader, initialColumns,
                    FirstToBuyDataForwarder(this@FirstToBuyView)))
                delegatesManager.add(ViewMoreDelegate {
                    viewAllButton?.performClick()
                })
            }


        setLayoutManager(resources.getInteger(R.integer.numberOfColumnsForFirstToBuyView))


        binding.recyclerView.run {
            adapter = firstToBuyAdapter
            addItemDecoration(SpacingDecoration(resources.getDimension(R.dimen.recycler_vertical_spacing).toInt()))
            addItemDecoration(
                EdgeSpacingDecoration(
                    resources.getDimension(R.dimen.recycler_horizontal_spacing).toInt(),
                    firstToBuyAdapter
                )
            )
            RecyclerAttacher().attachTo(this)
            // This item animator replaces the default one on the list.
            itemAnimator = ReuseItemAnimator()
        }
    }

    /**
     * Returning true for every payload lets the animator update a changed item in its existing
     * ViewHolder instead of swapping in a second holder.
     */
    private class ReuseItemAnimator : DefaultItemAnimator() {
        override fun canReuseUpdatedViewHolder(
            viewHolder: RecyclerView.ViewHolder,
            payloads: List<Any>
        ) = true
    }

    /**
     * A count of 1 gives a horizontal LinearLayoutManager. Otherwise useLinearLayout selects
     * CustomLinearLayoutManager or CustomFlexBoxLayoutManager, each given the count. For example,
     * a count of 3 with useLinearLayout false builds a flexbox manager for 3 columns.
     */
    private fun setLayoutManager(columnsCount: Int) {
        this.columnsCount = columnsCount

        binding.recyclerView.run {
            layoutManager = if (this@FirstToBuyView.columnsCount == 1) {
                LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            } else {
                if (useLinearLayout) {
                    CustomLinearLayoutManager(this@FirstToBuyView.columnsCount, this.context)
                } else {
                    CustomFlexBoxLayoutManager(this.context, this@FirstToBuyView.columnsCount)
                }
            }
        }


        // Hides the view-all button once the list is scrolled to its end and shows it again otherwise
        binding.recyclerView.run {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(mRecyclerView: RecyclerView, newState: Int) {

                    // The adapter is read when the scroll event arrives, so the check uses the
                    // current item count.
                    if (mRecyclerView.adapter != null) {
                        val size = mRecyclerView.adapter!!.itemCount
                        // Only lists of more than four entries toggle the button. A trimmed list
                        // of four products plus the view-more entry has five, so it qualifies.
                        if (size > 4) {
                            val canScroll = mRecyclerView.canScrollHorizontally(1)
                            // canScrollHorizontally(1) is false when nothing remains to the right.
                            // Requiring IDLE hides the button only after scrolling has settled at
                            // the end.
                            if (!canScroll && (newState == RecyclerView.SCROLL_STATE_IDLE)) {
                                val animation = AnimationUtils.loadAnimation(
                                    this@run.context,
                                    R.anim.anim_hide_view_all_button
                                )
                                viewAllButton?.startAnimation(animation)
                                setViewAllVisible(false)
                            } else if ((viewAllButton != null) && (viewAllButton!!.visibility != View.VISIBLE)) {
                                val animation2 = AnimationUtils.loadAnimation(
                                    this@run.context,
                                    R.anim.anim_show_view_all_button
                                )
                                viewAllButton?.startAnimation(animation2)
                                setViewAllVisible(true)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Does nothing if the button was never created.
     */
    fun setViewAllVisible(viewAllVisible: Boolean) {
        viewAllButton?.run {
            setVisibleIf { viewAllVisible }
        }
    }

    fun setBadge(viewBadge: Boolean) {
        binding.voucherLabel.setVisibleIf { viewBadge }
    }

    fun setCustomerRecommendationList(productList: List<ViewTypes>) {

        // The grey card colour is loaded as a drawable and set as this view's background on every
        // call.
        context.getDrawableCompat(R.color.card_background_grey).apply {
            background = this
        }

        binding.apply {
            subtitleView.text = resources.getString(R.string.recommended_for_you)
            val string = resources.getString(R.string.frequently_bought_together)

            with(titleView) {
                text = string
                visibility = View.VISIBLE
            }

            // Seven products make the button visible and produce five entries: the first four plus
            // a view-more model. Exactly five products are all shown with the button hidden. One
            // product hides the button and switches to a horizontal row. An empty list takes the
            // last branch.
            firstToBuyAdapter.items = if (productList.size > 5) {
                setViewAllVisible(true)
                productList.subList(0, 4) + FirstToBuyViewMoreModel()
            } else if (productList.size == 1) {
                setViewAllVisible(false)
                setLayoutManager(1)
                productList
            } else {
                setViewAllVisible(false)
                productList
            }
        }

    }

    fun setViewAllOnClickListener(onClickListener: OnClickListener) {
        // The wrapper passes this view to onClick, not the button that was clicked.
        viewAllButton?.setOnClickListener { onClickListener.onClick(this) }
    }

}
