/*
 * Accepts a nullable string and ignores it for kinds 0 and 1; any other kind throws
 * NullPointerException.
 */
package unnamed

class NoOpStringCallback(val kind: Int) : (String?) -> Unit {
	override fun invoke(text: String?) {
		if (kind == 0) {
		} else if (kind == 1) {
		} else throw NullPointerException()
	}

	companion object {
		val PRIMARY: NoOpStringCallback = NoOpStringCallback(kind = 0)
		val SECONDARY: NoOpStringCallback = NoOpStringCallback(kind = 1)
	}

}
