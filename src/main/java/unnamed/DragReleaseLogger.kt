/*
 * A no-argument callback chosen by kind: kinds 2 and 3 write a "dragRelease" debug log through
 * Timber, kinds 0, 1, 4 and 5 do nothing, and any other kind throws NullPointerException.
 */
package unnamed

import timber.log.Timber

class DragReleaseLogger(val kind: Int) : () -> Unit {
	override fun invoke() {
		when (kind) {
			0 -> {
			}
			1 -> {
			}
			2 -> Timber.d("dragRelease")
			3 -> Timber.d("dragRelease")
			4 -> {
			}
			5 -> {
			}
			else -> throw NullPointerException()
		}
	}

	/**
	 * One shared instance for each accepted kind.
	 */
	companion object {
		val ZERO: DragReleaseLogger = DragReleaseLogger(kind = 0)
		val ONE: DragReleaseLogger = DragReleaseLogger(kind = 1)
		val TWO: DragReleaseLogger = DragReleaseLogger(kind = 2)
		val THREE: DragReleaseLogger = DragReleaseLogger(kind = 3)
		val FOUR: DragReleaseLogger = DragReleaseLogger(kind = 4)
		val FIVE: DragReleaseLogger = DragReleaseLogger(kind = 5)
	}

}
