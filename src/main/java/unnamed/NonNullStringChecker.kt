/*
 * Takes a non-null string and does nothing with it for kinds 0 and 1; other kinds throw
 * NullPointerException.
 */
package unnamed

class NonNullStringChecker(val kind: Int) : (String) -> Unit {
	override fun invoke(s: String) {
		if (kind == 0) {
		} else if (kind == 1) {
		} else throw NullPointerException()
	}

	companion object {
		val PRIMARY: NonNullStringChecker = NonNullStringChecker(kind = 0)
		val SECONDARY: NonNullStringChecker = NonNullStringChecker(kind = 1)
	}

}
