/*
 * Receives a nullable string and drops it when kind is 0 or 1; every other kind throws
 * NullPointerException.
 */
package unnamed

class NoOpStringHandler(val kind: Int) : (String?) -> Unit {
	override fun invoke(text: String?) {
		if (kind == 0) {
		} else if (kind == 1) {
		} else throw NullPointerException()
	}

	companion object {
		val PRIMARY: NoOpStringHandler = NoOpStringHandler(kind = 0)
		val SECONDARY: NoOpStringHandler = NoOpStringHandler(kind = 1)
	}

}
