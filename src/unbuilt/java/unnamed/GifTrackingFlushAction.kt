/*
 * Kind 0 invokes the wrapped no-argument function, kind 1 calls c on the recycler view's
 * gifTrackingManager, and other kinds throw.
 */
package unnamed

import com.giphy.sdk.ui.universallist.SmartGridRecyclerView

class GifTrackingFlushAction(val kind: Int, val target: Any?) : () -> Unit {
	override fun invoke() {
		when (kind) {
			0 -> (target as () -> Unit).invoke()
			1 -> (target as SmartGridRecyclerView).gifTrackingManager.c()
			else -> throw NullPointerException()
		}
	}

}
