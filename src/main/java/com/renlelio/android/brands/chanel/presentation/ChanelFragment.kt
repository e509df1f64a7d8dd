/*
 * Shows a banner carousel above a grid of categories, passing clicks to the presenter and opening
 * other screens when the presenter calls back through the ChanelView methods. The adapters are
 * built in onCreate with presenter callbacks and outlive any one view. They are attached to the
 * grid and carousel once the view exists and detached from the grid in onDestroyView. The
 * presenter fills them through showItems and showCategories. The carousel auto-scrolls only
 * between onStart and onStop.
 */
package com.renlelio.android.brands.chanel.presentation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import chanel.ChanelBaseFragment
import app.ui.compose2.JLAppBar
import app.chanel3.ChanelSpanSizeLookup
import app.chanel3.ChanelView
import app.chanel3.ChanelViewDispatcher
import app.chanel3.ChanelViewModel
import app.ui.IntValueHolder
import app.ui.IntValueHolderBase
import app.layout.LayoutSpec
import app.chanel.ui.BannerAdapterDelegate
import app.chanel.ui.CategoryChildDelegate
import app.chanel.ui.CategoryTitleDelegate
import app.chanel.ui.ImageCategoryDelegate
import app.chanel2.ChanelBannerModel
import com.renlelio.android.brands.R
import com.renlelio.android.brands.databinding.FragmentChanelBinding
import com.renlelio.android.pdp.presentation.PDPFragmentArgs
import com.renlelio.android.plp_new.presentation.PlpFragmentArgs
import app.compose.setLambdaContent
import app.support2.ImageUrlBuilder
import javax.inject.Inject
import app.ui.stub.ViewTypes
import navigation.Navigator

class ChanelFragment : ChanelBaseFragment<ChanelViewModel, ChanelView, ChanelViewDispatcher>(R.layout.fragment_chanel), ChanelView {

	internal lateinit var chanelAdapter: IntValueHolder
	internal lateinit var bannerAdapter: IntValueHolderBase
	var columnCount = 0
	/**
	 * The binding is attached to the view already inflated from R.layout.fragment_chanel, so it is
	 * usable only while that view exists.
	 */
	val binding: FragmentChanelBinding by viewBinding(CreateMethod.BIND)
	/**
	 * This is read in onCreate, so it must be injected before onCreate runs.
	 */
	@Inject
	lateinit var urlProvider: ImageUrlBuilder

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// One listener shared by the image and the child category delegates
		val categoryClickListener = presenter::onCategoryClicked
		// Built here rather than in onViewCreated, so grid contents survive view recreation.
		chanelAdapter = IntValueHolder(
			ImageCategoryDelegate(
				imageLoader,
				categoryClickListener,
				urlProvider
			),
			CategoryTitleDelegate(),
			CategoryChildDelegate(
				categoryClickListener = categoryClickListener
			)
		)

		bannerAdapter = IntValueHolderBase(
			BannerAdapterDelegate(imageLoader, presenter::onBannerClicked)
		)
	}

	override fun onStart() {
		super.onStart()
		// The carousel scrolls only while the fragment is started, and it is stopped in onStop
		// before super.
		binding.logoBanner.carouselView.startAutoScroll()
	}

	override fun onStop() {
		binding.logoBanner.carouselView.stopAutoScroll()
		super.onStop()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.composeView.setLambdaContent { JLAppBar(fragment = this@ChanelFragment) }
		// This value picks the left spacing below.
		columnCount = resources.getInteger(R.integer.cat_grid_col_count)
		val spanCount = resources.getInteger(R.integer.cat_grid_col_count)
		val layoutManager = GridLayoutManager(context, spanCount)
		layoutManager.spanSizeLookup = ChanelSpanSizeLookup(this)

		with(binding.categoriesList) {
			adapter = chanelAdapter
			setLayoutManager(layoutManager)
			// With 2 columns this uses page_padding_double, and with any other count
			// margin_quadruple.
			val lef = (if (columnCount == 2) {
				resources.getDimension(R.dimen.page_padding_double)
			} else {
				resources.getDimension(R.dimen.margin_quadruple)
			}).toInt()
			val rig = resources.getDimension(R.dimen.margin_quadruple).toInt()
			val top = resources.getDimension(R.dimen.page_padding_double).toInt()
			val btm = resources.getDimension(R.dimen.margin_small).toInt()
			addItemDecoration(
				LayoutSpec(
					topSpacing = lef,
					bottomSpacing = rig,
					sidePadding = top,
					pageAdapter = chanelAdapter,
					halfSpacing = btm
				).apply { includeEdge = false }
			)
		}
	}

	override fun onDestroyView() {
		// Detaching the longer-lived adapter keeps it from holding on to the destroyed
		// RecyclerView.
		binding.categoriesList.adapter = null
		super.onDestroyView()
	}

	override fun showItems(items: List<ChanelBannerModel>) {
		// The adapter is filled before it is handed over, so the carousel gets a count that
		// matches its data.
		bannerAdapter.updateItems(items)
		binding.logoBanner.carouselView.setAdapter(bannerAdapter, items.size)
	}

	override fun showCategory(categoryId: String, categoryCrumbs: List<String>) {
		Navigator.navigate(
			this,
			R.id.action_to_refinements,
			args = PlpFragmentArgs(
				categoryCrumbs = categoryCrumbs.toTypedArray(),
				category = categoryId,
				analyticsType = 101,
			).toBundle()
		)
	}

	override fun openRefinements(
		uuid: String, refinementsType: Int, isListEnabled: Boolean, isListVisible: Boolean, isLocation: Boolean,
		categoryCrumbs: List<String>
	) {
		// Uses the other PlpFragmentArgs class; isFromChanel is always true here.
		Navigator.navigate(
			this,
			R.id.action_to_plp,
			args = com.renlelio.android.plp.PlpFragmentArgs(
				dataId = uuid,
				analyticsType = refinementsType,
				isFromChanelBySearch = isListEnabled,
				isChanelSunglasses = isListVisible,
				isFromChanel = true,
				isChanelN1 = isLocation,
				categoryCrumbs = categoryCrumbs.toTypedArray(),
			).toBundle()
		)
	}

	override fun removeProduct(requestCode: Int, productId: String) {
		// Opens the product page from the product id and requestCode alone.
		Navigator.navigate(
			this,
			R.id.action_to_pdp,
			args = PDPFragmentArgs(
				productId = productId,
				cameFrom = requestCode
			).toBundle()
		)
	}

	override fun showCategories(categories: List<ViewTypes>) {
		// Replaces the grid contents with the presenter's list of view types.
		chanelAdapter.updateItems(categories)
	}
}
