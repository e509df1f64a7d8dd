/*
 * Loads images with Picasso over the shared image client, building the Picasso instance only on
 * first use. loadImage turns a remote URL or a local file path into a request, then adds fitting,
 * cropping, resizing, placeholder and error images before targeting the view.
 */
package app.imageloading

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import app.image.transform.CircleCropTransformation
import app.image.transform.SquareCropTransformation
import com.squareup.picasso.Callback
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import java.io.File

class PicassoImageLoader(
    context: Context,
    val jlImageLoader: JlImageLoader
) {
    /**
     * Picasso downloads through jlImageLoader's client, so image requests get the same HTTPS
     * upgrade and ImageInterceptor chain.
     */
    val lazyPicasso: Lazy<Picasso> = lazy {
        val okHttpClient = jlImageLoader.lazyOkHttpLoader.value
        Picasso.Builder(context)
            .downloader(OkHttp3Downloader(okHttpClient))
            .build()
    }

    fun loadImage(
        src: String? = null,
        imagePath: String? = null,
        imageView: ImageView,
        shouldFitIntoBounds: Boolean = false,
        transformations: Boolean = false,
        radius: Int? = null,
        placeHolderImage: Int? = null,
        errorImage: Int? = null,
        callback: Callback? = null
    ) {

        var requestCreator: RequestCreator? = null

        // Is the supplied url valid?
        if (src != null && src.isNotEmpty()) {
            // Clear out any accidental spaces in the url
            val cleanURL = src.trim { it <= ' ' }.replace(" ", "%20");
            JlImageLoader.appendWebpParam(cleanURL)
            // Trimming removes leading and trailing spaces and control characters, and inner
            // spaces become %20, so " a b.jpg " loads as "a%20b.jpg".
            requestCreator = getPicasso().load(cleanURL)
        } else if (imagePath != null && imagePath.isNotEmpty()) {
            // Create file from local file path
            val file = File(imagePath)
            val uri = Uri.fromFile(file)
            requestCreator = getPicasso().load(uri)
        } else {
            return
        }

        // Scale the image to fit into the view's bounds
        if (shouldFitIntoBounds) {
            requestCreator.fit()
        }

        if (transformations) {
            // Transformations run in the order they are added, so a square crop comes before any
            // circle crop requested through radius.
            requestCreator.transform(SquareCropTransformation())
        }

        if (radius != null) {
            // radius sets both width and height, so 40 gives a 40 by 40 image before the circle
            // crop.
            requestCreator.resize(radius, radius)
            requestCreator.transform(CircleCropTransformation())
        }
        if (placeHolderImage != null) {
            // Null skips the placeholder, but resource id 0 is rejected with an exception rather
            // than ignored.
            if (placeHolderImage != 0) {
                requestCreator.placeholder(placeHolderImage)
            } else {
                throw IllegalArgumentException("Placeholder image resource invalid.")
            }
        }

        if (errorImage != null) {
            // The error image follows the same rule: null skips it and 0 throws.
            if (errorImage != 0) {
                requestCreator.error(errorImage)
            } else {
                throw IllegalArgumentException("Placeholder image resource invalid.")
            }
        }

        // callback may be null, in which case the load is not reported back.
        requestCreator.into(imageView, callback)
    }

    fun getPicasso(): Picasso = lazyPicasso.value

    /** Loads the image at [uri] on the calling thread; null when it cannot be decoded. */
    fun imageAt(uri: Uri): Bitmap? = getPicasso().load(uri).get()
}
