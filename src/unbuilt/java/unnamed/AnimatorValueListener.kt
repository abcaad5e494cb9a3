/*
 * Copies each frame's animated value into the target: into alpha for kind 0, or into a window's
 * status bar color for kind 1.
 */
package unnamed

import android.animation.ValueAnimator
import com.swmansion.rnscreens.w

class AnimatorValueListener(val kind: Int, val target: Any?) : ValueAnimator.AnimatorUpdateListener {
	override fun onAnimationUpdate(animator: ValueAnimator?) {
		when (kind) {
			// The animator must be non-null and its animated value must be an Int, or the cast
			// fails.
			0 -> ((target as com.giphy.sdk.ui.drawables.a).a).alpha = animator!!.animatedValue as Int
			1 -> ((target as w).a.window).statusBarColor = animator!!.animatedValue as Int
			else -> throw NullPointerException()
		}
	}

}
