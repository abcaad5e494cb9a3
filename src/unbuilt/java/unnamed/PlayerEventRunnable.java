/*
 * Runnable that forwards a float seconds value chosen by kind. Kinds 0, 1 and 2 call a, l or j on
 * every listener of the WebViewYouTubePlayer held in the bridge, passing that player's
 * getInstance() and the seconds. Kind 3 skips listeners and sends a javascript seekTo call
 * straight to the web view.
 */
package unnamed;

public final class PlayerEventRunnable implements Runnable {
    public final int kind;
    public final float seconds;
    public final Object player;

    @Override
    public final void run() {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        throw null;
                    }
                    ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer) player).loadUrl("javascript:seekTo(" + (seconds) + ")");
                    // Without this return, kind 3 would fall through into the kind 2 listener loop
                    // and fail casting the web view to the bridge.
                    return;
                }
                // Kind 2 calls j on each listener, in the order getListeners yields them.
                for (final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener e : ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer) ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge) player).youTubePlayerOwner).getListeners()) {
                    e.j(((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer) ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge) player).youTubePlayerOwner).getInstance(), seconds);
                }
                // Without this return, kind 2 would also run the kind 1 loop below and notify each
                // listener twice.
                return;
            }
            // Kind 1 calls l on each listener with the same arguments.
            for (final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener e : ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer) ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge) player).youTubePlayerOwner).getListeners()) {
                e.l(((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer) ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge) player).youTubePlayerOwner).getInstance(), seconds);
            }
        } else {
            // Kind 0 calls a on each listener.
            for (final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener e : ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer) ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge) player).youTubePlayerOwner).getListeners()) {
                e.a(((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer) ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge) player).youTubePlayerOwner).getInstance(), seconds);
            }
        }
    }

    /**
     * For kind 3 the player must be the web view itself; for kinds 0 to 2 it must be the
     * YouTubePlayerBridge holding that view in youTubePlayerOwner.
     */
    public PlayerEventRunnable(int kind, float seconds, Object player) {
        this.kind = kind;
        this.seconds = seconds;
        this.player = player;
    }
}
