/*
 * Takes an item and its position but ignores both for kind 0 or 1; any other kind throws
 * NullPointerException.
 */
package unnamed

class NoOpPositionCallback(val kind: Int) : (com.giphy.sdk.ui.universallist.SmartItemData, Int) -> Unit {
	override fun invoke(item: com.giphy.sdk.ui.universallist.SmartItemData, position: Int) {
		if (kind == 0) {
		} else if (kind == 1) {
		} else throw NullPointerException()
	}

	/**
	 * Shared instances for the only two kinds that do not throw.
	 */
	companion object {
		val PRIMARY: NoOpPositionCallback = NoOpPositionCallback(kind = 0)
		val SECONDARY: NoOpPositionCallback = NoOpPositionCallback(kind = 1)
	}

}
