/*
 * Shows a product's specification list. The fragment creates its SpecificationComponent, then in
 * onViewCreated binds a lazily created adapter and its decorations to the RecyclerView. The
 * presenter pushes rows through showSpecifications, which replaces the adapter's items. The
 * toolbar color comes from the fragment arguments.
 */
package com.renlelio.android.product.product_specification

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import base.DataProvider
import com.renlelio.android.R
import di.AppComponentContract
import divider.DividerItemDecoration
import app.ui.stub.ViewTypes as Product2
import navigator.ProductSpecificationNavigator
import productspecification.ProductSpecificationModel
import productspecification.ProductSpecificationUi
import productspecification.ProductSpecificationView
import productspecificationdi.SpecificationComponent
import spacing.SpacingItemDecoration
import specificationlist.SpecificationAdapter

class ProductSpecificationFragment :
    BaseFragment<ProductSpecificationModel, ProductSpecificationView, ProductSpecificationUi, SpecificationComponent, ProductSpecificationNavigator>(),
    ProductSpecificationView {

    override fun getLayoutId() = R.layout.fragment_product_specification

    /**
     * Bundle.getInt returns 0 when the key is missing but arguments exist, so white is used only
     * when the fragment has no arguments at all.
     */
    override val toolbarColor: Int
        get() = arguments?.getInt("toolbar_color") ?: android.graphics.Color.WHITE

    override fun getTitle() = getString(R.string.product_specification)

    private lateinit var specificationList: RecyclerView

    override fun inject(component: SpecificationComponent?) {
        component?.inject(this)
    }

    override fun createPresenter(dataProvider: DataProvider, appComponentContract: AppComponentContract): SpecificationComponent {
        return SpecificationComponent.create(appComponentContract, dataProvider)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        specificationList = view.findViewById(R.id.list_specification)
        // Reading the adapter here triggers its lazy creation on the main thread, so the
        // unsynchronized NONE mode is enough.
        specificationList.adapter = adapter
        // Decorations are only added when the divider drawable is available
        ContextCompat.getDrawable(requireContext(), R.drawable.list_divider)?.let {
            // The divider is added before the spacing decoration, so the RecyclerView applies them
            // in that order.
            specificationList.addItemDecoration(DividerItemDecoration(it, false))
            specificationList.addItemDecoration(
                SpacingItemDecoration(
                    R.dimen.half_touchSize,
                    R.dimen.gutter_2_5
                )
            )
        }
    }

    /**
     * The adapter belongs to the fragment, not the view, so the same instance and its items are
     * reattached when the view is recreated.
     */
    private val adapter: SpecificationAdapter by lazy(LazyThreadSafetyMode.NONE) { SpecificationAdapter() }

    override fun showSpecifications(list: List<Product2>) {
        // This also works before onViewCreated, because the lazy adapter does not depend on the
        // view.
        adapter.setItems(list)
    }

    override fun postRunnable(runnable: Runnable) {
        postOnView(runnable)
    }
}
