/*
 * Shows an image with a title and lets the user save or share a snapshot of the content layout.
 * Two coroutines started at construction collect view model flows while the fragment is at least
 * STARTED. The first wires the buttons and loads the image on each Content state. The second
 * handles SaveResult values: it inserts the bitmap into MediaStore, then shares it or shows a
 * toast. captureView draws the content layout into a bitmap and passes it to viewModel.saveImage
 * with a share flag, and the SaveResult's share field later picks sharing or a toast.
 */
package com.renlelio.android.ar.image_display

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.ar.R
import com.renlelio.android.ar.databinding.FragmentImageDisplayBinding
import com.renlelio.android.ui.model.ar.ArToastType
import com.renlelio.android.ui.model.ar.RoundedButtonStyle
import app.ui.compose2.applyMarginInsets
import kotlinx.coroutines.launch

class ImageDisplayFragment :
    ImageDisplayBaseFragment<ImageDisplayViewModel>(R.layout.fragment_image_display) {

    private val binding: FragmentImageDisplayBinding by viewBinding(CreateMethod.BIND)

    private val viewModel: ImageDisplayViewModel by viewModels()

    val isBottomBarVisible: Boolean get() = true
    override fun showsAppBar(): Boolean = true
    val isHeaderVisible: Boolean get() = true

    init {
        // Launched from init on lifecycleScope, so repeatOnLifecycle restarts collection each time
        // the fragment reaches STARTED and cancels it below that state, which keeps binding access
        // inside to times when the view exists.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    when (uiState) {
                        is ImageDisplayViewModel.UiState.Content -> {
                            // Every Content emission reloads the image and reassigns each handler,
                            // so repeated emissions replace listeners rather than stacking them.
                            val image = uiState.image
                            val title = uiState.title
                            imageLoader.loadImage(image.toString(), imageView = binding.imageView)
                            binding.roundedButton.apply {
                                applyStyle(RoundedButtonStyle.BACK, false)
                                onClick = { navController.popBackStack() }
                            }
                            // The secondary button captures and shares, while the primary button
                            // below captures and only saves.
                            binding.secondaryButton.setOnClickListener {
                                captureView(
                                    view = binding.contentLayout,
                                    share = true
                                )
                            }

                            binding.primaryButton.setOnClickListener {
                                captureView(view = binding.contentLayout, share = false)
                            }
                            binding.toastView.apply {
                                onHideToast = { showSaveResultToast(false) }
                                handleErrorToast = viewModel::handleError
                            }
                            binding.textView.text = title

                            binding.roundedButton.applyMarginInsets(applyTop = true)
                            binding.buttonLayout.applyMarginInsets(applyBottom = true)
                        }

                        is ImageDisplayViewModel.UiState.Error -> showError(
                            retry = { uiState.retry() },
                            error = uiState.throwable
                        )
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.saveResult.collect { result ->
                    when (result) {
                        is ImageDisplayViewModel.SaveResult.Success -> {
                            // insertImage returns the new content URI as a string, or null when
                            // the insert fails, which shows a failure toast and ends this emission
                            // without sharing.
                            val pathUrl = MediaStore.Images.Media.insertImage(
                                requireContext().contentResolver,
                                result.bitmap,
                                result.title,
                                result.description
                            )
                            if (pathUrl == null) {
                                showSaveResultToast(saveImageSuccess = false)
                                return@collect
                            }
                            val url = Uri.parse(pathUrl)
                            if (result.share) {
                                // The MediaStore URI goes out through ACTION_SEND with read
                                // permission granted to the receiving app, and no toast is shown
                                // on this path.
                                val intent = Intent(Intent.ACTION_SEND)
                                intent.putExtra(Intent.EXTRA_STREAM, url)
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                intent.type = "image/jpeg"
                                startActivity(intent)
                            } else {
                                showSaveResultToast(saveImageSuccess = true)
                            }
                        }
                        is ImageDisplayViewModel.SaveResult.Failure -> showSaveResultToast(saveImageSuccess = false)
                    }
                }
            }
        }
    }

    /**
     * Any exception during capture goes to showError, whose retry repeats the capture with the
     * same view and share flag.
     */
    private fun captureView(view: View, share: Boolean) {
        val captureSuccess: (Bitmap) -> Unit = { bitmap -> viewModel.saveImage(bitmap, share) }
        val captureError: (Exception) -> Unit = { e ->
            showError(retry = { captureView(view, share) }, error = e)
        }
        try {
            // The drawing cache is on only long enough to copy it into a mutable ARGB_8888 bitmap.
            // The copy must be mutable because a Canvas is built on it next. If the cache is null,
            // the copy call throws and the catch handles it.
            view.isDrawingCacheEnabled = true
            val bitmap = view.drawingCache.copy(Bitmap.Config.ARGB_8888, true)
            view.isDrawingCacheEnabled = false

            val canvas = Canvas(bitmap)
            view.draw(canvas)

            captureSuccess.invoke(bitmap)
        } catch (e: Exception) {
            captureError.invoke(e)
        }
    }

    private fun showSaveResultToast(saveImageSuccess: Boolean) {
        // The isAdded check keeps binding from being used once the fragment is detached, since the
        // toast's own hide callback also calls this.
        if (isAdded) {
            binding.toastView.updateToast(ArToastType.CAMERA_SAVE, saveImageSuccess)
        }
    }
}
