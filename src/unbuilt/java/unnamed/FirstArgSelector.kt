/*
 * A two-argument function that ignores its second argument and returns the first unchanged, null
 * included, for kinds 0 and 1; any other kind throws NullPointerException.
 */
package unnamed

class FirstArgSelector(val kind: Int) : (kotlinx.coroutines.internal.u?, kotlin.coroutines.i?) -> kotlinx.coroutines.internal.u? {
	override fun invoke(value: kotlinx.coroutines.internal.u?, context: kotlin.coroutines.i?): kotlinx.coroutines.internal.u? {
		if (kind == 0) return value
		else if (kind == 1) return value
		else throw NullPointerException()
	}

	companion object {
		val PRIMARY: FirstArgSelector = FirstArgSelector(kind = 0)
		val SECONDARY: FirstArgSelector = FirstArgSelector(kind = 1)
	}

}
