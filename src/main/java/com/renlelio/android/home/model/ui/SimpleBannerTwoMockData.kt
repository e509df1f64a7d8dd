/*
 * Builds fixed SimpleBannerTwoModel instances that cover the banner's display combinations: text
 * present or absent, icon on or off, background image hidden or shown at heights from 0 to 200,
 * three button variants, an optional content Destination and an optional Dismissible. Each
 * function is an expression body, so every call constructs new model, gradient, color and button
 * objects, and nothing is shared or cached between calls. Every function passes the same two-stop
 * gradient and the same long button title. They differ only in the fields noted on each, so no
 * call order matters.
 */
package com.renlelio.android.home.model.ui

import com.renlelio.android.core.models.destination.ContentType
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.ui.color.UnresolvedGradient
import com.renlelio.android.ui.color.toUnresolvedColor
import com.renlelio.android.ui.model.ButtonData

/**
 * A stateless object with nine factory functions and no fields. When a variant needs a different
 * field value, copy the nearest function rather than editing one that other callers may rely on,
 * because none of them take parameters.
 */
object SimpleBannerTwoMockData {

    /**
     * The text-only case: title and body are set, the icon is shown, and showBackgroundImage is
     * false with backgroundImageHeight 0f. backgroundImage is never passed, so it takes the
     * model's default. The button uses the tertiary variant and has no url, so this case carries
     * no Destination.
     */
    fun simpleBannerTwoWithTitleAndBody() = SimpleBannerTwoModel(
        title = "Your Christmas rewards",
        body = "See what's waiting for you behind the first door of our Christmas countdown",
        backgroundGradient = UnresolvedGradient(listOf("#ff0000".toUnresolvedColor(), "#00FFFF".toUnresolvedColor()), 0f, 0f, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
        titleColor = "#FF9AAA65".toUnresolvedColor(),
        bodyColor = "#FF9CCC65".toUnresolvedColor(),
        displayIcon = true,
        backgroundImageHeight = 0f,
        showBackgroundImage = false,
        buttonData = ButtonData(
            title = "Your Christmas rewards are here. See what's waiting for you behind the first door of our Christmas Countdown, double click to visit your rewards.",
            "",
            variant = "tertiary"
        )
    )

    /**
     * Shows a background image but omits backgroundImageHeight, so the model's own default height
     * applies. This differs from the next function only in that missing height. Comparing the two
     * isolates how an explicit height of 100f changes the result. It uses primary button styling,
     * and its title and body colors differ from the first function's.
     */
    fun simpleBannerTwoWithImageNoImageHeight() = SimpleBannerTwoModel(
        title = "Your Christmas rewards",
        body = "See what's waiting for you behind the first door of our Christmas countdown",
        backgroundGradient = UnresolvedGradient(listOf("#ff0000".toUnresolvedColor(), "#00FFFF".toUnresolvedColor()), 0f, 0f, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
        titleColor = "#FF4465BB".toUnresolvedColor(),
        bodyColor = "#FF1DDA77".toUnresolvedColor(),
        displayIcon = false,
        backgroundImage = "https://media.example/is/image/Retailer/app-banner-christmas-background",
        showBackgroundImage = true,
        buttonData = ButtonData(
            title = "Your Christmas rewards are here. See what's waiting for you behind the first door of our Christmas Countdown, double click to visit your rewards.",
            "",
            variant = "primary"
        )
    )

    /**
     * Identical to the previous function except that backgroundImageHeight is 100f. Like that
     * function, it sets displayIcon false and keeps the primary button with no url.
     */
    fun simpleBannerTwoWithImageAndImageHeight() = SimpleBannerTwoModel(
        title = "Your Christmas rewards",
        body = "See what's waiting for you behind the first door of our Christmas countdown",
        backgroundGradient = UnresolvedGradient(listOf("#ff0000".toUnresolvedColor(), "#00FFFF".toUnresolvedColor()), 0f, 0f, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
        titleColor = "#FF4465BB".toUnresolvedColor(),
        bodyColor = "#FF1DDA77".toUnresolvedColor(),
        displayIcon = false,
        backgroundImage = "https://media.example/is/image/Retailer/app-banner-christmas-background",
        backgroundImageHeight = 100f,
        showBackgroundImage = true,
        buttonData = ButtonData(
            title = "Your Christmas rewards are here. See what's waiting for you behind the first door of our Christmas Countdown, double click to visit your rewards.",
            "",
            variant = "primary"
        )
    )

    /**
     * Passes no title or body, so both come from the model's defaults. The icon is on and the
     * image height is 100f. It is the first case whose button carries a Destination: content type
     * CONTENT, identified by contentId. The button uses the secondary variant.
     */
    fun simpleBannerTwoWithImageAndImageHeightAndIcon() = SimpleBannerTwoModel(
        backgroundGradient = UnresolvedGradient(listOf("#ff0000".toUnresolvedColor(), "#00FFFF".toUnresolvedColor()), 0f, 0f, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
        titleColor = "#FF4465BB".toUnresolvedColor(),
        bodyColor = "#FF1DDA77".toUnresolvedColor(),
        displayIcon = true,
        backgroundImage = "https://media.example/is/image/Retailer/app-banner-christmas-background",
        backgroundImageHeight = 100f,
        showBackgroundImage = true,
        buttonData = ButtonData(
            title = "Your Christmas rewards are here. See what's waiting for you behind the first door of our Christmas Countdown, double click to visit your rewards.",
            "",
            variant = "secondary",
            url = Destination(
                contentType = ContentType.CONTENT,
                destinationUrl = "",
                contentId = "example-banner"
            )
        )
    )

    /**
     * Also leaves title and body to the model's defaults, but turns the icon off. It uses the
     * smallest explicit image height, 50f, and pairs the primary variant with the same content
     * Destination used in the previous function.
     */
    fun simpleBannerTwoWithImageAndImageHeightNoText() = SimpleBannerTwoModel(
        backgroundGradient = UnresolvedGradient(listOf("#ff0000".toUnresolvedColor(), "#00FFFF".toUnresolvedColor()), 0f, 0f, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
        titleColor = "#FF4465BB".toUnresolvedColor(),
        bodyColor = "#FF1DDA77".toUnresolvedColor(),
        displayIcon = false,
        backgroundImage = "https://media.example/is/image/Retailer/app-banner-christmas-background",
        backgroundImageHeight = 50f,
        showBackgroundImage = true,
        buttonData = ButtonData(
            title = "Your Christmas rewards are here. See what's waiting for you behind the first door of our Christmas Countdown, double click to visit your rewards.",
            "",
            variant = "primary",
            url = Destination(
                contentType = ContentType.CONTENT,
                destinationUrl = "",
                contentId = "example-banner"
            )
        )
    )

    /**
     * Restores the title and body with the largest image height, 200f, the icon off, and a
     * secondary button that links to the content Destination. The next function repeats these
     * values with only displayIcon flipped to true.
     */
    fun simpleBannerTwoWithBigImageAndImageHeightWithText() = SimpleBannerTwoModel(
        title = "Your Christmas rewards",
        body = "See what's waiting for you behind the first door of our Christmas countdown",
        backgroundGradient = UnresolvedGradient(listOf("#ff0000".toUnresolvedColor(), "#00FFFF".toUnresolvedColor()), 0f, 0f, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
        titleColor = "#FF4465BB".toUnresolvedColor(),
        bodyColor = "#FF1DDA77".toUnresolvedColor(),
        displayIcon = false,
        backgroundImage = "https://media.example/is/image/Retailer/app-banner-christmas-background",
        backgroundImageHeight = 200f,
        showBackgroundImage = true,
        buttonData = ButtonData(
            title = "Your Christmas rewards are here. See what's waiting for you behind the first door of our Christmas Countdown, double click to visit your rewards.",
            "",
            variant = "secondary",
            url = Destination(
                contentType = ContentType.CONTENT,
                destinationUrl = "",
                contentId = "example-banner"
            )
        )
    )

    /**
     * Same as the previous function except displayIcon is true, so the pair isolates the effect of
     * the icon on a tall image banner with text.
     */
    fun simpleBannerTwoWithBigImageAndImageHeightWithTextAndIcon() = SimpleBannerTwoModel(
        title = "Your Christmas rewards",
        body = "See what's waiting for you behind the first door of our Christmas countdown",
        backgroundGradient = UnresolvedGradient(listOf("#ff0000".toUnresolvedColor(), "#00FFFF".toUnresolvedColor()), 0f, 0f, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
        titleColor = "#FF4465BB".toUnresolvedColor(),
        bodyColor = "#FF1DDA77".toUnresolvedColor(),
        displayIcon = true,
        backgroundImage = "https://media.example/is/image/Retailer/app-banner-christmas-background",
        backgroundImageHeight = 200f,
        showBackgroundImage = true,
        buttonData = ButtonData(
            title = "Your Christmas rewards are here. See what's waiting for you behind the first door of our Christmas Countdown, double click to visit your rewards.",
            "",
            variant = "secondary",
            url = Destination(
                contentType = ContentType.CONTENT,
                destinationUrl = "",
                contentId = "example-banner"
            )
        )
    )

    /**
     * The only case whose title and body contain inline tags: italic around one word of the title
     * and bold around part of the body. Its other values match the first function's hidden-image
     * setup: showBackgroundImage false, height 0f, and a tertiary button without a url. Here
     * backgroundImage is passed explicitly rather than left to the model's default.
     */
    fun simpleBannerTwoWithNoIcon() = SimpleBannerTwoModel(
        title = "Your <i>Christmas</i> rewards",
        body = "See what's <b>waiting for you behind the</b> first door of our Christmas countdown",
        backgroundGradient = UnresolvedGradient(listOf("#ff0000".toUnresolvedColor(), "#00FFFF".toUnresolvedColor()), 0f, 0f, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
        titleColor = "#FF4465BB".toUnresolvedColor(),
        bodyColor = "#FF1DDA77".toUnresolvedColor(),
        displayIcon = false,
        backgroundImage = "",
        backgroundImageHeight = 0f,
        showBackgroundImage = false,
        buttonData = ButtonData(
            title = "Your Christmas rewards are here. See what's waiting for you behind the first door of our Christmas Countdown, double click to visit your rewards.",
            "",
            variant = "tertiary"
        )
    )

    /**
     * Matches the tall image with icon case in the function before the previous one, with a
     * different title, and is the only function that supplies a Dismissible. That Dismissible has
     * showConfirmation true, isPersisted true and daysToPersist 0, so any handling of a zero
     * persistence period in the consuming code is exercised by this case.
     */
    fun simpleBannerTwoWithDismissIcon() = SimpleBannerTwoModel(
        title = "Dismissible Banner",
        body = "See what's waiting for you behind the first door of our Christmas countdown",
        backgroundGradient = UnresolvedGradient(listOf("#ff0000".toUnresolvedColor(), "#00FFFF".toUnresolvedColor()), 0f, 0f, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
        titleColor = "#FF4465BB".toUnresolvedColor(),
        bodyColor = "#FF1DDA77".toUnresolvedColor(),
        displayIcon = true,
        backgroundImage = "https://media.example/is/image/Retailer/app-banner-christmas-background",
        backgroundImageHeight = 200f,
        showBackgroundImage = true,
        buttonData = ButtonData(
            title = "Your Christmas rewards are here. See what's waiting for you behind the first door of our Christmas Countdown, double click to visit your rewards.",
            "",
            variant = "secondary",
            url = Destination(
                contentType = ContentType.CONTENT,
                destinationUrl = "",
                contentId = "example-banner"
            )
        ),
        dismissible = Dismissible(
            id = "ID1",
            tabTitle = "dimiss",
            alertTitle = "tracking ID",
            showConfirmation = true,
            isPersisted = true,
            daysToPersist = 0
        )
    )
}
