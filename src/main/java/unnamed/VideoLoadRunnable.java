/*
 * Runnable that sends one JavaScript call to a WebViewYouTubePlayer: kind 1 loads the video and
 * kind 0 cues it, both starting at the given seconds. The id goes between single quotes and the
 * float is appended in Java's default format, so id "abc" with 12.5f gives
 * javascript:loadVideo('abc', 12.5).
 */
package unnamed;

public final class VideoLoadRunnable implements Runnable {
    public final int kind;
    public final float seconds;
    public final Object player;
    public final Object videoId;

    @Override
    public final void run() {
        if (kind != 0) {
            if (kind != 1) {
                // Only kinds 0 and 1 are accepted; player must be a WebViewYouTubePlayer and
                // videoId a String, or the casts fail.
                throw null;
            }
            ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer) player).loadUrl("javascript:loadVideo('" + (String) videoId + "', " + (seconds) + ")");
        } else {
            ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer) player).loadUrl("javascript:cueVideo('" + (String) videoId + "', " + (seconds) + ")");
        }
    }

    public VideoLoadRunnable(int kind, float seconds, Object player, Object videoId) {
        this.kind = kind;
        this.seconds = seconds;
        this.player = player;
        this.videoId = videoId;
    }
}
