/*
 * Runs one of eleven actions chosen by kind. Kind 0 stores a Session in the target's e, kinds 1 to
 * 3 pass a value or an error to the target's b, and kinds 4 to 8 call one method on each listener
 * reached through b_3. Kind 9 changes an activity's status bar flags, kind 10 calls r on the
 * payload, and any other kind throws NullPointerException.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.giphy.sdk.analytics.models.Session
import java.util.concurrent.ExecutionException

/**
 * Both values are untyped, so a target or payload that does not fit the kind fails at its cast
 * only when run is called.
 */
class DispatchTask(val kind: Int,
			val target: Any?,
			val payload: Any?) : Runnable {
	override fun run() {
		when (kind) {
			// Adds the session at the front and keeps at most 10 of them.
			0 -> with(target as com.giphy.sdk.analytics.batching.d) {
				// A session that is already present is skipped, so it is not moved to the front
				// and d.a is not called.
				if (!e.contains(payload as Session)) {
					e.addFirst(payload as Session)
					// Trimming from the end drops the oldest entries: with 10 stored, an 11th new
					// session removes one and leaves 10.
					while (e.size > 10) {
						com.giphy.sdk.analytics.a.d
						e.removeLast()
					}
					com.giphy.sdk.analytics.batching.d.a(this)
				}
			}
			// Kinds 1 to 3 do nothing when b is null; a result goes first with a null error, while
			// errors go second after a null.
			1 -> ((target as com.giphy.sdk.core.threading.b).b)?.a(payload, null)
			2 -> ((target as com.giphy.sdk.core.threading.b).b)?.a(null, payload as ExecutionException)
			3 -> ((target as com.giphy.sdk.core.threading.b).b)?.a(null, payload as Throwable)
			// Kinds 4 to 8 differ only in the listener method and payload type; each listener gets
			// the same instance from b_3, and kind 8 passes a String.
			4 -> ((target as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.g).b_3 as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.i).listeners.forEach {
				it.k(((target as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.g).b_3 as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.i).instance, payload as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.c)
			}
			5 -> ((target as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.g).b_3 as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.i).listeners.forEach {
				it.g(((target as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.g).b_3 as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.i).instance, payload as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.a)
			}
			6 -> ((target as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.g).b_3 as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.i).listeners.forEach {
				it.b(((target as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.g).b_3 as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.i).instance, payload as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.b)
			}
			7 -> ((target as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.g).b_3 as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.i).listeners.forEach {
				it.e(((target as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.g).b_3 as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.i).instance, payload as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.d)
			}
			8 -> ((target as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.g).b_3 as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.i).listeners.forEach {
				it.d(((target as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.g).b_3 as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.i).instance, payload as String)
			}
			// Sets or clears the light status bar flag depending on the theme name.
			9 -> ((target as Activity).window.decorView).also {
				// Only the exact string "dark" sets the flag; any other String clears it.
				if (("dark") == (payload as String)) {
					// OR sets the flag bit and AND with its inverse clears it, leaving other
					// visibility bits untouched.
					it.systemUiVisibility = it.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
				} else {
					it.systemUiVisibility = it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
				}
			}
			// The payload is cast through e to f, then r is called with the target and Unit.
			10 -> ((payload as kotlinx.coroutines.e) as kotlinx.coroutines.f).r((target as kotlinx.coroutines.android.b), Unit)
			else -> throw NullPointerException()
		}
	}

}
