/*
 * A single-image picker: when empty it shows an add icon, and with an image it shows a
 * Picasso-loaded preview and a remove button. The injected loader must be in place before setImage
 * runs, so injection happens in the init block. The path in imagePath is the only state saved
 * across recreation, and a restore with a non-blank path reloads the image through setImage, which
 * also flips the two buttons. Callers supply what happens on add and on remove through the two
 * listener setters.
 */
package com.renlelio.android.ui.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.renlelio.android.ui.R
import com.squareup.picasso.Callback
import app.ui.compose2.hide
import app.ui.compose2.show
import app.imageloading.PicassoImageLoader
import javax.inject.Inject
import widgets.BaseFragment2
import widgets.ImagePickerViewInjector

/**
 * Custom view with added iamge [ImagePickerView] handling
 * removing and adding of an image with preview.
 */
class ImagePickerView : BaseFragment2 {

    /**
     * Runs after the superclass constructor and before the constructor body, casting the generated
     * component to ImagePickerViewInjector to fill picassoImageLoader; the injected flag stops a
     * second injection.
     */
    init {
        // Injects the dependencies only once per instance
        if (!injected) {
            injected = true
            (generatedComponent() as ImagePickerViewInjector).injectImagePickerView(this)
        }
    }

    /**
     * An empty string means no image, and restore treats any blank path the same way.
     */
    var imagePath: String

    private var onRemoveImageFromPreview: () -> Unit = {}

    @Inject
    lateinit var picassoImageLoader: PicassoImageLoader

    val addImageView: View
    val removeImageButton: View
    val previewImageView: ImageView
    private val progressBar: ProgressBar

    constructor(context: Context) : super(context, null) {
        imagePath = ""
        inflate(context, R.layout.image_picker_view, this)

        addImageView = findViewById(R.id.icon_add)
        removeImageButton = findViewById(R.id.icon_remove)
        previewImageView = findViewById(R.id.preview)
        progressBar = findViewById(R.id.progress_bar)
        // Clears the preview and the path, swaps back to the add icon, and runs the caller's
        // remove callback last, when the view already shows the empty state.
        removeImageButton.setOnClickListener {
            previewImageView.setImageBitmap(null)
            imagePath = ""
            addImageView.show()
            removeImageButton.hide()
            onRemoveImageFromPreview()
        }
    }

    fun setAddImageClickListener(onAddImageClick: () -> Unit) {
        addImageView.setOnClickListener { onAddImageClick() }
    }

    /**
     * Loading is asynchronous: the path and buttons change at once, while the progress bar is
     * hidden only when Picasso reports success or error.
     */
    fun setImage(imagePath: String) {
        picassoImageLoader.loadImage(
            path = imagePath,
            targetImageView = previewImageView,
            downSample = true,
            addHttps = false,
            callback = object : Callback {
                override fun onSuccess() {
                    progressBar.hide()
                }

                override fun onError() {
                    progressBar.hide()
                }
            }
        )
        this.imagePath = imagePath
        addImageView.hide()
        removeImageButton.show()
    }

    fun setRemoveImageFromPreviewClickListener(onRemoveClick: () -> Unit) {
        onRemoveImageFromPreview = onRemoveClick
    }

    class SavedState : BaseSavedState, Parcelable {
        val imagePath: String
        val parentState: Parcelable?

        constructor(
            parentState: Parcelable?,
            imagePath: String
        ) : super(parentState) {
            this.parentState = parentState
            this.imagePath = imagePath
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeParcelable(parentState, flags)
                writeString(imagePath)
            }
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {

            /**
             * Reads in write order; the path was written from a non-null String, so the non-null
             * assertion holds for parcels this class wrote.
             */
            override fun createFromParcel(parcel: Parcel): SavedState = parcel.run {
                SavedState(
                    readParcelable(SavedState::class.java.classLoader),
                    readString()!!
                )
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // A blank path leaves the default add state in place.
        if (!state.imagePath.isBlank()) {
            setImage(state.imagePath)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState(), imagePath)
    }

    companion object {
        private const val defaultValue = 0
    }
}
