/*
 * Click listener whose owner must be a t0, with the action chosen by kind: kind 0 calls b0, kind 1
 * reports a SENT action for the media in the binding's GifView and passes that media to Z, and
 * kind 2 hands the same media to t0.P.
 */
package unnamed;

import android.view.View;

import com.giphy.sdk.analytics.models.enums.ActionType;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.views.GifView;
import com.giphy.sdk.ui.views.t0;

public final class GifClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    throw null;
                }
                t0 fragment = (t0) owner;
                com.giphy.sdk.ui.databinding.b binding = fragment.Y;
                GifView gifView;
                // A missing binding or GifView passes null to P instead of skipping the call,
                // unlike kind 1.
                t0.P(fragment, (binding == null || (gifView = binding.j) == null) ? null : gifView.getMedia());
            } else {
                com.giphy.sdk.ui.databinding.b binding = ((t0) owner).Y;
                GifView gifView;
                Media media;
                // Nothing is tracked or sent unless the binding, its GifView and that view's media
                // are all present; tracking runs before Z.
                if (binding != null && (gifView = binding.j) != null && (media = gifView.getMedia()) != null) {
                    t0.M((t0) owner).getGifTrackingManager$giphy_ui_2_1_16_release().b(media, ActionType.SENT);
                    ((t0) owner).Z(media);
                }
            }
        } else {
            t0.a companion = t0.w0;
            ((t0) owner).b0();
        }
    }

    public GifClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
