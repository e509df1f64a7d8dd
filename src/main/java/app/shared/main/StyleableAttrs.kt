package app.shared.main

import com.renlelio.android.R

/**
 * The styleable arrays and attribute indices the custom views read, from the app's R.
 * The views read some attributes by position: the attributes of each array (res/values/attrs.xml)
 * are named so that they sort into those positions.
 */
object StyleableAttrs {
    @JvmField val JLTextView: IntArray = R.styleable.JLTextView
    @JvmField val carouselView: IntArray = R.styleable.CarouselView
    @JvmField val iconButtonAttrs: IntArray = R.styleable.IconButton
    @JvmField val jlButtonAttrs: IntArray = R.styleable.JbButton
    @JvmField val TextInputComposite: IntArray = R.styleable.TextInputComposite
    @JvmField val VoucherStateView: IntArray = R.styleable.VoucherStateView
    @JvmField val circleIndicator: IntArray = R.styleable.CircleIndicatorDots
    @JvmField val CircleIndicator: IntArray = R.styleable.CirclePagerIndicator
    @JvmField val JLMaterialEditText: IntArray = R.styleable.JLMaterialEditText
    @JvmField val BottomProductILink: IntArray = R.styleable.BottomProductILink
    @JvmField val CircleVoucherTimeProgressBar: IntArray = R.styleable.CircleVoucherTimeProgressBar
    @JvmField val PagerSlidingTabStrip: IntArray = R.styleable.PagerSlidingTabStrip
    @JvmField val UnderlineButton: IntArray = R.styleable.UnderlineButton
    const val UnderlineButton_android_text = R.styleable.UnderlineButton_android_text
    const val UnderlineButton_color = R.styleable.UnderlineButton_ubColor
    const val UnderlineButton_padded = R.styleable.UnderlineButton_ubPadded
    const val UnderlineButton_size = R.styleable.UnderlineButton_ubSize
}
