/*
 * Renders a member's loyalty card as a bitmap and drives the card screen through a state flow of
 * ViewState and a one-slot event flow of UiEvent. Construction reads the navigation arguments from
 * the SavedStateHandle, which fix the layout flags for the object's whole lifetime. It also starts
 * the wallet setup, whose outcome decides whether the add-to-wallet button shows.
 * fetchCustomerData loads the customer details, picks createPartnerDiscountCard or
 * createCardBitmap from those flags, and publishes the result as a ViewState. Each card is drawn
 * by decoding a background resource, scaling a CODE_128 barcode into a band of it and painting the
 * numbers as text, and every Rx subscription goes into one CompositeDisposable that onCleared
 * disposes.
 */
package com.renlelio.android.account_mvvm.presentation

import app.account2.AccountState
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.support.BarcodeGenerator
import com.google.zxing.BarcodeFormat
import com.renlelio.android.account.analytics.CardTracker
import com.renlelio.android.account.network.response.CustomerPersonalDetailsResponse
import com.renlelio.android.core.models.account.CustomerModel
import com.renlelio.android.ui.views.JLTypeface
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import customer.GetCustomerDataUseCase
import app.core.tracking.CheckoutErrorReporter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.membercard.MemberCardStore
import app.actions3.SignInHelper
import wallet.WalletUseCase
import android.app.Activity
import com.renlelio.android.wallet.models.LoyaltyBarcode
import com.renlelio.android.wallet.models.LoyaltyModel
import com.renlelio.android.wallet.models.LoyaltyPoints
import com.renlelio.android.wallet.models.LoyaltyRequest

/**
 * All collaborators arrive through the constructor; barcodeGenerator also supplies the resources
 * and context that every drawing method uses for artwork, fonts, dimens and colours.
 */
class MyJLCardViewModel(
    state: SavedStateHandle,
    val cardTracker: CardTracker,
    val accountManager: AccountState,
    private val membershipRepository: MemberCardStore,
    private val getCustomerDataUseCase: GetCustomerDataUseCase,
    private val walletUseCase: WalletUseCase,
    private val openSecurePageUseCase: SignInHelper,
    private val barcodeGenerator: BarcodeGenerator,
    private val diagnosticHelper: CheckoutErrorReporter
) : ViewModel() {

    /**
     * Starts as Loading until fetchCustomerData or the screen replaces it; as a StateFlow it keeps
     * only the latest value and skips a value equal to the current one.
     */
    private val _state: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Loading)
    val stateFlow = _state.asStateFlow()

    /**
     * With no replay and one extra slot, an event sent while no collector is active is lost, and
     * tryEmit returns false and drops the event when a collector is busy and the slot is already
     * filled.
     */
    private val _events: MutableSharedFlow<UiEvent> = MutableSharedFlow(extraBufferCapacity = 1)
    val events = _events.asSharedFlow()

    /**
     * These four flags are set once from the navigation arguments in init and never change, so a
     * different card layout needs a new ViewModel.
     */
    val isPartnerDiscount: Boolean
    val showHorizontalCard: Boolean
    val showOptions: Boolean
    val isClickedOnCard: Boolean
    /**
     * Derived in init: true only when the card is vertical and is not a partner discount card, so
     * showHorizontalCard=false with isPartnerDiscount=false gives true and any other pair gives
     * false.
     */
    val showWalletButton: Boolean

    /** The vertical card fills the screen; the horizontal one sits in the account tabs. */
    val isFullScreen: Boolean get() = !showHorizontalCard

    /** A full-screen card marks the card store loaded while it shows, so it is not opened twice. */
    val shouldUpdateLoaded: Boolean get() = isFullScreen

    /** The screen sets the first state itself from the stored card, before any refresh. */
    val mutableViewState: MutableStateFlow<ViewState> get() = _state
    /**
     * Exposes the writable event flow itself, so holders can emit events directly instead of only
     * collecting the read-only events view.
     */
    val uiEventChannel: MutableSharedFlow<UiEvent> get() = _events

    /**
     * Holds the wallet-init and customer-data subscriptions so that onCleared can cancel them
     * together.
     */
    private val disposables = CompositeDisposable()

    init {
        // The arguments must be read first because the val flags have to be assigned before
        // showWalletButton is computed from them.
        val args = MyJLCardFragmentArgs.fromSavedStateHandle(state)
        isPartnerDiscount = args.isPartnerDiscount
        showHorizontalCard = args.showHorizontalCard
        showOptions = args.showOptions
        isClickedOnCard = args.isClickedOnCard

        showWalletButton = !(showHorizontalCard || isPartnerDiscount)

        // A successful wallet setup shows the button only if the layout allows it, while a failed
        // setup always hides it.
        val disposable = walletUseCase.init()
            .subscribe({
                _events.tryEmit(UiEvent.ShowOrHideWalletButton(showWalletButton))
            },
                {
                    _events.tryEmit(UiEvent.ShowOrHideWalletButton(false))
                }
            )
        disposables += disposable
    }

    /**
     * Builds the membership card bitmap from the barcode and membership numbers. A member with
     * showHorizontalCard gets the landscape tab card drawn unrotated, and everyone else,
     * non-members included, gets the vertical card, whose background is turned 90° before drawing
     * and whose output is turned again at the end. Both branches pick partner or membership
     * artwork from isPartnership.
     */
    fun createCardBitmap(barcodeNumber: String, membershipNumber: String): Bitmap {
            return if (membershipRepository.isMember() && showHorizontalCard) {
                val isPartner = membershipRepository.isPartnership()
                // In this branch the matrix stays the identity, so both createBitmap calls keep
                // the artwork's orientation.
                val matrix = Matrix()
                val barcodeBackGround = if (isPartner) R.drawable.slogan_card_horizontal_partner else R.drawable.slogan_card_horizontal_membership
                val resource: Resources = barcodeGenerator.resources
                val vectorBitmap = BitmapFactoryInstrumentation.decodeResource(resource, barcodeBackGround)
                val rotatedBitmap = Bitmap.createBitmap(
                    vectorBitmap, 0, 0, vectorBitmap.width,
                    vectorBitmap.height, matrix, true
                )
                val rotatedBitmapWidth = rotatedBitmap.width
                val rotatedBitmapHeight = rotatedBitmap.height

                val heightRatio = 0.2f
                val barcodeViewHeight = (heightRatio * rotatedBitmapHeight).toInt()
                // The barcode band is 20% of the height and centred vertically: a card 1000 px
                // tall gives a 200 px band starting at 400.
                val barcodeViewTop = (rotatedBitmapHeight - barcodeViewHeight) / 2
                val typedValue = TypedValue()
                resource.getValue(R.dimen.horizontal_slogan_card_barcode_width, typedValue, true)
                val widthRatio = typedValue.float
                // The width ratio is read from a dimen resource as a float, and the left inset is
                // a quarter of the unused width: width 1000 and ratio 0.8 give (1000 - 800) / 4 =
                // 50, so the barcode spans 50 to 950.
                val barcodeViewLeft = ((rotatedBitmapWidth) - (widthRatio * rotatedBitmapWidth).toInt()) / 4

                val baseBitmap = Bitmap.createBitmap(rotatedBitmapWidth, rotatedBitmapHeight, Bitmap.Config.ARGB_8888)

                // The barcode is encoded at the full card width, and the drawable's narrower
                // bounds squeeze it horizontally when it is drawn.
                val barcodeBitmap = BarcodeGenerator.Encoder.encode(barcodeNumber, BarcodeFormat.CODE_128, rotatedBitmapWidth, barcodeViewHeight)
                val canvas = Canvas(baseBitmap)
                val baseDrawable = BitmapDrawable(barcodeGenerator.context.resources, rotatedBitmap)
                val barcodeDrawable = BitmapDrawable(barcodeGenerator.context.resources, barcodeBitmap)
                val padding = 0

                baseDrawable.setBounds(0, 0, rotatedBitmapWidth, rotatedBitmapHeight)
                barcodeDrawable.setBounds(
                    barcodeViewLeft + padding,
                    barcodeViewTop + padding,
                    rotatedBitmapWidth - barcodeViewLeft - padding,
                    rotatedBitmapHeight - barcodeViewTop - padding
                )
                baseDrawable.draw(canvas)

                // Shift the barcode up for drawing, then restore the canvas position
                canvas.translate(0f, barcodeViewTop.toFloat() - (canvas.height / 2.4f))
                // With a 1000 px canvas and a top of 400, the shift is 400 - 416.7, so the band is
                // drawn about 17 px above its bounds.
                barcodeDrawable.draw(canvas)
                // The reverse translate is needed because every later drawText position assumes
                // untranslated card coordinates.
                canvas.translate(0f, (canvas.height / 2.4f) - barcodeViewTop.toFloat())

                val paint = Paint()
                paint.flags = Paint.ANTI_ALIAS_FLAG

                var src = barcodeNumber
                paint.color = Color.TRANSPARENT
                paint.typeface = JLTypeface.NOVA_MEDIUM.typeface(barcodeGenerator.context)
                canvas.drawPaint(paint)
                paint.color = Color.BLACK
                val barcodeSizeValue = resource.getDimensionPixelSize(R.dimen.horizontal_slogan_card_barcode_size)
                paint.textSize = barcodeSizeValue.toFloat()
                val bounds = Rect()
                // A 16-character barcode number is grouped 2-4-6-4 for display, so
                // 1234567890123456 becomes 12 3456 789012 3456. Other lengths are drawn as given,
                // and only the printed text changes, not the encoded barcode.
                if(src.length == 16) {
                    src = src.substring(0, 2).plus(" ").plus(src.substring(2, 6)).plus(" ").plus(src.substring(6, 12)).plus(" ").plus(src.substring(12, 16))
                }
                paint.getTextBounds(src, 0, src.length, bounds)
                // The text position is a fixed fraction of the card size; partner artwork starts
                // the number further left, at width / 3.12 instead of width / 3.72.
                canvas.drawText(src, (canvas.width / (if (isPartner) 3.12f else 3.72f)), canvas.height / 1.51f, paint)

                val membershipSizeValue = resource.getDimensionPixelSize(R.dimen.horizontal_slogan_card_barcode_size)
                val mPaint = Paint()
                mPaint.flags = Paint.ANTI_ALIAS_FLAG
                mPaint.color = Color.TRANSPARENT
                mPaint.typeface = JLTypeface.NOVA_MEDIUM.typeface(barcodeGenerator.context)
                canvas.drawPaint(mPaint)
                mPaint.color = Color.BLACK
                mPaint.textSize = membershipSizeValue.toFloat()
                mPaint.getTextBounds(membershipNumber, 0, membershipNumber.length, bounds)
                val textX = canvas.width / (if(isPartner) 1.6f else 1.5f)
                val textY = canvas.height / (if(isPartner) 1.15f else 1.19f)
                // The membership number starts at textX and may use only the space up to the right
                // edge: on a 1000 px membership card textX is about 667, which leaves about 333
                // px.
                val availableWidth = canvas.width - textX

                if (mPaint.measureText(membershipNumber) >= availableWidth) {
                    // Shorten the text with an ellipsis until it fits
                    var i = 0
                    // Each pass drops one more trailing character and appends "...", so ABCDEF
                    // tries ABCDE..., then ABCD..., and the first result narrower than
                    // availableWidth is drawn. If even the bare "..." does not fit, the loop ends
                    // without drawing the number.
                    while (i < membershipNumber.length) {
                        val testHeader = membershipNumber.substring(0, membershipNumber.length - i - 1) + "..."
                        if (mPaint.measureText(testHeader) < availableWidth) {
                            canvas.drawText(testHeader, textX, textY, mPaint)
                            break
                        }
                        i++
                    }
                } else {
                    canvas.drawText(membershipNumber, textX, textY, mPaint)
                }

                // Only the non-partner card carries the MEMBERSHIP# label and the curved corner
                // graphic.
                if(!isPartner) {
                    val mPaint = Paint()
                    mPaint.flags = Paint.ANTI_ALIAS_FLAG
                    mPaint.color = Color.TRANSPARENT
                    mPaint.typeface = JLTypeface.NOVA_MEDIUM.typeface(barcodeGenerator.context)
                    canvas.drawPaint(mPaint)
                    mPaint.color = Color.BLACK
                    mPaint.textSize = resource.getDimensionPixelSize(R.dimen.horizontal_slogan_card_membership_size).toFloat()
                    mPaint.getTextBounds("MEMBERSHIP#", 0, 11, bounds)
                    canvas.drawText("MEMBERSHIP#", canvas.width / (12f), canvas.height / 1.19f, mPaint)

                    // The curve drawable is rasterised to ARGB_8888, and when it cannot be loaded
                    // the corner graphic is skipped.
                    val arcBitmap = ContextCompat.getDrawable(barcodeGenerator.context, R.drawable.curve)
                        ?.toBitmap(config = Bitmap.Config.ARGB_8888)
                    val bitmapDrawable = BitmapDrawable(barcodeGenerator.context.resources, arcBitmap)
                    if(arcBitmap!=null) {
                        bitmapDrawable.setBounds(rotatedBitmap.width-arcBitmap.width, 0, arcBitmap.width, arcBitmap.height)
                        bitmapDrawable.draw(canvas)
                        // Translating by the card width minus the arc width and up one pixel puts
                        // the arc's top-left at the card's top-right corner for drawBitmap, which
                        // uses the same identity matrix.
                        canvas.translate((rotatedBitmap.width - arcBitmap.width).toFloat(), -(1).toFloat())
                        canvas.drawBitmap(arcBitmap, matrix, Paint())
                    }
                }
                // The identity matrix leaves the composed card in the orientation it was drawn in.
                Bitmap.createBitmap(
                    baseBitmap, 0, 0, baseBitmap.width, baseBitmap.height,
                    matrix, true
                )
            } else {
                val isPartner = membershipRepository.isPartnership()
                val matrix = Matrix()
                // The vertical background is turned 90° before drawing, so all widths and heights
                // below refer to the turned image.
                matrix.preRotate(90f)
                val barcodeBackGround = if (isPartner) R.drawable.slogan_card_vertical_partner else R.drawable.slogan_card_vertical_membership
                val resource: Resources = barcodeGenerator.resources
                val vectorBitmap = BitmapFactoryInstrumentation.decodeResource(resource, barcodeBackGround)
                val rotatedBitmap = Bitmap.createBitmap(
                    vectorBitmap, 0, 0, vectorBitmap.width,
                    vectorBitmap.height, matrix, true
                )
                val rotatedBitmapWidth = rotatedBitmap.width
                val rotatedBitmapHeight = rotatedBitmap.height
                val widthRatio = 0.85f
                val barcodeViewWidth = (widthRatio * rotatedBitmapWidth).toInt()

                val heightRatio = if (isPartner) 0.3f else 0.2f
                // The band is 85% of the width and 30% (partner) or 20% of the height, centred: a
                // turned image 600 by 1000 gives a 510 by 200 non-partner band at left 45 and top
                // 400.
                val barcodeViewHeight = (heightRatio * rotatedBitmapHeight).toInt()
                val barcodeViewLeft = (rotatedBitmapWidth - barcodeViewWidth) / 2
                val barcodeViewTop = (rotatedBitmapHeight - barcodeViewHeight) / 2
                val baseBitmap = Bitmap.createBitmap(rotatedBitmapWidth, rotatedBitmapHeight, Bitmap.Config.ARGB_8888)

                // Unlike the horizontal card, this barcode is encoded at exactly the band size, so
                // it draws unscaled.
                val barcodeBitmap = BarcodeGenerator.Encoder.encode(barcodeNumber, BarcodeFormat.CODE_128, barcodeViewWidth, barcodeViewHeight)
                val canvas = Canvas(baseBitmap)
                val baseDrawable = BitmapDrawable(barcodeGenerator.context.resources, rotatedBitmap)
                val barcodeDrawable = BitmapDrawable(barcodeGenerator.context.resources, barcodeBitmap)
                val padding = 0

                baseDrawable.setBounds(0, 0, rotatedBitmapWidth, rotatedBitmapHeight)
                barcodeDrawable.setBounds(
                    barcodeViewLeft + padding,
                    barcodeViewTop + padding,
                    rotatedBitmapWidth - barcodeViewLeft - padding,
                    rotatedBitmapHeight - barcodeViewTop - padding
                )
                baseDrawable.draw(canvas)
                barcodeDrawable.draw(canvas)

                val paint = Paint()
                paint.flags = Paint.ANTI_ALIAS_FLAG
                paint.color = Color.TRANSPARENT
                paint.typeface = JLTypeface.NOVA_MEDIUM.typeface(barcodeGenerator.context)
                canvas.drawPaint(paint)
                paint.color = Color.BLACK
                val barcodeSizeValue = resource.getDimensionPixelSize(R.dimen.vertical_slogan_card_barcode_size)
                paint.textSize = barcodeSizeValue.toFloat()
                val bounds = Rect()
                paint.getTextBounds(barcodeNumber, 0, barcodeNumber.length, bounds)
                // The barcode number is centred horizontally from its measured bounds and placed
                // below the band: with a top of 400 and a height of 200, the baseline is 400 *
                // 1.21 + 200 = 684.
                canvas.drawText(barcodeNumber, (canvas.width / 2) - (bounds.width() / 2f), barcodeViewTop * 1.21f + barcodeViewHeight, paint)

                val membershipSizeValue = resource.getDimensionPixelSize(R.dimen.vertical_slogan_card_barcode_size)
                val mPaint = Paint()
                mPaint.flags = Paint.ANTI_ALIAS_FLAG
                mPaint.color = Color.TRANSPARENT
                mPaint.typeface = JLTypeface.NOVA_MEDIUM.typeface(barcodeGenerator.context)
                canvas.drawPaint(mPaint)
                // The membership number is white on this card, unlike the black text of the
                // horizontal card.
                mPaint.color = ContextCompat.getColor(barcodeGenerator.context, R.color.white)
                mPaint.textSize = membershipSizeValue.toFloat()
                mPaint.getTextBounds(membershipNumber, 0, membershipNumber.length, bounds)
                // The number is right-aligned: x is a fraction of the width minus the text's
                // measured width, so the text ends at width / 1.15, or width / 1.05 on partner
                // artwork.
                val textX = canvas.width / (if(isPartner) 1.05f else 1.15f) - bounds.width()
                val textY = canvas.height / (if(isPartner) 1.14f else 1.2f)
                canvas.drawText(membershipNumber, textX, textY, mPaint)

                // The matrix now holds 90° then 180°, 270° in all. The output therefore turns the
                // whole card: the background returns to its decoded orientation, while the barcode
                // and text, drawn upright on the turned image, end up running sideways.
                matrix.postRotate(180f)

                Bitmap.createBitmap(
                    baseBitmap, 0, 0, baseBitmap.width, baseBitmap.height,
                    matrix, true
                )
            }
    }

    /**
     * Draws the partner discount card: fixed owl artwork turned 90°, a taller barcode band at 28%
     * of the height, the discount number in bold beneath it and the customer's stored full name in
     * white. It finishes with the same 270° turn as the vertical membership card.
     */
    fun createPartnerDiscountCard(barcodeNumber: String): Bitmap {
        // The name comes from the account preferences under full_name, and a missing or null value
        // becomes an empty string, which draws no text.
        val full_name = accountManager.accountPreferencesManager.preferences.getString("full_name", "") ?: ""

        val matrix = Matrix()
        matrix.preRotate(90f)
        val resource: Resources = barcodeGenerator.resources
        val vectorBitmap = BitmapFactoryInstrumentation.decodeResource(resource, R.drawable.slogan_card_vertical_partner_owl)
        val rotatedBitmap = Bitmap.createBitmap(
            vectorBitmap, 0, 0, vectorBitmap.width,
            vectorBitmap.height, matrix, true
        )

        val rotatedBitmapWidth = rotatedBitmap.width
        val rotatedBitmapHeight = rotatedBitmap.height
        val widthRatio = 0.85f
        val barcodeViewWidth = (widthRatio * rotatedBitmapWidth).toInt()

        val heightRatio = 0.28f
        val barcodeViewHeight = (heightRatio * rotatedBitmapHeight).toInt()
        val barcodeViewLeft = (rotatedBitmapWidth - barcodeViewWidth) / 2
        val barcodeViewTop = (rotatedBitmapHeight - barcodeViewHeight) / 2
        val baseBitmap = Bitmap.createBitmap(rotatedBitmapWidth, rotatedBitmapHeight, Bitmap.Config.ARGB_8888)

        val barcodeBitmap = BarcodeGenerator.Encoder.encode(barcodeNumber, BarcodeFormat.CODE_128, barcodeViewWidth, barcodeViewHeight)
        val canvas = Canvas(baseBitmap)
        val baseDrawable = BitmapDrawable(barcodeGenerator.context.resources, rotatedBitmap)
        val barcodeDrawable = BitmapDrawable(barcodeGenerator.context.resources, barcodeBitmap)
        val padding = 0

        baseDrawable.setBounds(0, 0, rotatedBitmapWidth, rotatedBitmapHeight)
        barcodeDrawable.setBounds(
            barcodeViewLeft + padding,
            barcodeViewTop + padding,
            rotatedBitmapWidth - barcodeViewLeft - padding,
            rotatedBitmapHeight - barcodeViewTop - padding
        )
        baseDrawable.draw(canvas)
        // This translate is never undone, so the number and name below are placed in the shifted
        // frame: a height of 1000 gives a band top of 360, so everything moves down by 360 -
        // 238.1, about 122 px.
        canvas.translate(0f, barcodeViewTop.toFloat() - (canvas.height / 4.2f))
        barcodeDrawable.draw(canvas)

        val paint = Paint()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = Color.TRANSPARENT
        paint.typeface = JLTypeface.NOVA_MEDIUM.typeface(barcodeGenerator.context)
        canvas.drawPaint(paint)
        paint.color = Color.BLACK
        paint.typeface = Typeface.DEFAULT_BOLD
        val barcodeSizeValue = resource.getDimensionPixelSize(R.dimen.horizontal_slogan_card_membership_size)
        paint.textSize = barcodeSizeValue.toFloat()
        val bounds = Rect()
        paint.getTextBounds(barcodeNumber, 0, barcodeNumber.length, bounds)
        // The discount number is centred and bold; with a top of 360 and a band of 280, the
        // baseline is 360 * 1.38 + 280 = 776.8 before the earlier shift is added.
        canvas.drawText(barcodeNumber, (canvas.width / 2f) - (bounds.width() / 2f), barcodeViewTop * 1.38f + barcodeViewHeight, paint)

        val txtPaint = Paint()
        txtPaint.flags = Paint.ANTI_ALIAS_FLAG
        txtPaint.color = Color.TRANSPARENT
        txtPaint.typeface = JLTypeface.NOVA_MEDIUM.typeface(barcodeGenerator.context)
        canvas.drawPaint(txtPaint)
        val textLength = full_name.length
        txtPaint.color = ContextCompat.getColor(barcodeGenerator.context, R.color.white)
        txtPaint.textSize = resource.getDimensionPixelSize(R.dimen.vertical_slogan_card_barcode_size).toFloat()
        txtPaint.typeface = Typeface.DEFAULT_BOLD
        txtPaint.getTextBounds(full_name, if (textLength >= 3) 2 else 0, textLength, bounds)
        // The name's x comes from the canvas height rather than its width: a card 1000 px tall
        // puts it at x 238 and baseline 303, plus the earlier shift.
        canvas.drawText(full_name, (canvas.height / 4.2f), canvas.height / 3.3f, txtPaint)

        matrix.postRotate(180f)

        return Bitmap.createBitmap(
            baseBitmap, 0, 0, baseBitmap.width, baseBitmap.height,
            matrix, true
        )
    }

    /**
     * Loads the customer details on each call and turns them into the card bitmap inside map, so
     * any exception thrown while drawing reaches onError the same way a load failure does.
     */
    fun fetchCustomerData() {
        val disposable = getCustomerDataUseCase
            .invoke()
            .map {
                val customerResponse: CustomerPersonalDetailsResponse = it
                val customerModel: CustomerModel = customerResponse.customerModel
                // The isPartnerDiscount argument chooses between the partner discount number and
                // the membership barcode and number.
                if(isPartnerDiscount) {
                    createPartnerDiscountCard(customerModel.partnerDiscount.number)
                }else{
                    createCardBitmap(customerModel.myRenleLio.myJLBarcode, customerModel.myRenleLio.myJLMembershipNumber)
                }
            }
            .doOnSubscribe { _events.tryEmit(UiEvent.ShowProgress) }
            .doFinally {
                // doFinally runs after success, after error and on dispose, so the options
                // visibility is sent once the load ends whatever its outcome.
                _events.tryEmit(UiEvent.ShowOrHideOptions(showOptions))
            }
            .subscribeBy(
                onError = {
                    diagnosticHelper.recordException(it)
                    _state.value = ViewState.Error(it)
                },
                onSuccess = { myJLCardBitmap ->
                    if(!isPartnerDiscount) {
                        // Partnership is read again from the store here, and the state carries it
                        // with the layout flag so the screen can lay out the bitmap.
                        _state.value = ViewState.ShowMembershipCard(
                            showHorizontalCard,
                            membershipRepository.isPartnership(),
                            myJLCardBitmap
                        )
                    }else{
                        _state.value = ViewState.ShowPartnerDiscountCard(
                            myJLCardBitmap
                        )
                    }
                }
            )

        // Each call adds its own subscription to the shared container that onCleared disposes.
        disposables += disposable
    }

    /**
     * Only emits the event; the collector of events decides how to open the details.
     */
    fun showMembershipDetails() {
        _events.tryEmit(UiEvent.OpenMembershipDetails)
    }

    /**
     * The add-to-wallet button: the card goes to Google Wallet as a loyalty pass of its card type, holding the
     * membership number and the card's barcode.
     */
    fun onAddToWalletClicked(activity: Activity) {
        // The membership id serves as both the pass id and the points value, while the barcode
        // value is fetched separately from the store.
        val membershipNumber = membershipRepository.getMembershipId()
        walletUseCase.savePass(activity, LoyaltyRequest(LoyaltyModel(
            id = membershipNumber,
            classId = membershipRepository.getAccountType(),
            loyaltyPoints = LoyaltyPoints(activity.getString(R.string.my_john_lewis), membershipNumber),
            loyaltyBarcode = LoyaltyBarcode(value = membershipRepository.getBarcode())
        )))
    }

    /**
     * Lets the screen drive the spinner through the same event flow that fetchCustomerData uses.
     */
    fun showProgress() {
        _events.tryEmit(UiEvent.ShowProgress)
    }

    /**
     * Sent through the same one-slot event flow, under the same drop rules as every other event.
     */
    fun hideProgress() {
        _events.tryEmit(UiEvent.HideProgress)
    }

    override fun onCleared() {
        // Disposing first cancels any pending wallet-init or customer-data work, so none of their
        // callbacks writes state or events after the ViewModel is cleared.
        disposables.dispose()
        super.onCleared()
    }

    /**
     * One-shot commands for the screen; the two data classes carry the visibility to apply.
     */
    sealed class UiEvent {
        data object OpenMembershipDetails : UiEvent()
        data object HideProgress : UiEvent()
        data object ShowProgress : UiEvent()
        data object Finish : UiEvent()
        data class ShowOrHideOptions(val show: Boolean) : UiEvent()
        data class ShowOrHideWalletButton(val show: Boolean) : UiEvent()
    }
    /**
     * States for the whole screen; ShowMembershipCard also carries the layout and partner flags
     * that the bitmap needs to be shown correctly.
     */
    sealed class ViewState {
        data object InitNonMemberUi : ViewState()
        data object Loading : ViewState()
        data class ShowPartnerDiscountCard(val card: Bitmap) : ViewState()
        data class ShowMembershipCard(
            val horizontalCard: Boolean,
            val withWaitrose: Boolean,
            val card:Bitmap) : ViewState()
        /**
         * Carries the failure and an optional action, which is null by default.
         */
        data class Error(val throwable: Throwable?, val runnable: Runnable? = null) : ViewState()
        data object InitPendingState : ViewState()
    }
}
