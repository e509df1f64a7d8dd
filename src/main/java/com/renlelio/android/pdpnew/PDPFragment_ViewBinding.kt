/*
 * Binds the fragment's views and click handlers for butterknife's Unbinder. The constructor looks
 * up each required view in source by id, assigns it to a field of the target fragment, and gives
 * clickable views a DebouncingOnClickListener that calls into the fragment's PDPPresenter. Most
 * handlers just forward the click, but the add-to-basket handler runs the whole add flow inline:
 * validation, building the BasketItem with its services, analytics, storing the item and user
 * feedback. The clickable views are also kept in fields of this binding so that unbind, which may
 * run once after construction, can detach their listeners and null every bound fragment field.
 */
package com.renlelio.android.pdpnew

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import com.renlelio.android.R
import com.renlelio.android.ShareableView
import com.renlelio.android.common.search.SortOrder
import com.renlelio.android.common.url.UrlSource
import com.renlelio.android.core.db.entities.BasketItem
import com.renlelio.android.core.db.entities.NewBasketService
import com.renlelio.android.model.ShareData
import com.renlelio.android.presentation.PDPPresenter
import com.renlelio.android.product_common.models.BasketItemFactory
import com.renlelio.android.ui.views.BasketStepperView
import com.renlelio.android.ui.views.BlinkedTextView
import com.renlelio.android.ui.views.JLButton
import com.renlelio.android.ui.views.JLTextView
import com.renlelio.android.ui.views.ShowMoreView
import com.renlelio.android.ui.views.rating.StarRatingBar
import com.renlelio.android.utils.parsing.IntParser
import com.renlelio.android.utils.parsing.PriceFormatter
import com.renlelio.android.views.ProductServiceCheckBox
import com.renlelio.android.views.pager.CircleIndicator
import com.renlelio.android.views.pager.PDPViewPager
import com.renlelio.android.views.recommendation.CustomerRecommendationView

import h.k.a.d.d.o.g

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale

/**
 * All binding happens during construction. A missing id or a view of the wrong class makes Utils
 * throw, with the quoted field description in the message, so the layout inflated into source must
 * contain every id used below.
 */
class PDPFragment_ViewBinding(target: PDPFragment, source: View) : Unbinder {
    /**
     * unbind nulls this property and uses it to detect a second call. Inside the init block the
     * name target refers to the non-null constructor parameter, so the click listeners never read
     * this property.
     */
    var target: PDPFragment? = target

    /**
     * Each of these holds a view that gets a click listener in init, so unbind can clear that
     * listener. They are null only before init assigns them and after unbind.
     */
    var addToBasketView: View? = null
    var notifyBackInStockView: View? = null
    var addToWishlistView: View? = null
    var seeInStoreView: View? = null
    var checkInStoreView: View? = null
    var shareView: View? = null
    var chanelLogoView: View? = null
    var brandButtonView: View? = null
    var categoryButtonView: View? = null
    var retiredCheckInStoreButtonView: View? = null
    var retiredCheckInStoreButtonTopView: View? = null

    init {
        // Plain views are bound with findRequiredView. The rest use findRequiredViewAsType, which
        // also checks the view's class before assigning it to the typed fragment field.
        target.stubView = Utils.findRequiredView(source, R.id.pdp_stub, "field 'stubView'")
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView::class.java)
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", PDPViewPager::class.java)
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_banner, "field 'mTab'", CircleIndicator::class.java)
        target.title = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'title'", JLTextView::class.java)
        target.price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'price'", JLTextView::class.java)
        target.reviewCount = Utils.findRequiredViewAsType(source, R.id.review_count, "field 'reviewCount'", JLTextView::class.java)
        target.productStatusTitle = Utils.findRequiredViewAsType(source, R.id.product_status_title, "field 'productStatusTitle'", JLTextView::class.java)
        target.productStatusAction = Utils.findRequiredViewAsType(source, R.id.product_status_action, "field 'productStatusAction'", JLTextView::class.java)
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", StarRatingBar::class.java)

        // The view is fetched once as a plain View and then cast for the field, so the fragment
        // field and addToBasketView hold the same instance.
        var view = Utils.findRequiredView(source, R.id.add_to_basket, "field 'addToBasketButton' and method 'addToBasket'")
        target.addToBasketButton = Utils.castView(view, R.id.add_to_basket, "field 'addToBasketButton'", JLButton::class.java)
        addToBasketView = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickView: View) {
                // The first image's url, the stepper quantity and the terms check box are read up
                // front, before any check below, so these fragment fields must still be bound when
                // the click arrives.
                val fragment = target
                val presenter = fragment.presenter as PDPPresenter
                val imageUrl = fragment.imagesAdapter.getImage(0).url
                val quantity = fragment.basketStepperView.value
                val termsAccepted = fragment.fabricCheckBox.isChecked
                // Checks run in a fixed order: store-only product, unticked fabric terms, missing
                // size selection, stock level, then quantity limit. The first failing check shows
                // its message and ends the click. An item is built and added only when all of them
                // pass.
                if (presenter.product.isStoreOnly) {
                    presenter.view.showStoreOnlyMessage()
                } else {
                    val product = presenter.product
                    // Fabric-by-length products need the terms check box ticked first
                    val canAdd: Boolean
                    if (!product.isFBL || termsAccepted) {
                        canAdd = true
                    } else {
                        // This error goes through the fabric terms checker's own view, not
                        // presenter.view.
                        presenter.fabricTermsChecker.view.showAcceptTermsError()
                        canAdd = false
                    }
                    if (canAdd) {
                        // Size selection is checked only after the terms check, so a product that
                        // fails both shows only the terms error.
                        if (presenter.sizeSelectionChecker.isSelectionMissing(presenter.product)) {
                            presenter.view.showSelectSizeError()
                        } else {
                            val productImageUrl = UrlSource.resolve(imageUrl)
                            val currentSku = presenter.product.currentSku
                            val productType = presenter.product.productType
                            val skus = presenter.product.skus
                            // With no skus the limit becomes -1. A limit of 0 skips the limit
                            // check below, and any other value is compared with the combined
                            // quantity.
                            val quantityLimit = if (skus.isEmpty()) {
                                -1
                            } else {
                                skus[0].availability.quantityLimit
                            }
                            // inBasket is the quantity the basket already holds for this sku. It
                            // is looked up by the sku id parsed to an Int, with -1 as the
                            // fallback. The requested quantity is added to it before both limit
                            // checks.
                            val inBasket = presenter.basketQuantities.quantityInBasket(IntParser.parseInt(currentSku.id, -1))
                            val stockLevel = currentSku.availability.stockLevel
                            val newQuantity = inBasket + quantity
                            // Example: stock level 5, 3 already in the basket and 3 requested
                            // gives 6 > 5, so showStockLimitReachedWithBasket(5, 3) runs. With an
                            // empty basket the same overflow calls showStockLimitReached(5). Stock
                            // is checked before the quantity limit, so only one message appears.
                            if (newQuantity > stockLevel) {
                                if (inBasket == 0) {
                                    presenter.view.showStockLimitReached(stockLevel)
                                } else {
                                    presenter.view.showStockLimitReachedWithBasket(stockLevel, inBasket)
                                }
                            } else if (quantityLimit != 0 && newQuantity > quantityLimit) {
                                if (inBasket == 0) {
                                    presenter.view.showQuantityLimitReached(quantityLimit)
                                } else {
                                    presenter.view.showQuantityLimitReachedWithBasket(quantityLimit, inBasket)
                                }
                            } else {
                                val selectedServices = presenter.selectedServices()
                                val skuNumber = IntParser.parseInt(currentSku.id, -1)
                                val skuStockLevel = currentSku.availability.stockLevel
                                val message = currentSku.availability.message
                                val availabilityStatus = currentSku.availability.availabilityStatus
                                val leadTime = currentSku.leadTime
                                // The now price is cleaned and parsed with -1.0 as the fallback.
                                // Together with skuNumber's -1 fallback, it decides below whether
                                // any item is built at all.
                                val nowPrice = IntParser.parseDouble(IntParser.cleanPrice(currentSku.price.now), -1.0)
                                val localBasketItem: BasketItem?
                                if (skuNumber != -1 && nowPrice != -1.0) {
                                    val skuTitle = currentSku.skuTitle
                                    val skuSize = currentSku.size
                                    // The item title is "title, size" when g.o0(skuSize) is false
                                    // and the bare sku title otherwise. For example, Chair and
                                    // Large give "Chair, Large".
                                    val itemTitle = if (!g.o0(skuSize)) "$skuTitle, $skuSize" else skuTitle
                                    val itemQuantity = quantity.toLong()
                                    // The item is built with an empty list in the services slot.
                                    // Selected services are attached afterwards by replacing
                                    // services, and only when there are any.
                                    localBasketItem = BasketItemFactory.getLocalBasketItem(itemTitle, itemQuantity, nowPrice,
                                            skuNumber, productImageUrl, Collections.emptyList(), availabilityStatus,
                                            skuStockLevel, leadTime, message, productType, quantityLimit,
                                            presenter.product.id, currentSku.color, currentSku.size,
                                            presenter.product.brandName)
                                    // Each service is created with the item's own quantity and
                                    // linked to the item through localBasketItem.id. The service
                                    // quantity follows the product quantity: 2 chairs give service
                                    // entries with quantity 2.
                                    if (selectedServices.isNotEmpty()) {
                                        val basketServices = ArrayList<NewBasketService>()
                                        for (model in selectedServices) {
                                            val optionalService = model.optionalService
                                            val customProperties = optionalService.customProperties
                                            // The custom warranty description replaces the service
                                            // title only when customProperties is present and g.o0
                                            // returns false for that description.
                                            val serviceTitle = if (customProperties != null
                                                    && !g.o0(customProperties.warrantyCustomDescription))
                                                customProperties.warrantyCustomDescription
                                            else
                                                optionalService.title
                                            basketServices.add(BasketItemFactory.getBasketService(0, "",
                                                    optionalService.id, serviceTitle,
                                                    IntParser.parsePrice(model.optionalService.price), "", itemQuantity,
                                                    optionalService.associatedProductId, localBasketItem.id,
                                                    model.productId))
                                        }
                                        localBasketItem.services = basketServices
                                    }
                                } else {
                                    localBasketItem = null
                                }
                                if (localBasketItem == null) return
                                // From here on the order is fixed. The basket update is published
                                // and the action tracked first, then the item is stored. The view
                                // callback, accessibility announcement, basket image and vibration
                                // follow, and the success event is tracked last.
                                val tracker = presenter.tracker
                                val trackedProduct = presenter.product
                                val trackedServices = presenter.selectedServices()
                                tracker.basketItemUpdates.publish(tracker.basketItemMapper.map(localBasketItem))
                                // This runs before addItem below, so it reflects the basket count
                                // before the new item. The openBasket flag is sent only when this
                                // check gives 0.
                                val openBasket = tracker.basketStore.itemCount().c() == 0
                                // The action data carries basket.addToBasket=1 on every successful
                                // add and adds basket.openBasket=1 only in the zero-count case
                                // above.
                                val actionData = HashMap<String, String>()
                                actionData["basket.addToBasket"] = "1"
                                if (openBasket) {
                                    actionData["basket.openBasket"] = "1"
                                }
                                val productId = trackedProduct.id
                                // The total is unit price times quantity. For example, 10.5 × 2 =
                                // 21.0, which the format below writes as 21.00.
                                val unitPrice = IntParser.parseAmount(PriceFormatter.normalise(currentSku.price.now))
                                val quantityValue = quantity.toDouble()
                                val totalPrice = unitPrice * quantityValue
                                val color = currentSku.color
                                val size = currentSku.size
                                val skuId = currentSku.id
                                // Analytics product string: product id, quantity and total price, then sku details
                                val productFormat = StringBuilder(";%s;;;event50=%d|event51=%.2f;eVar27=")
                                        .append(if (trackedProduct.isBundle) "bundle product" else "main product").toString()
                                // Locale.US keeps the decimal point as '.' in event51 whatever the
                                // device locale. Example: id p1, quantity 2 and total 21.0 give
                                // ";p1;;;event50=2|event51=21.00;eVar27=main product" before the
                                // sku fields are appended.
                                val builder = StringBuilder(String.format(Locale.US, productFormat, productId,
                                        quantity, totalPrice))
                                // Colour and size are appended only when g.o0 returns false for
                                // them. The sku id is appended in every case.
                                if (!g.o0(color)) {
                                    builder.append("|eVar23=")
                                    builder.append(color)
                                }
                                if (!g.o0(size)) {
                                    builder.append("|eVar24=")
                                    builder.append(size)
                                }
                                builder.append("|eVar25=")
                                builder.append(skuId)
                                // Each selected service adds a comma-separated entry. The
                                // positional %1$s puts the service id in both the product slot and
                                // eVar25, and the total is the service price times the same
                                // quantity. A 15.00 service with id s9 gives
                                // ",;s9;;;event50=2|event51=30.00;eVar25=s9".
                                for (model in trackedServices) {
                                    val optionalService = model.optionalService
                                    val serviceId = optionalService.id
                                    val serviceTotal = IntParser.parseAmount(optionalService.price) * quantityValue
                                    builder.append(",")
                                    builder.append(String.format(Locale.US,
                                            ";%1\$s;;;event50=%2\$d|event51=%3\$.2f;eVar25=%1\$s", serviceId,
                                            quantity, serviceTotal))
                                }
                                // The whole string, including sku and service ids, is lower-cased
                                // with the default locale just before it is stored.
                                actionData["&&products"] = builder.toString().toLowerCase(Locale.getDefault())
                                actionData["&&events"] = "event50,event51"
                                tracker.actionTracker.trackAction("add to basket", actionData)
                                presenter.basketRepository.addItem(localBasketItem).d()
                                presenter.view.onAddedToBasket()
                                // Announces the added-to-basket string through the button so
                                // accessibility services read it out.
                                fragment.addToBasketButton.announceForAccessibility(fragment.G9(R.string.product_added_to_basket))
                                val imageLoader = presenter.imageLoader
                                val loadUrl = presenter.imageUrlFormatter.format(productImageUrl)
                                val imageTarget = presenter.basketImageTarget
                                // The basket image is loaded into presenter.basketImageTarget only
                                // when g.o0 returns false for the formatted url.
                                if (!g.o0(loadUrl)) {
                                    imageLoader.load(loadUrl).into(imageTarget)
                                }
                                // The Android vibration pattern is no delay, 30 ms on, then two
                                // zero-length segments. A repeat index of -1 plays it once.
                                presenter.vibrator.vibrate(longArrayOf(0L, 30L, 0L, 0L), -1)
                                val successProduct = presenter.product
                                val successServices = presenter.selectedServices()
                                val successTracker = presenter.tracker
                                val successProductId = successProduct.id
                                // This event uses the product's own now price and default sku,
                                // while the action data above used currentSku's price and id.
                                val defaultSku = successProduct.defaultSku
                                val now = successProduct.price.now
                                val eventData = HashMap<String, Any?>()
                                eventData["action"] = "addtobasketsuccess"
                                eventData["type"] = "standard"
                                eventData["itemPrice"] = now
                                eventData["productId"] = successProductId
                                eventData["qty"] = quantity.toString()
                                eventData["sku"] = defaultSku
                                // One map is built per selected service, in list order. When
                                // optionalService is null, the map gets no itemPrice or sku keys,
                                // only productId and qty.
                                val serviceData = ArrayList<HashMap<String, String?>>(successServices.size)
                                for (index in successServices.indices) {
                                    val serviceMap = HashMap<String, String?>()
                                    val optionalService = successServices[index].optionalService
                                    if (optionalService != null) {
                                        val servicePrice = optionalService.price
                                        var serviceSku: String? = ""
                                        // A null price or id is sent as an empty string rather
                                        // than left out.
                                        serviceMap["itemPrice"] = if (servicePrice != null) optionalService.price else ""
                                        if (optionalService.id != null) {
                                            serviceSku = optionalService.id
                                        }
                                        serviceMap["sku"] = serviceSku
                                    }
                                    val model = successServices[index]
                                    // The productId falls back from the service model's productId
                                    // to its bundleProductId and then to the product's id. Each
                                    // candidate is used only when g.o0 returns false for it.
                                    serviceMap["productId"] = if (!g.o0(model.productId)) model.productId
                                    else if (!g.o0(model.bundleProductId)) model.bundleProductId
                                    else successProductId
                                    serviceMap["qty"] = quantity.toString()
                                    serviceData.add(serviceMap)
                                }
                                eventData["services"] = serviceData
                                successTracker.eventTracker.trackEvent("Add to Cart", eventData)
                            }
                        }
                    }
                }
            }
        })


        view = Utils.findRequiredView(source, R.id.notify_back_in_stock, "field 'btnNotifyWhenBackToStock' and method 'notifyWhenBackInStock'")
        target.btnNotifyWhenBackToStock = Utils.castView(view, R.id.notify_back_in_stock, "field 'btnNotifyWhenBackToStock'", JLButton::class.java)
        notifyBackInStockView = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickView: View) {
                val presenter = target!!.presenter as PDPPresenter
                // The presenter's mapper turns the current product into the product id and sku id
                // passed to the back-in-stock screen.
                val notification = presenter.stockNotificationMapper.map(presenter.product)
                presenter.view.openNotifyWhenBackInStock(notification.productId, notification.skuId)
            }
        })
        target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", ConstraintLayout::class.java)
        target.productInfoWebView = Utils.findRequiredViewAsType(source, R.id.product_info_text, "field 'productInfoWebView'", WebView::class.java)
        target.layout = Utils.findRequiredViewAsType(source, R.id.base_pdp_layout, "field 'layout'", ConstraintLayout::class.java)
        target.basketStepperView = Utils.findRequiredViewAsType(source, R.id.item_stepper, "field 'basketStepperView'",  BasketStepperView::class.java)
        target.productCode = Utils.findRequiredViewAsType(source, R.id.product_code, "field 'productCode'", JLTextView::class.java)
        target.specialData = Utils.findRequiredViewAsType(source, R.id.special_data, "field 'specialData'", LinearLayout::class.java)
        target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout::class.java)
        target.specialOffers = Utils.findRequiredViewAsType(source, R.id.special_offer, "field 'specialOffers'", JLTextView::class.java)
        target.basketImage = Utils.findRequiredViewAsType(source, R.id.image_basket, "field 'basketImage'", ImageView::class.java)
        target.showMore = Utils.findRequiredViewAsType(source, R.id.show_more, "field 'showMore'", ShowMoreView::class.java)
        target.showMoreColor = Utils.findRequiredViewAsType(source, R.id.show_more_color, "field 'showMoreColor'", ShowMoreView::class.java)

        view = Utils.findRequiredView(source, R.id.add_to_wishlist, "field 'addToWishlist' and method 'addToWishlist'")
        target.addToWishlist = Utils.castView(view, R.id.add_to_wishlist, "field 'addToWishlist'", JLButton::class.java)
        addToWishlistView = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickView: View) {
                val presenter = target!!.presenter as PDPPresenter
                presenter.wishlistHandler.addToWishlist()
            }
        })

        target.colorRecyclerView = Utils.findRequiredViewAsType(source, R.id.color_layout, "field 'colorRecyclerView'", RecyclerView::class.java)
        target.colorTitle = Utils.findRequiredViewAsType(source, R.id.color_title, "field 'colorTitle'", JLTextView::class.java)
        target.colorDivider = Utils.findRequiredView(source, R.id.color_divider, "field 'colorDivider'")
        target.colorSelected = Utils.findRequiredViewAsType(source, R.id.selected_colour, "field 'colorSelected'", JLTextView::class.java)
        target.wasPrice = Utils.findRequiredViewAsType(source, R.id.product_was_price, "field 'wasPrice'", JLTextView::class.java)
        target.unitPrice = Utils.findRequiredViewAsType(source, R.id.product_unit_price, "field 'unitPrice'", JLTextView::class.java)
        target.warrantyBox = Utils.findRequiredViewAsType(source, R.id.warranty_box, "field 'warrantyBox'", ProductServiceCheckBox::class.java)
        target.servicesList = Utils.findRequiredViewAsType(source, R.id.services_list, "field 'servicesList'", RecyclerView::class.java)
        target.warrantyGroup = Utils.findRequiredViewAsType(source, R.id.warranty_group, "field 'warrantyGroup'", Group::class.java)
        target.servicesGroup = Utils.findRequiredViewAsType(source, R.id.services_group, "field 'servicesGroup'", Group::class.java)
        target.ageRestrictedMessage = Utils.findRequiredViewAsType(source, R.id.tv_age_restriction, "field 'ageRestrictedMessage'", TextView::class.java)
        target.ageRestrictionGroup = Utils.findRequiredViewAsType(source, R.id.group_age_restriction, "field 'ageRestrictionGroup'", Group::class.java)
        target.productSizeList = Utils.findRequiredViewAsType(source, R.id.list_product_sizes, "field 'productSizeList'", RecyclerView::class.java)
        target.sizeGroup = Utils.findRequiredViewAsType(source, R.id.group_product_size, "field 'sizeGroup'", Group::class.java)
        Utils.findRequiredViewAsType(source, R.id.tv_size_header, "field 'sizeMessage'", TextView::class.java)
        target.productSizeStatus = Utils.findRequiredViewAsType(source, R.id.product_size_status, "field 'productSizeStatus'", TextView::class.java)
        target.productSizePleaseSelect = Utils.findRequiredViewAsType(source, R.id.tv_size_error, "field 'productSizePleaseSelect'", TextView::class.java)
        target.subPrice = Utils.findRequiredViewAsType(source, R.id.product_subprice, "field 'subPrice'", JLTextView::class.java)
        target.selectedServices = Utils.findRequiredViewAsType(source, R.id.selected_services, "field 'selectedServices'", TextView::class.java)
        target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", JLTextView::class.java)
        target.refundGroup = Utils.findRequiredViewAsType(source, R.id.refund_group, "field 'refundGroup'", Group::class.java)

        view = Utils.findRequiredView(source, R.id.see_in_store_button, "field 'seeInStoreButton' and method 'onSeeInStoreStockClick'")
        target.seeInStoreButton = Utils.castView(view, R.id.see_in_store_button, "field 'seeInStoreButton'", JLButton::class.java)
        seeInStoreView = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickView: View) {
                val presenter = target!!.presenter as PDPPresenter
                // See in store passes false as the first argument, while check stock and both
                // retired-product buttons below pass true. All of them pass true as the second.
                presenter.showStoreStock(false, true)
            }
        })

        view = Utils.findRequiredView(source, R.id.check_in_store_stock_button, "field 'checkInStoreButton' and method 'onCheckStockClick'")
        target.checkInStoreButton = Utils.castView(view, R.id.check_in_store_stock_button, "field 'checkInStoreButton'", JLButton::class.java)
        checkInStoreView = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickView: View) {
                val presenter = target!!.presenter as PDPPresenter
                presenter.showStoreStock(true, true)
            }
        })
        target.fabricOpenArrow = Utils.findRequiredViewAsType(source, R.id.fbl_right_arrow, "field 'fabricOpenArrow'", ImageView::class.java)
        target.ourUsualExchange = Utils.findRequiredViewAsType(source, R.id.our_usual_exchange, "field 'ourUsualExchange'", JLTextView::class.java)
        target.fabricCheckText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'fabricCheckText'", JLTextView::class.java)
        target.fabricCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'fabricCheckBox'", CheckBox::class.java)
        Utils.findRequiredViewAsType(source, R.id.refund_and_exchange, "field 'refundAndExchange'", JLTextView::class.java)
        target.pleaseApplyTermsAndCond = Utils.findRequiredViewAsType(source, R.id.please_check_box, "field 'pleaseApplyTermsAndCond'", JLTextView::class.java)
        target.maxxRollLength = Utils.findRequiredViewAsType(source, R.id.max_roll_legth, "field 'maxxRollLength'", JLTextView::class.java)
        // The divider ids do not follow field order: the product code uses divider4, the price
        // uses divider1 and the basket uses divider3.
        target.dividerProductCode = Utils.findRequiredView(source, R.id.divider4, "field 'dividerProductCode'")
        target.dividerPrice = Utils.findRequiredView(source, R.id.divider1, "field 'dividerPrice'")
        target.dividerBasket = Utils.findRequiredView(source, R.id.divider3, "field 'dividerBasket'")
        target.bundleList = Utils.findRequiredViewAsType(source, R.id.list_product_bundles, "field 'bundleList'", RecyclerView::class.java)
        target.specificationBundle = Utils.findRequiredViewAsType(source, R.id.list_product_specification_bundle, "field 'specificationBundle'", RecyclerView::class.java)
        // Four recommendation views are bound, top and bottom, each in a control-group and an
        // experimental variant. All four ids must exist in the layout.
        target.recommendationProductTopControlGroup = Utils.findRequiredViewAsType(source, R.id.recommended_products_control_group_top, "field 'recommendationProductTopControlGroup'", CustomerRecommendationView::class.java)
        target.recommendationProductBottomControlGroup = Utils.findRequiredViewAsType(source, R.id.recommended_products_control_group_bottom, "field 'recommendationProductBottomControlGroup'", CustomerRecommendationView::class.java)
        target.recommendationProductTopExperimental = Utils.findRequiredViewAsType(source, R.id.recommended_products_experimental_top, "field 'recommendationProductTopExperimental'", CustomerRecommendationView::class.java)
        target.recommendationProductBottomExperimental = Utils.findRequiredViewAsType(source, R.id.recommended_products_experimental_bottom, "field 'recommendationProductBottomExperimental'", CustomerRecommendationView::class.java)

        view = Utils.findRequiredView(source, R.id.share, "field 'shareProductButton' and method 'share'")
        target.shareProductButton = Utils.castView(view, R.id.share, "field 'shareProductButton'", JLButton::class.java)
        shareView = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickView: View) {
                val fragment = target
                val presenter = fragment.presenter as PDPPresenter
                // Share uses the image at the pager's current page, while add to basket uses the
                // image at index 0.
                val imageUrl = fragment.imagesAdapter.getImage(fragment.mPager.currentItem).url
                val formattedUrl = presenter.imageUrlFormatter.format(imageUrl)
                val shareImageUrl = presenter.imageUrlFormatter.format(formattedUrl)
                val productWebUrl = presenter.urlProvider.getProductWebUrl(presenter.product.seoURL)
                val data = ShareData(productWebUrl, shareImageUrl)
                presenter.tracker.trackShare(presenter.product)
                // Loading is shown before the share intent is built. The view must implement
                // ShareableView, or the cast for startShare throws ClassCastException at click
                // time. The second handler passes the share data and the error to onShareFailed.
                presenter.view.showLoading()
                presenter.shareIntentBuilder.build(data).e(presenter.disposables::c).v(w.b.b0.a.c).o(w.b.x.a.a.a())
                        .t((presenter.view as ShareableView)::startShare) { error -> presenter.onShareFailed(data, error) }
            }
        })

        target.nonPromoMessage = Utils.findRequiredViewAsType(source, R.id.non_promo_message, "field 'nonPromoMessage'", JLTextView::class.java)
        target.awardsList = Utils.findRequiredViewAsType(source, R.id.awards_list, "field 'awardsList'", RecyclerView::class.java)

        view = Utils.findRequiredView(source, R.id.chanelLogo, "field 'chanelLogo' and method 'openChanelBrandPage'")
        // This view is stored as a plain View with no cast, and its click goes straight to a
        // fragment method rather than the presenter.
        target.chanelLogo = view
        chanelLogoView = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickView: View) {
                target!!.openChanelBrandPage()
            }
        })
        target.noLongerAvailableOnlineView = Utils.findRequiredViewAsType(source, R.id.no_longer_available_online, "field 'noLongerAvailableOnlineView'", ViewGroup::class.java)

        view = Utils.findRequiredView(source, R.id.brand_button, "field 'brandButton' and method 'onBrandClick'")
        target.brandButton = Utils.castView(view, R.id.brand_button, "field 'brandButton'", Button::class.java)
        brandButtonView = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickView: View) {
                val presenter = target!!.presenter as PDPPresenter
                // Navigation uses the product's brandName as it stands.
                presenter.navigator.openBrand(presenter.product.brandName)
            }
        })

        view = Utils.findRequiredView(source, R.id.category_button, "field 'categoryButton' and method 'onCategoryClick'")
        target.categoryButton = Utils.castView(view, R.id.category_button, "field 'categoryButton'", Button::class.java)
        categoryButtonView = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickView: View) {
                val presenter = target!!.presenter as PDPPresenter
                val navigator = presenter.navigator
                val product = presenter.product
                val defaultCategory = product.defaultCategory
                // Nothing happens when the product has no default category or the category id is
                // null. Otherwise loading is shown, refinements data for relevance sort, page 1
                // and that category are created and cached, and loading is hidden. The product
                // list then opens with the cache id.
                if (defaultCategory != null) {
                    val id = defaultCategory.id
                    if (id != null) {
                        navigator.view.showLoading()
                        val data = navigator.refinementsHelper.createRefinementsDataAndPutInCache(
                                sortOrder = SortOrder.RELEVANCE, searchType = 101, page = 1, categoryId = id)
                        navigator.view.hideLoading()
                        navigator.view.openProductList(data.idInCache, 201)
                    }
                }
            }
        })

        view = Utils.findRequiredView(source, R.id.retired_check_in_store_main_button, "field 'retiredCheckInStoreMainButton' and method 'onRetiredCheckStockClick'")
        // Stored as a plain View. Its click makes the same showStoreStock(true, true) call as the
        // check-stock button, as does the top variant below.
        target.retiredCheckInStoreMainButton = view
        retiredCheckInStoreButtonView = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickView: View) {
                val presenter = target!!.presenter as PDPPresenter
                presenter.showStoreStock(true, true)
            }
        })

        view = Utils.findRequiredView(source, R.id.retired_check_in_store_stock_top, "field 'retiredCheckInStoreMainButtonTop' and method 'onRetiredCheckStockTopClick'")
        target.retiredCheckInStoreMainButtonTop = view
        retiredCheckInStoreButtonTopView = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickView: View) {
                val presenter = target!!.presenter as PDPPresenter
                presenter.showStoreStock(true, true)
            }
        })
        target.diorLogo = Utils.findRequiredViewAsType(source, R.id.ivDiorLogo, "field 'diorLogo'", ImageView::class.java)
        // This is the last binding, and like the others it throws if the id is missing from
        // source.
        target.taggstarMessage = Utils.findRequiredViewAsType(source, R.id.taggstarMessage, "field 'taggstarMessage'", BlinkedTextView::class.java)
    }

    /**
     * Throws IllegalStateException on a second call, because target is cleared first. It then
     * nulls every fragment field assigned in init, so the fragment no longer references these
     * views.
     */
    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.stubView = null
        target.scrollView = null
        target.mPager = null
        target.mTab = null
        target.title = null
        target.price = null
        target.reviewCount = null
        target.productStatusTitle = null
        target.productStatusAction = null
        target.ratingBar = null
        target.addToBasketButton = null
        target.btnNotifyWhenBackToStock = null
        target.rating = null
        target.productInfoWebView = null
        target.layout = null
        target.basketStepperView = null
        target.productCode = null
        target.specialData = null
        target.bottomMenu = null
        target.specialOffers = null
        target.basketImage = null
        target.showMore = null
        target.showMoreColor = null
        target.addToWishlist = null
        target.colorRecyclerView = null
        target.colorTitle = null
        target.colorDivider = null
        target.colorSelected = null
        target.wasPrice = null
        target.unitPrice = null
        target.warrantyBox = null
        target.servicesList = null
        target.warrantyGroup = null
        target.servicesGroup = null
        target.ageRestrictedMessage = null
        target.ageRestrictionGroup = null
        target.productSizeList = null
        target.sizeGroup = null
        target.productSizeStatus = null
        target.productSizePleaseSelect = null
        target.subPrice = null
        target.selectedServices = null
        target.quantity = null
        target.refundGroup = null
        target.seeInStoreButton = null
        target.checkInStoreButton = null
        target.fabricOpenArrow = null
        target.ourUsualExchange = null
        target.fabricCheckText = null
        target.fabricCheckBox = null
        target.pleaseApplyTermsAndCond = null
        target.maxxRollLength = null
        target.dividerProductCode = null
        target.dividerPrice = null
        target.dividerBasket = null
        target.bundleList = null
        target.specificationBundle = null
        target.recommendationProductTopControlGroup = null
        target.recommendationProductBottomControlGroup = null
        target.recommendationProductTopExperimental = null
        target.recommendationProductBottomExperimental = null
        target.shareProductButton = null
        target.nonPromoMessage = null
        target.awardsList = null
        target.chanelLogo = null
        target.noLongerAvailableOnlineView = null
        target.brandButton = null
        target.categoryButton = null
        target.retiredCheckInStoreMainButton = null
        target.retiredCheckInStoreMainButtonTop = null
        target.diorLogo = null
        target.taggstarMessage = null

        // The listeners capture the constructor's fragment directly. Until they are removed, each
        // of these views keeps a reference to the fragment, so removing them matters as much as
        // nulling the fields.
        addToBasketView!!.setOnClickListener(null)
        addToBasketView = null
        notifyBackInStockView!!.setOnClickListener(null)
        notifyBackInStockView = null
        addToWishlistView!!.setOnClickListener(null)
        addToWishlistView = null
        seeInStoreView!!.setOnClickListener(null)
        seeInStoreView = null
        checkInStoreView!!.setOnClickListener(null)
        checkInStoreView = null
        shareView!!.setOnClickListener(null)
        shareView = null
        chanelLogoView!!.setOnClickListener(null)
        chanelLogoView = null
        brandButtonView!!.setOnClickListener(null)
        brandButtonView = null
        categoryButtonView!!.setOnClickListener(null)
        categoryButtonView = null
        retiredCheckInStoreButtonView!!.setOnClickListener(null)
        retiredCheckInStoreButtonView = null
        retiredCheckInStoreButtonTopView!!.setOnClickListener(null)
        retiredCheckInStoreButtonTopView = null

    }
}
