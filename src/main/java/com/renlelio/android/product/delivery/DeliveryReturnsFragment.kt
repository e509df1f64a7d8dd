/*
 * Lists delivery and returns options in a RecyclerView. One DeliveryInfoAdapter is created lazily
 * and shared: onViewCreated attaches it to the list and showDeliveryInfo passes it the items, so
 * either call can come first. The component is created with the application's product cache.
 */
package com.renlelio.android.product.delivery

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import appcomponent.AppComponentContract
import base.BaseFragment
import base.DataProvider
import binding.FragmentBinding
import com.renlelio.android.R
import deliverylist.DeliveryInfoAdapter
import deliveryreturns.DeliveryReturnsPresenter
import deliveryreturns.DeliveryReturnsRouter
import deliveryreturns.DeliveryReturnsView
import deliveryreturnsdi.DeliveryReturnsComponent
import java.util.Locale
import productcommon.ProductCacheContract
import productmodel.DeliveryInfo

class DeliveryReturnsFragment : BaseFragment<DeliveryReturnsPresenter,
  DeliveryReturnsView,
  DeliveryReturnsRouter,
  DeliveryReturnsComponent,
  FragmentBinding>(), DeliveryReturnsView {

  /**
   * In PUBLICATION mode, concurrent first reads may each run the initializer, but only one
   * resulting adapter is stored and returned after that.
   */
  val adapterLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { DeliveryInfoAdapter() }

  override fun getLayoutId() = R.layout.fragment_delivery_and_returns
  override fun runWhenReady(runnable: Runnable) = executeWhenReady(runnable)
  override fun getToolbarColor() = arguments?.getInt("toolbar_color") ?: -1
  /**
   * Locale.ROOT makes the uppercasing independent of the device locale.
   */
  override fun getFragmentTitle() = getString(R.string.delivery_returns).uppercase(Locale.ROOT)

  override fun bindComponent(component: Any?) {
    (component as DeliveryReturnsComponent?)?.inject(this)
  }

  override fun createComponent(dataProvider: DataProvider, appComponentContract: AppComponentContract) =
    (requireActivity().application as ProductCacheContract)
      .let { DeliveryReturnsComponent.create(appComponentContract, dataProvider, it.provideProductCache()) }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val deliveryTypeList = view.findViewById<RecyclerView>(R.id.deliveryTypeList)
    deliveryTypeList.adapter = adapterLazy.value
  }

  override fun showDeliveryInfo(deliveryInfoList: List<DeliveryInfo>) {
    // Replaces the adapter's items; this works even before the view exists, because the fragment
    // holds the adapter.
    adapterLazy.value.setItems(deliveryInfoList)
  }
}
