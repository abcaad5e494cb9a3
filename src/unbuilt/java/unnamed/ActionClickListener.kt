/*
 * Packs several click behaviours into one View.OnClickListener: the id fixed at construction picks
 * a branch in onClick, and that branch casts the untyped target and payload to the types it needs.
 * A target or payload of the wrong type fails with ClassCastException only when the click happens,
 * and an id outside 0 to 5 throws NullPointerException.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View

/**
 * Click listener that runs one of several actions on [target] with [payload], chosen by [actionId].
 */
class ActionClickListener(val actionId: Int, val target: Any, val payload: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                (target as com.giphy.sdk.ui.pagination.f).u.invoke()
            }
            1 -> {
                val position = (payload as com.giphy.sdk.ui.universallist.a0).f()
                // A position of -1 or lower skips the callback, so the list is never indexed with
                // a negative value; only this lower bound is checked.
                if (position > -1) {
                    val adapter = target as com.giphy.sdk.ui.universallist.j
                    val onItemClick = adapter.m
                    val item: com.giphy.sdk.ui.universallist.v = adapter.d_3.f[position]
                    onItemClick.invoke(item)
                }
            }
            2 -> {
                val position = (payload as com.giphy.sdk.ui.universallist.a0).f()
                if (position > -1) {
                    val adapter = target as com.giphy.sdk.ui.universallist.j
                    val onItemLongClick = adapter.k_2
                    val item: com.giphy.sdk.ui.universallist.v = adapter.d_3.f[position]
                    // Unlike id 1, the long-click callback receives the position as well as the
                    // item.
                    onItemLongClick.e(item, position)
                }
            }
            3 -> {
                (target as com.giphy.sdk.ui.views.p).k.invoke(payload as com.giphy.sdk.ui.j)
            }
            4 -> {
                (target as com.giphy.sdk.ui.views.t0).t_2?.onBackPressed()
            }
            5 -> {
                // Opens the current video at the current position in YouTube
                val controller = target as com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.a
                val intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("http://www.youtube.com/watch?v=" + payload as String? + "#t=" + controller.u.seekBar.progress)
                )
                // If no app can take the VIEW intent, startActivity throws; the exception is
                // logged, with fixed text when it has no message, and the click does nothing else.
                try {
                    controller.q.context.startActivity(intent)
                } catch (e: Exception) {
                    Log.e(controller.javaClass.simpleName, e.message ?: "Can't open url to YouTube")
                }
            }
            else -> throw NullPointerException()
        }
    }
}
