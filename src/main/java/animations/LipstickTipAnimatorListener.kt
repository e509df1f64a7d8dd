package animations

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.renlelio.android.ui.databinding.ViewArLipstickTipBinding

/**
 * Starts the lipstick tip's sequence with the rays and both texts transparent, so that the steps after
 * the light's slide fade them in one by one.
 */
class LipstickTipAnimatorListener(private val binding: ViewArLipstickTipBinding) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        binding.secondImage.alpha = 0f
        binding.firstText.alpha = 0f
        binding.secondText.alpha = 0f
    }
}
