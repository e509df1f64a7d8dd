/*
 * Builds a FragmentPdpBinding by inflating the product-page layout and resolving its required
 * child views by id, in a fixed order. The singleton holds no state, so each call to invoke
 * inflates a new view tree and returns a new binding over it. Each top-level lookup follows one
 * pattern: it sets i to the id, searches the tree, casts the result to the expected view type, and
 * throws NullPointerException naming i's resource when the search returns null. Some included
 * layouts are wrapped in their own nested binding objects before being handed on. The collected
 * views are then passed by position to the binding constructor, so their order must match its
 * parameters.
 */
package com.renlelio.android.pdpnew

import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.renlelio.android.R
import com.renlelio.android.ui.views.BasketAnimationView
import com.renlelio.android.ui.views.BasketStepperView
import com.renlelio.android.ui.views.BlinkedTextView
import com.renlelio.android.ui.views.CustomerRecommendationView
import com.renlelio.android.ui.views.JLButton
import com.renlelio.android.ui.views.JLTextView
import com.renlelio.android.ui.views.ShowMoreView
import com.renlelio.android.ui.views.rating.StarRatingBar
import com.renlelio.android.views.ProductServiceCheckBox
import com.renlelio.android.zoom_screen.pager.CircleIndicator
import com.renlelio.android.zoom_screen.pager.PDPViewPager

import fg.DiagnosticHelper
import fg.FragmentPdpBinding

import kotlin.jvm.internal.FunctionReferenceImpl

import lp.DiorLogoBinding
import lp.NetworkPreferencesManager

import androidx.viewbinding.ViewBindings

/**
 * Function reference to the PDP binding's inflate: inflates the layout and binds every required view,
 * failing with the resource name of the first missing one.
 */
object BindingInflater : FunctionReferenceImpl(1, FragmentPdpBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/renlelio/android/databinding/FragmentPdpBinding;", 0),
    Function1<LayoutInflater, FragmentPdpBinding> {
    /**
     * The super constructor call declares arity 1, which matches this single LayoutInflater
     * parameter. The JVM signature string passed there must describe the same input and return
     * types, so changing this method's signature also means updating that string. Because the
     * object also implements Function1, it can be passed anywhere a (LayoutInflater) ->
     * FragmentPdpBinding is expected. Nothing is cached, so a second call returns a binding over a
     * second, independent view hierarchy.
     */
    override fun invoke(p0: LayoutInflater): FragmentPdpBinding {
        // A null parent with attachToRoot false returns the inflated root detached from any
        // container. With no parent, LayoutInflater does not apply the root element's layout_
        // attributes, so whichever caller later attaches root decides its layout params. The value
        // is typed View here and is only cast to FrameLayout when the binding is constructed at
        // the end.
        val root = p0.inflate(R.layout.fragment_pdp, null, false)
        // i is one mutable slot reused for every top-level lookup. Each block assigns it just
        // before searching, so the exception message below names the id that was actually missing.
        // If an assignment were moved after its lookup, the message would report the previous id
        // instead.
        var i = R.id.addToBasketButton
        // findChildViewById searches the descendants of root, not root itself, and returns null
        // when no view carries the id. The cast to the nullable JLButton? passes a null through to
        // the elvis, which throws. A view that exists but has another type is not caught here and
        // fails with ClassCastException instead. getResourceName turns the integer id into its
        // package:type/entry name for the message. Lookups stop at the first failure, so a layout
        // missing several views reports only the earliest one in this order.
        val addToBasketButton = ViewBindings.findChildViewById(root, i) as JLButton? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        // From here on the blocks differ only in id and expected type. Adding a required view
        // needs a block here plus a matching argument, at the right position, in the constructor
        // call below.
        i = R.id.addToWishlist
        val addToWishlist = ViewBindings.findChildViewById(root, i) as JLButton? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.awardsList
        val awardsList = ViewBindings.findChildViewById(root, i) as RecyclerView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.basketAnimationView
        val basketAnimationView = ViewBindings.findChildViewById(root, i) as BasketAnimationView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.basketStepperView
        val basketStepperView = ViewBindings.findChildViewById(root, i) as BasketStepperView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.bottomMenu
        val bottomMenu = ViewBindings.findChildViewById(root, i) as LinearLayout? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        // This include is fetched as a plain View so the null check runs before any type
        // assumption. The cast to ConstraintLayout follows separately and throws
        // ClassCastException if the include's root is some other type.
        i = R.id.chanelInclude
        val chanelInclude = ViewBindings.findChildViewById(root, i) ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        val chanelIncludeLayout = chanelInclude as ConstraintLayout
        // The next two lookups search inside the include rather than from root, so their ids only
        // need to be unique within the included layout. Their messages use the literal ids rather
        // than i, so i still holds the include's own id at this point.
        val ivChanelLogo = ViewBindings.findChildViewById(chanelInclude, R.id.ivChanelLogo) as ImageView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + chanelInclude.resources
                .getResourceName(R.id.ivChanelLogo)
        )
        // No cast is applied, so a view of any type satisfies this requirement; only its presence
        // is checked.
        val view = ViewBindings.findChildViewById(chanelInclude, R.id.view)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + chanelInclude.resources
                    .getResourceName(R.id.view)
            )
        // The same ConstraintLayout is passed as both of the first two arguments, alongside the
        // two children found inside it. The outer binding receives this nested object, not the raw
        // include view.
        val chanelIncludeBinding = NetworkPreferencesManager(
            chanelIncludeLayout, chanelIncludeLayout, ivChanelLogo,
            view
        )
        i = R.id.checkInStoreStockButton
        val checkInStoreStockButton = ViewBindings.findChildViewById(root, i) as JLButton? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        // The local named divider holds the view with id colorDivider, while divider2 further down
        // holds the view with id divider. The constructor call relies on this pairing by position,
        // so renaming one without the other moves a view into the wrong slot.
        i = R.id.colorDivider
        val divider = ViewBindings.findChildViewById(root, i)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + root.resources.getResourceName(i)
            )
        i = R.id.colorRecyclerView
        val colorRecyclerView = ViewBindings.findChildViewById(root, i) as RecyclerView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.colorTitle
        val colorTitle = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        // This ConstraintLayout and the one bound from pdpBaseLayout further down are separate
        // required views with distinct ids. Each goes to its own constructor slot.
        i = R.id.constraintLayoutPdpBaseLayout
        val constraintLayoutPdpBaseLayout = ViewBindings.findChildViewById(root, i) as ConstraintLayout? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        // Unlike the earlier include, this one has no children looked up: the include root is
        // expected to be an ImageView itself.
        i = R.id.diorLogoInclude
        val dior_logo_include = ViewBindings.findChildViewById(root, i) ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        // The same view is passed twice, once cast to ImageView and once as a plain View. A root
        // that is not an ImageView fails here with ClassCastException rather than with the
        // missing-view message.
        val diorLogoInclude =
            DiorLogoBinding(dior_logo_include as ImageView, dior_logo_include)
        // Untyped lookups like this one and the dividers that follow accept any View subclass.
        // Changing a divider's tag in the layout therefore does not break binding, as long as the
        // id stays.
        i = R.id.divider
        val divider2 = ViewBindings.findChildViewById(root, i)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + root.resources.getResourceName(i)
            )
        i = R.id.dividerBasket
        val dividerBasket = ViewBindings.findChildViewById(root, i)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + root.resources.getResourceName(i)
            )
        i = R.id.dividerFbl
        val dividerFbl = ViewBindings.findChildViewById(root, i)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + root.resources.getResourceName(i)
            )
        i = R.id.dividerProductCode
        val dividerProductCode = ViewBindings.findChildViewById(root, i)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + root.resources.getResourceName(i)
            )
        i = R.id.dividerProductSizes
        val dividerProductSizes = ViewBindings.findChildViewById(root, i)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + root.resources.getResourceName(i)
            )
        i = R.id.dividerServices
        val dividerServices = ViewBindings.findChildViewById(root, i)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + root.resources.getResourceName(i)
            )
        i = R.id.dividerWarranty
        val dividerWarranty = ViewBindings.findChildViewById(root, i)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + root.resources.getResourceName(i)
            )
        // The local is named space but binds the id extraMarginAgeRestriction, and the cast
        // requires the layout to declare it as a Space widget.
        i = R.id.extraMarginAgeRestriction
        val space = ViewBindings.findChildViewById(root, i) as Space? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.fabricCheckBox
        val fabricCheckBox = ViewBindings.findChildViewById(root, i) as CheckBox? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.fabricCheckText
        val fabricCheckText = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        // Here too the local name differs from the id: iconFBLArrow binds fblRightArrow.
        i = R.id.fblRightArrow
        val iconFBLArrow = ViewBindings.findChildViewById(root, i) as ImageView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        // Group and Guideline entries like this one are ConstraintLayout helpers. They must still
        // be present in the hierarchy with their ids, or the lookup returns null and throws like
        // any other view.
        i = R.id.groupAgeRestriction
        val groupAgeRestriction = ViewBindings.findChildViewById(root, i) as Group? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.groupProductSize
        val groupProductSize = ViewBindings.findChildViewById(root, i) as Group? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.leftLine
        val leftLine = ViewBindings.findChildViewById(root, i) as Guideline? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        // productBundlesRV binds listProductBundles and productSizesRV binds listProductSizes, and
        // both must be RecyclerView instances.
        i = R.id.listProductBundles
        val productBundlesRV = ViewBindings.findChildViewById(root, i) as RecyclerView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.listProductSizes
        val productSizesRV = ViewBindings.findChildViewById(root, i) as RecyclerView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.logosRoot
        val logosRoot = ViewBindings.findChildViewById(root, i) as FrameLayout? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.mainNestedScrollView
        val mainNestedScrollView = ViewBindings.findChildViewById(root, i) as NestedScrollView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.maxRollLength
        val maxRollLength = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.moreLikeThisBottomInclude
        // The include is fetched untyped because it is not stored directly; only the nested
        // binding built from it is passed on.
        val moreLikeThisBottomInclude = ViewBindings.findChildViewById(root, i) ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        // DiagnosticHelper.bind builds the nested binding from the include view. Any exception
        // raised inside that call is not caught here, so it propagates out of invoke and skips the
        // remaining lookups.
        val bind = DiagnosticHelper.bind(moreLikeThisBottomInclude)
        i = R.id.moreLikeThisInclude
        val moreLikeThisInclude = ViewBindings.findChildViewById(root, i) ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        // The second include goes through the same bind call and produces a separate nested
        // binding. bind and bind2 are passed to the constructor in this order, so swapping them
        // would compile but attach each nested binding to the other include's slot.
        val bind2 = DiagnosticHelper.bind(moreLikeThisInclude)
        i = R.id.noLongerAvailableOnline
        val noLongerAvailableOnline = ViewBindings.findChildViewById(root, i) as LinearLayout? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.nonPromoMessage
        val nonPromoMessage = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        // The id is notifyWhenBackToStockButton while the local is notifyWhenBackInStockButton.
        // The message always reports the id's resource name, not the local's.
        i = R.id.notifyWhenBackToStockButton
        val notifyWhenBackInStockButton = ViewBindings.findChildViewById(root, i) as JLButton? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.ourUsualExchange
        val ourUsualExchange = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.pdpBaseLayout
        val pdpBaseLayout = ViewBindings.findChildViewById(root, i) as ConstraintLayout? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        // The pager and the CircleIndicator bound later from tabBanner are separate lookups.
        // Nothing in this method connects the two.
        i = R.id.pdpViewPager
        val pdpViewPager = ViewBindings.findChildViewById(root, i) as PDPViewPager? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.pleaseApplyTermsAndCond
        val pleaseApplyTermsAndCond = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.productCode
        val productCode = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        // Only the presence of a WebView with this id is checked; this method applies no settings
        // to it.
        i = R.id.productInfoWebView
        val productInfoWebView = ViewBindings.findChildViewById(root, i) as WebView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.productPrice
        val productPrice = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.productQuantity
        val productQuantity = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.productSizeStatus
        val productSizeStatus = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.productStatus
        val productStatus = ViewBindings.findChildViewById(root, i) as ConstraintLayout? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.productStatusAction
        val productStatusAction = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.productStatusTitle
        val productStatusTitle = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.productSubPrice
        val productSubPrice = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.productTitle
        val productTitle = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.productUnitPrice
        val productUnitPrice = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.productWasPrice
        val productWasPrice = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.ratingLayout
        val ratingLayout = ViewBindings.findChildViewById(root, i) as ConstraintLayout? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        // The four recommendation views share one type, so the compiler cannot catch a swap among
        // them. Their argument order below must follow the binding's parameter order exactly.
        i = R.id.recommendedProductsControlGroupBottom
        val recommendedProductsControlGroupBottom = ViewBindings.findChildViewById(root, i) as CustomerRecommendationView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.recommendedProductsControlGroupTop
        val recommendedProductsControlGroupTop = ViewBindings.findChildViewById(root, i) as CustomerRecommendationView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.recommendedProductsExperimentalBottom
        val recommendedProductsExperimentalBottom = ViewBindings.findChildViewById(root, i) as CustomerRecommendationView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.recommendedProductsExperimentalTop
        val recommendedProductsExperimentalTop = ViewBindings.findChildViewById(root, i) as CustomerRecommendationView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.refundAndExchange
        val refundAndExchange = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.refundGroup
        val refundGroup = ViewBindings.findChildViewById(root, i) as Group? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.retiredCheckInStoreMainButton
        val retiredCheckInStoreMainButton = ViewBindings.findChildViewById(root, i) as JLButton? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.retiredCheckInStoreStockTop
        val retiredCheckInStoreStockTop = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.reviewCount
        val reviewCount = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.rightLine
        val rightLine = ViewBindings.findChildViewById(root, i) as Guideline? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.seeInStoreButton
        val seeInStoreButton = ViewBindings.findChildViewById(root, i) as JLButton? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.selectedColour
        val selectedColour = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.selectedServices
        val selectedServices = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.servicesGroup
        val servicesGroup = ViewBindings.findChildViewById(root, i) as Group? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.servicesList
        val servicesList = ViewBindings.findChildViewById(root, i) as RecyclerView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.servicesTitle
        val servicesTitle = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.shareProductButton
        val shareProductButton = ViewBindings.findChildViewById(root, i) as JLButton? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        // showMoreView binds id showMore, and specificationDropdownRV further down binds
        // specificationBundleRV. As elsewhere, only the id decides which view is found.
        i = R.id.showMore
        val showMoreView = ViewBindings.findChildViewById(root, i) as ShowMoreView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.showMoreColor
        val showMoreColor = ViewBindings.findChildViewById(root, i) as ShowMoreView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.specialData
        val specialData = ViewBindings.findChildViewById(root, i) as LinearLayout? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.specialOffer
        val specialOffer = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.specificationBundleRV
        val specificationDropdownRV = ViewBindings.findChildViewById(root, i) as RecyclerView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.starRatingBar
        val starRatingBar = ViewBindings.findChildViewById(root, i) as StarRatingBar? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        // This is another presence-only lookup: stubView keeps the plain View type, so any view
        // carrying this id satisfies it.
        i = R.id.stubView
        val stubView = ViewBindings.findChildViewById(root, i)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + root.resources.getResourceName(i)
            )
        i = R.id.tabBanner
        val tabBanner = ViewBindings.findChildViewById(root, i) as CircleIndicator? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.taggstarMessage
        val taggstarNonLoyal = ViewBindings.findChildViewById(root, i) as BlinkedTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.tvAgeRestriction
        val tvAgeRestriction = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.tvSizeError
        val tvSizeError = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.tvSizeHeader
        val tvSizeHeader = ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        // The cast requires the project's ProductServiceCheckBox type here, so a plain CheckBox
        // with this id would throw ClassCastException.
        i = R.id.warrantyBox
        val warrantyBox = ViewBindings.findChildViewById(root, i) as ProductServiceCheckBox? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        i = R.id.warrantyGroup
        val warrantyGroup = ViewBindings.findChildViewById(root, i) as Group? ?: throw NullPointerException(
            "Missing required view with ID: "
                    + root.resources.getResourceName(i)
        )
        // The last id is assigned here, but its lookup runs inline as the final constructor
        // argument. Kotlin evaluates arguments left to right, so the cast of root to FrameLayout
        // at the top of the call runs first. If the layout's root is not a FrameLayout, a
        // ClassCastException is thrown before warrantyTitle is ever checked.
        i = R.id.warrantyTitle
        // Arguments are positional and many share a type, so the compiler catches only type
        // mismatches. Two JLTextView or RecyclerView locals swapped here would compile and
        // silently bind the wrong views, so each local must sit at the index the binding declares.
        // The root comes first, cast to FrameLayout.
        return FragmentPdpBinding(
            root as FrameLayout,
            addToBasketButton,
            addToWishlist,
            awardsList,
            basketAnimationView,
            basketStepperView,
            bottomMenu,
            chanelIncludeBinding,
            checkInStoreStockButton,
            divider,
            colorRecyclerView,
            colorTitle,
            constraintLayoutPdpBaseLayout,
            diorLogoInclude,
            divider2,
            dividerBasket,
            dividerFbl,
            dividerProductCode,
            dividerProductSizes,
            dividerServices,
            dividerWarranty,
            space,
            fabricCheckBox,
            fabricCheckText,
            iconFBLArrow,
            groupAgeRestriction,
            groupProductSize,
            leftLine,
            productBundlesRV,
            productSizesRV,
            logosRoot,
            mainNestedScrollView,
            maxRollLength,
            bind,
            bind2,
            noLongerAvailableOnline,
            nonPromoMessage,
            notifyWhenBackInStockButton,
            ourUsualExchange,
            pdpBaseLayout,
            pdpViewPager,
            pleaseApplyTermsAndCond,
            productCode,
            productInfoWebView,
            productPrice,
            productQuantity,
            productSizeStatus,
            productStatus,
            productStatusAction,
            productStatusTitle,
            productSubPrice,
            productTitle,
            productUnitPrice,
            productWasPrice,
            ratingLayout,
            recommendedProductsControlGroupBottom,
            recommendedProductsControlGroupTop,
            recommendedProductsExperimentalBottom,
            recommendedProductsExperimentalTop,
            refundAndExchange,
            refundGroup,
            retiredCheckInStoreMainButton,
            retiredCheckInStoreStockTop,
            reviewCount,
            rightLine,
            seeInStoreButton,
            selectedColour,
            selectedServices,
            servicesGroup,
            servicesList,
            servicesTitle,
            shareProductButton,
            showMoreView,
            showMoreColor,
            specialData,
            specialOffer,
            specificationDropdownRV,
            starRatingBar,
            stubView,
            tabBanner,
            taggstarNonLoyal,
            tvAgeRestriction,
            tvSizeError,
            tvSizeHeader,
            warrantyBox,
            warrantyGroup,
            ViewBindings.findChildViewById(root, i) as JLTextView? ?: throw NullPointerException(
                "Missing required view with ID: "
                        + root.resources.getResourceName(i)
            )
        )
    }

}
