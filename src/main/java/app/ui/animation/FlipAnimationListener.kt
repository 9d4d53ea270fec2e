package app.ui.animation

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

class FlipAnimationListener(
	private val view: FlipAnimView,
	private val isLightTheme: Boolean
) : ValueAnimator.AnimatorUpdateListener {

	override fun onAnimationUpdate(animation: ValueAnimator) {
		val value = animation.animatedValue as Float

		// Ensure parent remains opaque
		if (value <= 0) {
			view.alpha = 1f
			view.halfView?.alpha = 1f
		}

		// Update alpha of text views based on flip progress
		if (value < 0.5f) {
			view.textView2?.alpha = 0f
			view.textView?.alpha = 1f
		} else {
			view.textView?.alpha = 0f
			// Pre-flips the back text so it reads upright once the parent passes -90°.
			view.textView2?.rotationX = -180f
			view.textView2?.alpha = 1f
		}

		// Apply rotation to the parent view
		view.rotationX = -180 * value

		// Apply scaleY to the parent view
		view.scaleY = ((value - 0.5) * (value - 1) / 0.5
				+ (value * (value - 1) / -0.25 * view.flipScaleY + value * (value - 0.5) / 0.5)).toFloat()

		// Update background overlay for topView
		val topView = view.topView
		if (topView != null) {
			val topOverlayRadial = GradientDrawable()
			topOverlayRadial.cornerRadius = view.bgRadius
			val topMaxAlpha = if (isLightTheme) 0.3 else 0.7
			val overlayColor: Int
			// Dark shade rises to topMaxAlpha at mid-flip, 76 of 255 in light theme. A faint white
			// then fades from 12 to 0.
			overlayColor = if (value <= 0.5) {
				Color.argb((255 * topMaxAlpha * value * 2).toInt(), 0, 0, 0)
			} else {
				Color.argb(((0.05 - value * 0.05) * 255 * 2).toInt(), 255, 255, 255)
			}
			topOverlayRadial.setColor(overlayColor)
			topView.background = topOverlayRadial
		}

		// Reset parent and texts once the flip completes
		if (value >= 1) {
			view.alpha = 0f
			view.textView?.text = view.text
			view.realText?.text = view.text
			view.halfView?.alpha = 0f
		}
	}
}
