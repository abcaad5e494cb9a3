package unnamed

import android.view.View
import com.giphy.sdk.analytics.models.enums.ActionType
import com.giphy.sdk.ui.views.t0

/**
 * Click listener for the media sheet actions of [target], chosen by [actionId].
 */
class SheetClickListener(val actionId: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val host = target as t0
                // The flag is cleared before the animation is reversed.
                host.p0 = false
                host.b0?.n()
                host.i0?.reverse()
            }
            1 -> {
                // Tracks the send action and sends the selected media
                val host = target as t0
                val media = host.b0?.q
                // Nothing is tracked or sent when no media is selected.
                if (media != null) {
                    val recyclerView = host.T
                    // The SENT action is recorded before Z is called to send the media.
                    recyclerView.gifTrackingManager.b(media, ActionType.SENT)
                    (target as t0).Z(media)
                }
            }
            2 -> {
                val host = target as t0
                // The selected media may be null here; it is passed to P unchanged.
                t0.P(host, host.b0?.q)
            }
            else -> throw NullPointerException()
        }
    }
}
