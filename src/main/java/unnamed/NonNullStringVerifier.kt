/*
 * Accepts a non-null string and ignores it when kind is 0 or 1; any other kind throws
 * NullPointerException.
 */
package unnamed

class NonNullStringVerifier(val kind: Int) : (String) -> Unit {
	override fun invoke(s: String) {
		if (kind == 0) {
		} else if (kind == 1) {
		} else throw NullPointerException()
	}

	companion object {
		val PRIMARY: NonNullStringVerifier = NonNullStringVerifier(kind = 0)
		val SECONDARY: NonNullStringVerifier = NonNullStringVerifier(kind = 1)
	}

}
